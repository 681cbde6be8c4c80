/*
 * Maps one listener per button through kind to an action on AiGeneratedExamActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvovik.sinif5.aktivite.AiGeneratedExamActivity;
import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.MainActivity;

/** AI test screen buttons: 0 home, 1 categories, 2 next question, 3 back. */
public final class AiExamClickListener implements View.OnClickListener {
    public final AiGeneratedExamActivity activity;
    public final int kind;

    public AiExamClickListener(AiGeneratedExamActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 start the new screen and then finish this one, so Back does not
                // return to the test.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            case 1:
                activity.startActivity(new Intent(activity, Categories.class));
                activity.finish();
                return;
            // Kind 2 stays on the screen and moves to the next question.
            case 2:
                activity.goNext();
                return;
            // Kind 3 and any other value only finish the screen.
            default:
                activity.finish();
        }
    }
}
