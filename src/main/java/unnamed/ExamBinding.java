/*
 * Passes all twelve views on to ExamViewBinding in the same order and adds no fields or behaviour,
 * so a screen built through this name reads exactly the same fields.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.divyanshu.draw.widget.DrawView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** RandomExam's binding under the name it builds it with; ExamViewBinding holds the views. */
public final class ExamBinding extends ExamViewBinding {
    /**
     * The order must match ExamViewBinding's constructor. The two layouts and the five ImageViews
     * share types, so a swapped argument here still compiles and binds the wrong view.
     */
    public ExamBinding(RelativeLayout root, ImageView clearButton, ImageView colorButton, LinearLayout drawLayout,
                       ImageView redoButton, ImageView sizeButton, ImageView undoButton, DrawView drawView,
                       FloatingActionButton visibilityButton, WebView questionView, LinearLayout sizeLayout,
                       TextView titleTextView) {
        super(root, clearButton, colorButton, drawLayout, redoButton, sizeButton, undoButton, drawView,
                visibilityButton, questionView, sizeLayout, titleTextView);
    }
}
