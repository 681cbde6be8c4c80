// Stand-in for com.bluehomestudio.luckywheel.LuckyWheel (the prize wheel view): a view holding the
// wheel's item labels. Turning to a target (no animation here) reports that target to its listener.
package com.bluehomestudio.luckywheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LuckyWheel extends LinearLayout {
    public interface TargetListener {
        void onReachTarget(int target);
    }

    public final List<String> items = new ArrayList<>();
    public int target;
    TargetListener listener;

    public LuckyWheel(Context context) {
        this(context, null);
    }

    public LuckyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addWheelItems(List<String> labels) {
        for (String label : labels) {
            items.add(label);
            TextView item = new TextView(getContext());
            item.setText(label);
            addView(item);
        }
    }

    public void setListener(TargetListener listener) {
        this.listener = listener;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    /** Turns the wheel to the target. */
    public void rotateWheelTo(int target) {
        this.target = target;
        // Reports the target at once, with no spin, unlike the library, which calls the listener
        // when the rotation animation ends.
        if (listener != null) {
            listener.onReachTarget(target);
        }
    }
}
