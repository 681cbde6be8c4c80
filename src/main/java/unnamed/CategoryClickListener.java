/*
 * Handles taps on three kinds of list screen. For kinds 0 and 1 it reads the tapped entry's type
 * from the activity's list and starts a follow-up activity carrying that entry's id and title. The
 * last kind instead toggles a selection flag on the tapped item and refreshes that screen's
 * adapter in place. The activity passed in must be the class that matches kind, because it is cast
 * without a check.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.CategoriesSubject;
import com.lorvovik.sinif5.aktivite.Exam;
import com.lorvovik.sinif5.aktivite.RandomCategories;
import com.lorvovik.sinif5.aktivite.SubjectDetails;
import com.lorvovik.sinif5.models.CategorySubject;
import com.lorvovik.sinif5.models.RandomCategory;

import java.util.ArrayList;

public final class CategoryClickListener implements AdapterView.OnItemClickListener {
   // Selects which screen's list this listener handles: 0 categories, 1 subject categories, otherwise random categories.
   public final int kind;
   public final BaseActivity activity;

   public CategoryClickListener(BaseActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      switch (kind) {
      case 0: {
         Categories categories = (Categories) activity;
         // An "exam" entry opens Exam with its time and point values, and a "cat" entry reopens
         // Categories one level deeper; any other type does nothing.
         if (categories.filteredCategories.get(position).getType().equals("exam")) {
            Intent intent = new Intent(categories.getApplicationContext(), Exam.class);
            intent.putExtra("isFlag", true);
            intent.putExtra("id", categories.filteredCategories.get(position).getId());
            intent.putExtra("questime", categories.filteredCategories.get(position).getQuestime());
            intent.putExtra("point", categories.filteredCategories.get(position).getPoint());
            // The subject code comes from the entry's title, resolved by the Categories activity.
            intent.putExtra("adventure_subject", categories.resolveSubjectCode(categories.filteredCategories.get(position).getTitle()));
            categories.startActivity(intent);
         } else if (categories.filteredCategories.get(position).getType().equals("cat")) {
            Intent intent = new Intent(categories.getApplicationContext(), Categories.class);
            intent.putExtra("isFlag", true);
            intent.putExtra("id", categories.filteredCategories.get(position).getId());
            intent.putExtra("title", categories.filteredCategories.get(position).getTitle());
            intent.putExtra("adventure_subject", categories.resolveSubjectCode(categories.filteredCategories.get(position).getTitle()));
            categories.startActivity(intent);
         }
         return;
      }
      case 1: {
         CategoriesSubject subject = (CategoriesSubject) activity;
         // A "konu" entry opens its detail screen and a "cat" entry opens a nested
         // CategoriesSubject; both pass only id and title, with no isFlag extra.
         if (((CategorySubject) subject.subjects.get(position)).getType().equals("konu")) {
            Intent intent = new Intent(subject.getApplicationContext(), SubjectDetails.class);
            intent.putExtra("id", ((CategorySubject) subject.subjects.get(position)).getId());
            intent.putExtra("title", ((CategorySubject) subject.subjects.get(position)).getTitle());
            subject.startActivity(intent);
         } else if (((CategorySubject) subject.subjects.get(position)).getType().equals("cat")) {
            Intent intent = new Intent(subject.getApplicationContext(), CategoriesSubject.class);
            intent.putExtra("id", ((CategorySubject) subject.subjects.get(position)).getId());
            intent.putExtra("title", ((CategorySubject) subject.subjects.get(position)).getTitle());
            subject.startActivity(intent);
         }
         return;
      }
      default: {
         RandomCategories categories = (RandomCategories) activity;
         // Selection is stored as the strings "1" and "0"; any value other than "1" counts as
         // unselected and so becomes "1".
         boolean selected = ((RandomCategory) categories.items.get(position)).getSelected().equals("1");
         ArrayList items = categories.items;
         if (selected) {
            ((RandomCategory) items.get(position)).setSelected("0");
         } else {
            ((RandomCategory) items.get(position)).setSelected("1");
         }
         // The adapter must be told of the change, or the list keeps showing the old selection
         // state.
         categories.adapter.notifyDataSetChanged();
         return;
      }
      }
   }
}
