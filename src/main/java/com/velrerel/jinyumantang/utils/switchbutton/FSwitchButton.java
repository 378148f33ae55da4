/*
 * Switch button whose touch handling, dragging and settle animation are handed to one lazily
 * created GestureManager. Touch and intercept events go straight to the manager, layout passes it
 * the available width, and computeScroll keeps requesting animation frames while its scroll helper
 * still moves. Setting the checked state cancels any running gesture first, and gesture results
 * come back through SwitchStateListener.
 */
package com.velrerel.jinyumantang.utils.switchbutton;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.velrerel.jinyumantang.utils.switchbutton.gesture.GestureManager;

public class FSwitchButton extends BaseSwitchButton {

    GestureManager gestureManager ;

    public FSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 手势足够水平且方向与当前状态相反时，才视为一次切换状态的快速滑动
    final boolean canFling() {
        // The touch helper's horizontal delta serves as the velocity; only its sign and whether it
        // is zero matter here.
        float velocity = getGestureManager().getTouchHelper().getDeltaX();
        boolean hasEnoughVelocity = velocity != 0.0F && getGestureManager().getTouchHelper().getHorizontalAngle() < 30.0D;
        if (!hasEnoughVelocity) {
            return false;
        } else {
            // Example: checked with a delta of -12 is a left fling and returns true; checked with
            // +12 returns false.
            boolean leftFling = isChecked() && velocity < 0.0F;
            boolean rightFling = !isChecked() && velocity > 0.0F;
            return leftFling || rightFling;
        }
    }

    /**
     * Created on first use, so every accessor below goes through here; the debug flag is copied at
     * creation.
     */
    final GestureManager getGestureManager() {
        if (this.gestureManager == null) {
            this.gestureManager = new GestureManager(this, new GestureDelegate(this));
            this.gestureManager.setDebug(debug);
            this.gestureManager.getGestureListeners().setStateListener(new SwitchStateListener(this));
        }
        return this.gestureManager;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (this.getGestureManager().getScrollHelper().computeScrollOffset()) {
            ViewCompat.postInvalidateOnAnimation(this);
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.getGestureManager().onInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.getGestureManager().getScrollHelper().setAvailableWidth(this.getAvailableWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.getGestureManager().onTouchEvent(event);
    }

    @Override
    public void setDebug(boolean debug) {
        super.setDebug(debug);
        // Reads the field directly so changing debug never creates the manager; one created later
        // takes the flag in getGestureManager.
        GestureManager manager = this.gestureManager;
        if (manager != null) {
            manager.setDebug(debug);
        }

    }

    @Override
    public boolean setCheckedWithFlags(boolean checked, boolean fromUser, boolean emitEvent) {
        // Any gesture in progress is cancelled before the new state is applied.
        this.getGestureManager().cancelGesture();
        return super.setCheckedWithFlags(checked, fromUser, emitEvent);
    }

    @Override
    protected boolean isGestureIdle() {
        // Idle is the only gesture state reported as idle.
        return this.getGestureManager().getState() == GestureManager.GestureState.Idle;
    }

    @Override
    protected void cancelScroll() {
        this.getGestureManager().getScrollHelper().abortAnimation();
    }

    @Override
    protected boolean startSmoothScroll(int startLeft, int endLeft) {
        return this.getGestureManager().getScrollHelper().startScroll(startLeft, endLeft, -1);
    }
}
