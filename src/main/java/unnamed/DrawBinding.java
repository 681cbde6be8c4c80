/*
 * Holds the drawing views that the constructor receives, under the names the exam screen reads
 * them by. Two layouts are renamed and one button is reachable through two fields.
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
 * The drawing-pad views of activity_exam that the exam screen uses. toolPanel is the size panel
 * (sizeLayout), drawPanel the tool bar (drawLayout); toggleIcon is another name for drawVsbl.
 */
public final class DrawBinding {
    public final ImageView drawClear, drawColor, drawRedo, drawSize, drawUndo;
    public final LinearLayout drawPanel, toolPanel;
    public final DrawView drawView;
    public final FloatingActionButton drawVsbl, toggleIcon;
    public final TextView title;

    /**
     * Both layout arguments share a type, so swapping drawLayout and sizeLayout in a call compiles
     * and binds the wrong panel.
     */
    public DrawBinding(RelativeLayout root, ImageView drawClear, ImageView drawColor, LinearLayout drawLayout,
                       ImageView drawRedo, ImageView drawSize, ImageView drawUndo, DrawView drawView,
                       FloatingActionButton drawVsbl, WebView question, LinearLayout sizeLayout, TextView title) {
        this.drawClear = drawClear;
        this.drawColor = drawColor;
        // drawLayout goes into drawPanel and sizeLayout into toolPanel; callers that use these
        // field names get the tool bar and the size panel.
        this.drawPanel = drawLayout;
        this.drawRedo = drawRedo;
        this.drawSize = drawSize;
        this.drawUndo = drawUndo;
        this.drawView = drawView;
        // The chained assignment sets the toggleIcon field from the drawVsbl parameter first and
        // then this.drawVsbl, so both fields point to the same button.
        this.drawVsbl = toggleIcon = drawVsbl;
        this.toolPanel = sizeLayout;
        this.title = title;
    }
}
