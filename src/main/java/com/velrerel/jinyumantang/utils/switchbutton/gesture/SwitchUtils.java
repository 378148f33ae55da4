/*
 * Static helper that commits the result of a gesture to an FSwitchButton.
 */
package com.velrerel.jinyumantang.utils.switchbutton.gesture;

import com.velrerel.jinyumantang.utils.switchbutton.FSwitchButton;

public class SwitchUtils {

    /**
     * Applies the state a gesture arrived at as a user change: the switch takes it (telling its
     * callback if it changed) and its thumb settles on that side.
     */
    public static void dispatchState(FSwitchButton switchButton, boolean checked) {
        // fromUser true makes the thumb scroll to its side instead of jumping.
        switchButton.setCheckedWithFlags(checked, true, true);
    }
}
