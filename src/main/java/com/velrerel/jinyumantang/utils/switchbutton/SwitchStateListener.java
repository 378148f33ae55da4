package com.velrerel.jinyumantang.utils.switchbutton;

import com.velrerel.jinyumantang.utils.switchbutton.gesture.GestureManager;
import com.velrerel.jinyumantang.utils.switchbutton.gesture.SwitchUtils;

/**
 * Both callbacks forward their flag to SwitchUtils.dispatchState: a released drag's state,
 * the final state once settled.
 */
class SwitchStateListener implements GestureManager.GestureListeners.GestureStateListener {
    final FSwitchButton switchButton ;
    SwitchStateListener(FSwitchButton switchButton){
        this.switchButton = switchButton ;
    }
    @Override
    public void onDragReleased(boolean settleChecked) {
        SwitchUtils.dispatchState(switchButton,settleChecked);
    }

    @Override
    public void onSettled(boolean finalState) {
        SwitchUtils.dispatchState(switchButton,finalState);
    }
}
