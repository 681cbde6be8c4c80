/*
 * Custom Android view that draws a ring chart of correct, wrong and empty counts with the correct
 * share printed in its centre. A caller sets the three public counts, and onDraw recomputes every
 * size from the current view dimensions on each pass. onDraw lays out the coloured arcs one after
 * another through drawSegment, which returns the angle where the next arc starts.
 */
package com.lorvovik.sinif5.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ResultDonutView extends View {

    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Assigning these fields does not redraw the view; a redraw must be requested separately.
     */
    public int correctCount;
    public int wrongCount;
    public int emptyCount;

    public ResultDonutView(Context context) {
        super(context);
        init();
    }

    public ResultDonutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#15313B"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clamping to 1 avoids division by zero: with all counts at 0, only the grey ring and "%0"
        // are drawn.
        int total = Math.max(1, correctCount + wrongCount + emptyCount);
        float size = Math.min(getWidth(), getHeight());
        float strokeWidth = size * 0.13f;
        // The stroke is centred on the arc path, so an inset of a full stroke width plus 6 keeps
        // the ring inside the view. For example, a 200x200 view gives a stroke of 26, padding of
        // 32 and bounds from 32 to 168.
        float padding = strokeWidth + 6f;
        RectF bounds = new RectF(padding, padding, getWidth() - padding, getHeight() - padding);

        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(Color.parseColor("#E8F0F3"));
        canvas.drawArc(bounds, 0f, 360f, false, arcPaint);

        // Segments start at the top and run clockwise: correct, wrong, empty
        float startAngle = -90f;
        startAngle = drawSegment(canvas, bounds, startAngle, correctCount, total, "#2FB344");
        startAngle = drawSegment(canvas, bounds, startAngle, wrongCount, total, "#F25F5C");
        drawSegment(canvas, bounds, startAngle, emptyCount, total, "#8E9AAF");

        // For example, 7 correct, 2 wrong and 1 empty give 7*100/10, so 70.
        int percent = Math.round((correctCount * 100f) / total);
        textPaint.setTextSize(size * 0.18f);
        canvas.drawText("%" + percent, getWidth() / 2f, getHeight() / 2f - 2f, textPaint);

        textPaint.setTextSize(size * 0.075f);
        // Bold is switched off for the small label and then restored, so the next draw starts bold
        // as init set it.
        textPaint.setFakeBoldText(false);
        canvas.drawText("doğru", getWidth() / 2f, getHeight() / 2f + size * 0.11f, textPaint);
        textPaint.setFakeBoldText(true);
    }

    /**
     * Zero counts draw nothing and return the angle unchanged. Otherwise the arc spans count/total
     * of 360 degrees, drawn 2 degrees shorter to leave a gap but at least 3 degrees so tiny shares
     * stay visible. The full sweep is returned: 7 of 10 gives 252, a drawn arc of 250, and a next
     * start of -90+252=162.
     */
    public final float drawSegment(Canvas canvas, RectF bounds, float startAngle, int count, int total, String color) {
        if (count <= 0) {
            return startAngle;
        }
        float sweep = (360f * count) / total;
        arcPaint.setColor(Color.parseColor(color));
        canvas.drawArc(bounds, startAngle, Math.max(3f, sweep - 2f), false, arcPaint);
        return startAngle + sweep;
    }
}
