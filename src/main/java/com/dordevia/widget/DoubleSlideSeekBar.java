/*
 * Draws and drives a range control whose values from minValue to maxValue map linearly onto x from
 * radius to width minus radius. The two thumbs are the values small and big. A touch picks the
 * nearer thumb on ACTION_DOWN. Every event of that gesture moves the chosen thumb and reports both
 * values to the listener.
 */
package com.dordevia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb range bar: setSmallValue and setBigValue set the ends of its scale and put the thumbs
 * there; dragging a thumb reports both ends of the chosen range to the onRangeListener.
 */
public class DoubleSlideSeekBar extends View {
    public interface onRangeListener {
        void onRange(float small, float big);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels, 12 dp; the track is inset by this much at each end so whole thumbs
     * fit.
     */
    private final float radius;
    private int minValue = 0;
    private int maxValue = 100;
    /**
     * small and big are in scale units, not pixels; they stay floats while dragging and are
     * truncated only in the label.
     */
    private float small = 0;
    private float big = 100;
    /**
     * Set on ACTION_DOWN and kept for the rest of that gesture.
     */
    private boolean dragSmall;
    private onRangeListener listener;

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 12 * getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the scale's lower end and moves the small thumb there; setBigValue does the same for
     * the upper end.
     */
    public void setSmallValue(int value) {
        minValue = value;
        small = value;
        invalidate();
    }

    public void setBigValue(int value) {
        maxValue = value;
        big = value;
        invalidate();
    }

    public void setOnRangeListener(onRangeListener listener) {
        this.listener = listener;
    }

    private float toX(float value) {
        // The span is at least 1, so equal ends don't divide by zero; every value then maps to x =
        // radius.
        float span = Math.max(1, maxValue - minValue);
        // Example: width 424, radius 12, scale 0 to 100, value 50 gives 12 + 50 / 100 * 400 = 212.
        return radius + (value - minValue) / span * (getWidth() - 2 * radius);
    }

    private float toValue(float x) {
        // The ratio is clamped to 0..1, so dragging past an end pins the value there; with the
        // same sizes, x = 112 gives 100 / 400 = 0.25, which is value 25.
        float ratio = Math.max(0, Math.min(1, (x - radius) / (getWidth() - 2 * radius)));
        return minValue + ratio * (maxValue - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        // The track is a third of the thumb radius thick.
        paint.setStrokeWidth(radius / 3);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(Color.RED);
        canvas.drawLine(toX(small), y, toX(big), y, paint);
        canvas.drawCircle(toX(small), y, radius, paint);
        canvas.drawCircle(toX(big), y, radius, paint);
        paint.setColor(Color.DKGRAY);
        // The label sits two radii above the track, and the casts truncate, so 25.7 shows as 25.
        canvas.drawText((int) small + " - " + (int) big, radius, y - 2 * radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The thumb nearer the finger is chosen; at equal distance the small thumb wins.
            dragSmall = Math.abs(x - toX(small)) <= Math.abs(x - toX(big));
        }
        if (dragSmall) {
            // small is capped at big and big is floored at small, so small never exceeds big.
            small = Math.min(toValue(x), big);
        } else {
            big = Math.max(toValue(x), small);
        }
        invalidate();
        // Every down, move and up event reports, so a single drag calls the listener many times.
        if (listener != null) {
            listener.onRange(small, big);
        }
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }
}
