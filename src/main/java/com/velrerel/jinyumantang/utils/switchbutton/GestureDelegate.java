/*
 * Link from GestureManager to FSwitchButton that turns drag and scroll deltas into thumb moves and
 * answers which side the thumb is on. Drags are applied as offsets from the left edge saved at
 * onDragStart, so rounding does not build up over many moves.
 */
package com.velrerel.jinyumantang.utils.switchbutton;

/**
 * What the gesture manager does to the switch: drags and scrolls move its thumb, a tap toggles it,
 * and a release picks the side to settle on.
 */
public class GestureDelegate {
    final FSwitchButton switchButton;
    private int dragStartLeft;

    public GestureDelegate(FSwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    public void onDragStart() {
        dragStartLeft = switchButton.getThumbLeft();
    }

    /** totalDeltaX is the finger's horizontal travel since the drag started. */
    public void onDrag(float totalDeltaX) {
        // Example: the drag started with the thumb at 6 and the finger is now 20.4 px to the
        // right, so the target is 26; moveThumb gets 26 minus the current left and clamps it.
        switchButton.moveThumb(dragStartLeft + Math.round(totalDeltaX) - switchButton.getThumbLeft());
    }

    /** The state a released drag settles to: a flick toward the other side toggles, else the nearer side. */
    public boolean getDragResult() {
        return switchButton.canFling() ? !switchButton.isChecked() : isThumbChecked();
    }

    public void onScroll(int deltaX) {
        switchButton.moveThumb(deltaX);
    }

    /** True when the thumb is nearer the checked side. */
    public boolean isThumbChecked() {
        // Compares against the midpoint without dividing. Example: with sides 6 and 66 the
        // midpoint is 36, so a thumb at 36 counts as checked and one at 35 does not.
        return switchButton.getThumbLeft() * 2 >= switchButton.getLeftNormal() + switchButton.getLeftChecked();
    }

    public void onClick() {
        switchButton.toggle();
    }
}
