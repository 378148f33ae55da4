package com.velrerel.jinyumantang.utils.switchbutton;

import com.velrerel.jinyumantang.utils.switchbutton.gesture.GestureManager;
import com.velrerel.jinyumantang.utils.switchbutton.gesture.SwitchUtils;

/**
 * Both callbacks forward their flag to SwitchUtils.dispatchState: the start flag while dragging,
 * the final state once settled.
 */
class SwitchStateListener implements GestureManager.GestureListeners.GestureStateListener {
    final FSwitchButton switchButton ;
    SwitchStateListener(FSwitchButton switchButton){
        this.switchButton = switchButton ;
    }
    @Override
    public void onDragging(boolean start) {
        SwitchUtils.dispatchState(switchButton,start);
    }

    @Override
    public void onSettled(boolean finalState) {
        SwitchUtils.dispatchState(switchButton,finalState);
    }
}
