package com.velrerel.jinyumantang.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon next to the phone number field while the field holds text, and hides it when the
 * field is empty.
 */
class PhoneWatcher implements TextWatcher {
    final LoginActivity activity;

    PhoneWatcher(LoginActivity activity) {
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
        activity.deletePhoneNo.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
