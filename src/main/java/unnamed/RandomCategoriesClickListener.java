/*
 * Handles clicks on the RandomCategories screen, with the index fixed at construction choosing the
 * action. Indexes 0 to 5 open other screens and 6 opens a dialog for choosing a question count.
 * Any other index checks the selected categories, the chosen question limit and the joker balance
 * before starting RandomExam.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.RandomCategories;
import com.lorvovik.sinif5.aktivite.RandomExam;
import com.lorvovik.sinif5.aktivite.Settings;
import com.lorvovik.sinif5.models.RandomCategory;

public final class RandomCategoriesClickListener implements View.OnClickListener {
    public final int index;
    public final RandomCategories categories;

    public RandomCategoriesClickListener(RandomCategories categories, int index) {
        super();
        this.index = index;
        this.categories = categories;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RandomCategories categories = this.categories;
        // Indexes 0 and 4 both open MainActivity.
        switch (this.index) {
            case 0 -> {
                ActivityLauncher.launch(categories, MainActivity.class);
            }
            case 1 -> {
                ActivityLauncher.launch(categories, Categories.class);
            }
            case 2 -> {
                ActivityLauncher.launch(categories, Leaderboard.class);
            }
            case 3 -> {
                ActivityLauncher.launch(categories, EarnJoker.class);
            }
            case 4 -> {
                ActivityLauncher.launch(categories, MainActivity.class);
            }
            case 5 -> {
                ActivityLauncher.launch(categories, Settings.class);
            }
            case 6 -> {
                // Offers four choices read from string resources, with a cancel button.
                // ChoiceClickListener receives the same adapter, which lets it read the chosen
                // entry.
                AlertDialog.Builder builder = new AlertDialog.Builder(categories);
                builder.setTitle(categories.getString(R.string.rndcat_tv));
                ArrayAdapter arrayAdapter = new ArrayAdapter(categories, android.R.layout.select_dialog_singlechoice);
                arrayAdapter.add(categories.getString(R.string.num_5));
                arrayAdapter.add(categories.getString(R.string.num_10));
                arrayAdapter.add(categories.getString(R.string.num_15));
                arrayAdapter.add(categories.getString(R.string.num_20));
                builder.setNegativeButton(categories.getString(R.string.exam_alert_wq_cancel), new DialogCloseListener(11));
                builder.setAdapter(arrayAdapter, new ChoiceClickListener(categories, arrayAdapter, 3));
                builder.show();
            }
            default -> {
                // Collects the ids of items whose selected flag is "1". For example, ids 3 and 7
                // give "3,7,", and the substring below trims it to "3,7".
                String categoryIds = "";
                try {
                    for (int i = 0; i < categories.items.size(); i++) {
                        if (((RandomCategory) categories.items.get(i)).getSelected().equals("1")) {
                            categoryIds = categoryIds + ((RandomCategory) categories.items.get(i)).getId() + ",";
                        }
                    }
                    if (categoryIds.length() != 0) {
                        categoryIds = categoryIds.substring(0, categoryIds.length() - 1);
                    }
                    // An empty id list means no category was selected, so the exam is not started.
                    if (categoryIds.length() < 1) {
                        Toast.makeText(categories, categories.getString(R.string.rndcat_alert_select), Toast.LENGTH_SHORT).show();
                    } else if (categories.questionLimit.length() < 1) {
                        Toast.makeText(categories, categories.getString(R.string.rndcat_alert_select_ques), Toast.LENGTH_SHORT).show();
                    } else {
                        // The required cost "rndcatjoker" and the balance "joker" are stored as
                        // strings and parsed here. A balance of 5 against a cost of 3 passes, and
                        // 2 against 3 shows the error. Nothing is deducted at this step.
                        int jokerCost = Integer.parseInt(PreferenceStore.read(categories.getApplicationContext(), "rndcatjoker"));
                        if (!(Integer.parseInt(PreferenceStore.read(categories.getApplicationContext(), "joker")) >= jokerCost)) {
                            Toast.makeText(categories, categories.getString(R.string.exam_alert_jokererr), Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(categories.getApplicationContext(), RandomExam.class);
                            intent.putExtra("limit", categories.questionLimit);
                            intent.putExtra("cat", categoryIds);
                            categories.startActivity(intent);
                        }
                    }
                } catch (Exception unused) {
                    // Any exception in the block, such as a stored value that does not parse as an
                    // int, shows the same "select a category" message rather than crashing.
                    Toast.makeText(categories, categories.getString(R.string.rndcat_alert_select), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
