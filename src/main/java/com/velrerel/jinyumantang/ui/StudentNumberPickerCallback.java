/*
 * Receives the student number picker's choice and writes the confirmed text into the info screen's
 * field.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.callback.ConfirmCallback;

/**
 * 学号选择组件返回回调
 */
class StudentNumberPickerCallback implements ConfirmCallback {
    final MyInfoActivity activity;

    StudentNumberPickerCallback(MyInfoActivity myInfoActivity) {
        activity = myInfoActivity;
    }

    @Override
    public void confirm(String s) {
        activity.studentNumberContent.setText(s);
    }

    /**
     * Cancelling leaves the field's current text unchanged.
     */
    @Override
    public void cancel() {
    }
}
