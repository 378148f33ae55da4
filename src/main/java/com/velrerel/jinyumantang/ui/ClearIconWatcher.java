/*
 * A TextWatcher that ties one clear icon's visibility to whether its field is empty.
 * PasswordWatcher and PhoneWatcher reuse it for the login fields.
 */
package com.velrerel.jinyumantang.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows a field's clear icon while the field holds text, and hides it when the field is empty.
 */
class ClearIconWatcher implements TextWatcher {
    /**
     * The icon is fixed at construction. GONE, unlike INVISIBLE, also frees its layout space.
     */
    private final View clearIcon;

    ClearIconWatcher(View clearIcon) {
        this.clearIcon = clearIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including setText from code, so clearing the field also hides the
        // icon.
        clearIcon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
