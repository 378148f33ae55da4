/*
 * Receives the result of the detail-address input dialog for MyInfoActivity and writes it into the
 * activity's address field and its label.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.common.TextFormatUtils;
import com.velrerel.jinyumantang.ui.callback.ConfirmCallback;

/**
 * Applies the value confirmed in the detail address input. cancel leaves everything unchanged.
 */
class DetailAddressInputListener implements ConfirmCallback {
    final MyInfoActivity activity;

    DetailAddressInputListener(MyInfoActivity activity_) {
        activity = activity_;
    }

    @Override
    public void confirm(String value) {
        // The value passes through emptyIfBlank before it is stored and displayed.
        activity.address = activity.emptyIfBlank(value);
        // The label shows the stored value after formatting, so the field and the label always
        // change together.
        activity.mTvDetailAddres.setText(TextFormatUtils.format(activity.address));
    }

    @Override
    public void cancel() {

    }
}
