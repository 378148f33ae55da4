/*
 * Receives a dialog's confirm or cancel. Confirm writes the entered text into MyInfoActivity's
 * company name view; cancel leaves the view unchanged. Only the displayed text changes here;
 * nothing is saved.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.callback.ConfirmCallback;

class CompanyNameCallback implements ConfirmCallback {
    final MyInfoActivity activity;

    CompanyNameCallback(MyInfoActivity myInfoActivity) {
        this.activity = myInfoActivity;
    }

    @Override
    public void confirm(String text) {
        this.activity.tvCompanyName.setText(text);
    }

    @Override
    public void cancel() {

    }
}
