package com.velrerel.jinyumantang.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon next to the username field while the field holds text, and hides it when the
 * field is empty.
 */
class UsernameWatcher implements TextWatcher {
    final LoginActivity activity;

    UsernameWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.deleteUsername.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
