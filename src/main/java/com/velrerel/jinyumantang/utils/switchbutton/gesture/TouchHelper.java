/*
 * Tracks one touch at a time from its down event: totals are measured from the down point, while
 * deltaX is the step between the last two moves. Up, cancel and other actions leave the values as
 * they were, so the totals still describe the finished gesture.
 */
package com.velrerel.jinyumantang.utils.switchbutton.gesture;

import android.view.MotionEvent;

/**
 * Remembers where a touch went down and how it moved.
 */
public class TouchHelper {
    private float downX, downY, lastX, currentX, currentY, deltaX;

    public void processTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = currentX = event.getX();
                downY = currentY = event.getY();
                // Reset so a new gesture does not report the last step of the previous one.
                deltaX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                currentY = event.getY();
                deltaX = currentX - lastX;
                lastX = currentX;
                break;
            default:
                break;
        }
    }

    /** Horizontal movement of the latest move event. */
    public float getDeltaX() {
        return deltaX;
    }

    public float getTotalDeltaX() {
        return currentX - downX;
    }

    public float getTotalDeltaY() {
        return currentY - downY;
    }

    /** Angle in degrees between the move since down and the horizontal, 0 to 90. */
    public double getHorizontalAngle() {
        float dx = Math.abs(getTotalDeltaX());
        float dy = Math.abs(getTotalDeltaY());
        if (dx == 0 && dy == 0) {
            return 0;
        }
        // atan2 of two non-negative values gives 0 to 90 degrees; for example, dx 10 and dy 10
        // give 45.
        return Math.toDegrees(Math.atan2(dy, dx));
    }
}
