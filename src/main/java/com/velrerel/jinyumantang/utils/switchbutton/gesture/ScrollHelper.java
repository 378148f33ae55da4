/*
 * Wraps a Scroller that animates an x value from the thumb's start to its end. computeScrollOffset
 * turns the change since the previous call into a delta for Callback.onScroll, and calls
 * onScrollFinish once the end is reached. Positions are tracked only through lastX, so the thumb
 * moves in relative steps.
 */
package com.velrerel.jinyumantang.utils.switchbutton.gesture;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.Scroller;

/**
 * Runs the settle scroll of the thumb with a Scroller and reports each step's horizontal delta.
 */
public class ScrollHelper {
    private static final int MAX_DURATION = 250;

    public interface Callback {
        void onScroll(int deltaX);

        void onScrollFinish();
    }

    private final View view;
    private final Scroller scroller;
    private final Callback callback;
    /**
     * Set by the owner; while it is 0 or less, every scroll lasts MAX_DURATION.
     */
    private int availableWidth;
    private int lastX;

    public ScrollHelper(View view, Callback callback) {
        this.view = view;
        this.scroller = new Scroller(view.getContext());
        this.callback = callback;
    }

    public void setAvailableWidth(int availableWidth) {
        this.availableWidth = availableWidth;
    }

    /**
     * Scrolls from startX to endX; a negative duration scales MAX_DURATION by the distance over
     * the available width. Returns false when there is nothing to scroll.
     */
    public boolean startScroll(int startX, int endX, int duration) {
        int dx = endX - startX;
        if (dx == 0) {
            return false;
        }
        if (duration < 0) {
            // Example: with an available width of 60, a 30 px scroll lasts 250 * 30 / 60 = 125 ms;
            // the shortest duration is 1 ms.
            duration = availableWidth > 0 ? Math.max(1, MAX_DURATION * Math.abs(dx) / availableWidth) : MAX_DURATION;
        }
        scroller.abortAnimation();
        // lastX starts at startX, so the first delta is measured from the scroll's start.
        lastX = startX;
        scroller.startScroll(startX, 0, dx, 0, duration);
        // Schedules a redraw on the next animation frame; the scroll advances only as
        // computeScrollOffset is called.
        ViewCompat.postInvalidateOnAnimation(view);
        return true;
    }

    /** Advances the scroll, moving the thumb; true while the scroll is still running. */
    public boolean computeScrollOffset() {
        if (!scroller.computeScrollOffset()) {
            return false;
        }
        int x = scroller.getCurrX();
        int dx = x - lastX;
        lastX = x;
        if (dx != 0) {
            callback.onScroll(dx);
        }
        // onScrollFinish comes after the last onScroll, so listeners see the final position.
        if (scroller.isFinished()) {
            callback.onScrollFinish();
            return false;
        }
        return true;
    }

    public boolean isFinished() {
        return scroller.isFinished();
    }

    public void abortAnimation() {
        // forceFinished leaves the thumb where it is; abortAnimation would jump the position.
        scroller.forceFinished(true);
    }
}
