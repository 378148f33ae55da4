/*
 * Feeds every event to TouchHelper, then uses the totals since the down event to decide whether
 * the gesture is a horizontal drag. onInterceptTouchEvent takes the events from children once a
 * drag starts. onTouchEvent moves the thumb through GestureDelegate while dragging, reports the
 * release to GestureStateListener, or treats an up without movement as a tap. ScrollHelper's
 * callbacks go back through the delegate, so the settle scroll moves the thumb the same way a drag
 * does. The dragging and moved flags are reset on every down.
 */
package com.velrerel.jinyumantang.utils.switchbutton.gesture;

import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.velrerel.jinyumantang.utils.switchbutton.GestureDelegate;

/**
 * Turns touches on a view into a horizontal drag of the switch thumb, a tap, or a settle scroll.
 */
public class GestureManager {

    public enum GestureState {
        /**
         * Fling means a ScrollHelper scroll is running, as getState shows.
         */
        Idle, Drag, Fling
    }

    private final ViewGroup view;
    private final GestureDelegate delegate;
    private final TouchHelper touchHelper = new TouchHelper();
    private final GestureListeners gestureListeners = new GestureListeners();
    private final ScrollHelper scrollHelper;
    /**
     * The system's scaled touch slop in pixels; a touch must travel farther than this before it
     * counts as movement.
     */
    private final int touchSlop;
    private boolean dragging;
    /**
     * Set once either axis passes the slop, even if no drag starts; from then on, the up no longer
     * counts as a tap.
     */
    private boolean moved;
    private boolean debug;

    public GestureManager(ViewGroup view, GestureDelegate delegate) {
        this.view = view;
        this.delegate = delegate;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.scrollHelper = new ScrollHelper(view, new ScrollHelper.Callback() {
            @Override
            public void onScroll(int deltaX) {
                GestureManager.this.delegate.onScroll(deltaX);
            }

            @Override
            public void onScrollFinish() {
                // The listener is optional; without one, a finished scroll is silent.
                if (gestureListeners.stateListener != null) {
                    // The final side is read from the thumb position, not from the switch's stored
                    // state.
                    gestureListeners.stateListener.onSettled(GestureManager.this.delegate.isThumbChecked());
                }
            }
        });
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public GestureListeners getGestureListeners() {
        return gestureListeners;
    }

    public TouchHelper getTouchHelper() {
        return touchHelper;
    }

    public ScrollHelper getScrollHelper() {
        return scrollHelper;
    }

    public GestureState getState() {
        if (dragging) {
            return GestureState.Drag;
        }
        return scrollHelper.isFinished() ? GestureState.Idle : GestureState.Fling;
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        touchHelper.processTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = false;
            moved = false;
        }
        // Returning true once a drag starts makes this view take the rest of the gesture from its
        // child.
        return tryStartDrag();
    }

    public boolean onTouchEvent(MotionEvent event) {
        touchHelper.processTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                moved = false;
                // A new touch stops any settle scroll where it is, so the finger can catch the
                // thumb mid-way.
                scrollHelper.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag may start on any move, so a touch that begins as a slow tap can still
                // become a drag.
                if (dragging || tryStartDrag()) {
                    delegate.onDrag(touchHelper.getTotalDeltaX());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                // Lets the parent intercept again for the next gesture.
                setParentDisallowIntercept(false);
                if (wasDragging) {
                    boolean result = delegate.getDragResult();
                    if (debug) {
                        Log.i("GestureManager", "drag released, settle to checked=" + result);
                    }
                    if (gestureListeners.stateListener != null) {
                        gestureListeners.stateListener.onDragReleased(result);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !moved) {
                    delegate.onClick();
                }
                break;
            default:
                break;
        }
        // Always true, so this view keeps receiving the rest of the gesture after the down.
        return true;
    }

    /** Drops any drag and stops a running settle scroll where it is. */
    public void cancelGesture() {
        dragging = false;
        scrollHelper.abortAnimation();
    }

    private boolean tryStartDrag() {
        if (dragging) {
            return true;
        }
        float dx = Math.abs(touchHelper.getTotalDeltaX());
        // moved tracks movement on either axis, while a drag needs horizontal travel past the slop
        // at under 45 degrees. Example: with slop 8, dx 12 and dy 5 give about 23 degrees, so a
        // drag starts; dx 5 and dy 12 only set moved.
        if (dx > touchSlop || Math.abs(touchHelper.getTotalDeltaY()) > touchSlop) {
            moved = true;
        }
        if (dx > touchSlop && touchHelper.getHorizontalAngle() < 45.0D) {
            dragging = true;
            scrollHelper.abortAnimation();
            // Stops scrolling parents from taking over the horizontal drag.
            setParentDisallowIntercept(true);
            // onDragStart records the thumb's left edge, and later moves are measured from it.
            delegate.onDragStart();
        }
        return dragging;
    }

    private void setParentDisallowIntercept(boolean disallow) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    public static class GestureListeners {
        GestureStateListener stateListener;

        public void setStateListener(GestureStateListener stateListener) {
            this.stateListener = stateListener;
        }

        public interface GestureStateListener {
            /** A drag was released; settleChecked is the state (true = checked) the thumb now settles to. */
            void onDragReleased(boolean settleChecked);

            /** A settle scroll ended; finalState is the side the thumb rests on (true = checked). */
            void onSettled(boolean finalState);
        }
    }
}
