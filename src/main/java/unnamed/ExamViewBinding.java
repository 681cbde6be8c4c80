/*
 * Stores the views of the random-test screen in final fields, under the names its click listener
 * reads. The constructor renames drawLayout to menuPanel and sizeLayout to answerPanel, and stores
 * visibilityButton in two fields. The class is not final, so ExamBinding can extend it.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.divyanshu.draw.widget.DrawView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The views of activity_rndexam that RandomExam keeps. ExamButtonClickListener reads the drawing
 * panel as menuPanel, the size panel as answerPanel and the show/hide button as toggleIcon; these
 * are the same views ExamBinding hands in as drawLayout, sizeLayout and visibilityButton.
 */
public class ExamViewBinding {
    public final RelativeLayout root;
    public final ImageView clearButton, colorButton, redoButton, sizeButton, undoButton;
    public final LinearLayout menuPanel, answerPanel;
    public final DrawView drawView;
    /**
     * Both fields hold the same button, so hiding it through one name also hides it through the
     * other.
     */
    public final FloatingActionButton visibilityButton, toggleIcon;
    public final WebView questionView;
    public final TextView titleTextView;

    /**
     * ExamBinding's super call uses this same parameter order. The two layouts share a type, as do
     * all five ImageViews, so a swapped argument compiles and binds the wrong view.
     */
    public ExamViewBinding(RelativeLayout root, ImageView clearButton, ImageView colorButton, LinearLayout drawLayout,
                           ImageView redoButton, ImageView sizeButton, ImageView undoButton, DrawView drawView,
                           FloatingActionButton visibilityButton, WebView questionView, LinearLayout sizeLayout,
                           TextView titleTextView) {
        this.root = root;
        this.clearButton = clearButton;
        this.colorButton = colorButton;
        this.menuPanel = drawLayout;
        this.redoButton = redoButton;
        this.sizeButton = sizeButton;
        this.undoButton = undoButton;
        this.drawView = drawView;
        this.visibilityButton = visibilityButton;
        // The same object is assigned to both fields, so they can never point to different
        // buttons.
        this.toggleIcon = visibilityButton;
        this.questionView = questionView;
        this.answerPanel = sizeLayout;
        this.titleTextView = titleTextView;
    }
}
