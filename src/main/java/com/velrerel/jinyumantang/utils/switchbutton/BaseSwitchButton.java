/*
 * Holds the checked state and the thumb geometry that the gesture code moves. The thumb's left
 * edge ranges from getLeftNormal to getLeftChecked, and moveThumb clamps every move to that range.
 * setCheckedWithFlags is the single path for state changes, used by setChecked, toggle and
 * SwitchUtils.dispatchState, and it either starts a subclass scroll or jumps the thumb. onLayout
 * and onDraw read the thumb position back, so the track colour follows the thumb during drags and
 * scrolls.
 */
package com.velrerel.jinyumantang.utils.switchbutton;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A switch drawn as a rounded track with a round thumb child. The thumb rests on the left when
 * unchecked and on the right when checked; subclasses supply the gestures and the smooth scroll.
 */
public abstract class BaseSwitchButton extends ViewGroup {

    /**
     * Track colours at the two ends; onDraw blends between them by the thumb position.
     */
    private static final int COLOR_NORMAL = 0xFFDDDDDD;
    private static final int COLOR_CHECKED = 0xFF4CD964;

    protected boolean debug;
    private boolean checked;
    private final View thumbView;
    private final int thumbMargin;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private OnCheckedChangeCallback onCheckedChangeCallback;

    public BaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this the track would never be painted.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        // A 2 dp gap between the thumb and the track edge on every side; at density 3 this is 6
        // px.
        thumbMargin = (int) (2 * density);
        GradientDrawable thumbDrawable = new GradientDrawable();
        thumbDrawable.setShape(GradientDrawable.OVAL);
        thumbDrawable.setColor(0xFFFFFFFF);
        // The stroke is half a dp but at least 1 px: density 1 or 3 gives 1 px after the int cast
        // of 1 or 1.5, and density 4 gives 2 px.
        thumbDrawable.setStroke((int) Math.max(1, density / 2), 0xFFBBBBBB);
        thumbView = new View(context);
        thumbView.setBackground(thumbDrawable);
        // The thumb is the only child; onMeasure and onLayout size and place it directly.
        addView(thumbView);
    }

    public interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean checked, BaseSwitchButton view);
    }

    public void setOnCheckedChangeCallback(OnCheckedChangeCallback callback) {
        this.onCheckedChangeCallback = callback;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean setChecked(boolean checked) {
        // Programmatic changes jump the thumb at once but still notify the callback.
        return setCheckedWithFlags(checked, false, true);
    }

    public boolean toggle() {
        // Marked fromUser so the thumb animates to the new side.
        return setCheckedWithFlags(!checked, true, true);
    }

    /**
     * Sets the state and moves the thumb to its side: smoothly when fromUser, at once otherwise.
     * The callback is told only when the state changed and emitEvent is true.
     */
    public boolean setCheckedWithFlags(boolean checked, boolean fromUser, boolean emitEvent) {
        // changed is computed before the assignment; setting the same state returns false and
        // notifies no one, yet still re-seats the thumb on its side.
        boolean changed = this.checked != checked;
        this.checked = checked;
        // Stopping any running scroll first keeps an old scroll from moving the thumb after it has
        // been placed.
        cancelScroll();
        int end = checked ? getLeftChecked() : getLeftNormal();
        // If startSmoothScroll returns false, the thumb jumps the whole remaining distance, so it
        // always ends up on its state's side or scrolling there.
        if (!fromUser || !startSmoothScroll(thumbView.getLeft(), end)) {
            moveThumb(end - thumbView.getLeft());
        }
        // The state is already stored here, so isChecked called from inside the callback returns
        // the new value.
        if (changed && emitEvent && onCheckedChangeCallback != null) {
            onCheckedChangeCallback.onCheckedChanged(checked, this);
        }
        return changed;
    }

    /** True when no drag or settle scroll owns the thumb. */
    protected abstract boolean isGestureIdle();

    /** Stops a running settle scroll where it is. */
    protected abstract void cancelScroll();

    /** Starts a smooth scroll of the thumb from left startLeft to left endLeft; false if none started. */
    protected abstract boolean startSmoothScroll(int startLeft, int endLeft);

    /** The distance the thumb travels between its two sides. */
    public int getAvailableWidth() {
        // Example: width 150 px, no padding, thumb 78 px and margin 6 px give 150 - 78 - 12 = 60
        // px of travel. The clamp at 0 keeps a tiny view from getting a negative range.
        return Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
                - thumbView.getMeasuredWidth() - 2 * thumbMargin);
    }

    int getLeftNormal() {
        return getPaddingLeft() + thumbMargin;
    }

    int getLeftChecked() {
        return getLeftNormal() + getAvailableWidth();
    }

    int getThumbLeft() {
        return thumbView.getLeft();
    }

    /** Moves the thumb by delta, kept between the two sides. */
    void moveThumb(int delta) {
        // Example: with sides at 6 and 66, a thumb at 60 moved by +20 stops at 66, so
        // offsetLeftAndRight shifts it by only 6.
        int left = Math.max(getLeftNormal(), Math.min(getLeftChecked(), thumbView.getLeft() + delta));
        thumbView.offsetLeftAndRight(left - thumbView.getLeft());
        // The track colour depends on the thumb position, so every move redraws.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50 by 30 dp plus padding; resolveSize keeps it within what the
        // parent's spec allows.
        int width = resolveSize((int) (50 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (30 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // The thumb is a square as tall as the inner height minus the margins, capped by the inner
        // width so it never overflows a narrow view. Example: a 150 by 90 px view with 6 px
        // margins gets a 78 px thumb.
        int thumbSize = Math.max(0, height - getPaddingTop() - getPaddingBottom() - 2 * thumbMargin);
        thumbSize = Math.min(thumbSize, Math.max(0, width - getPaddingLeft() - getPaddingRight() - 2 * thumbMargin));
        int spec = MeasureSpec.makeMeasureSpec(thumbSize, MeasureSpec.EXACTLY);
        thumbView.measure(spec, spec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // While a gesture owns the thumb it keeps its place; otherwise it sits on its state's side.
        int left = isGestureIdle() ? (checked ? getLeftChecked() : getLeftNormal())
                : Math.max(getLeftNormal(), Math.min(getLeftChecked(), thumbView.getLeft()));
        int top = getPaddingTop() + thumbMargin;
        thumbView.layout(left, top, left + thumbView.getMeasuredWidth(), top + thumbView.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int available = getAvailableWidth();
        // progress is 0 at the unchecked side and 1 at the checked side. Example: with sides 6 and
        // 66, a thumb at 36 gives 0.5, an even blend of the two colours. With zero travel, the
        // state alone picks the colour.
        float progress = available == 0 ? (checked ? 1f : 0f) : (thumbView.getLeft() - getLeftNormal()) / (float) available;
        trackPaint.setColor((Integer) argbEvaluator.evaluate(Math.max(0f, Math.min(1f, progress)), COLOR_NORMAL, COLOR_CHECKED));
        trackRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // A radius of half the height makes both track ends fully round.
        float radius = trackRect.height() / 2;
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);
    }
}
