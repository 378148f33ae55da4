/*
 * Rotates only the text drawing pass, so measuring, layout and the background all come from the
 * plain TextView.
 */
package com.velrerel.jinyumantang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text is drawn turned 45 degrees about its centre, for a corner status label;
 * the background stays upright.
 */
public class RotateTextView extends TextView {
    private static final float DEGREES = 45f;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas state is saved before rotating and restored afterwards. This limits the
        // rotation to the text drawn by super.onDraw, so nothing drawn later on this canvas is
        // turned.
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
