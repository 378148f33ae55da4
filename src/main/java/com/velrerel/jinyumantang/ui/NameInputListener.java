package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.common.TextFormatUtils;
import com.velrerel.jinyumantang.ui.callback.ConfirmCallback;

/**
 * Applies the value confirmed in the name input. cancel leaves everything unchanged.
 */
class NameInputListener implements ConfirmCallback {
    final MyInfoActivity activity;

    NameInputListener(MyInfoActivity activity_) {
        activity = activity_;
    }

    @Override
    public void confirm(String value) {
        // The value passes through emptyIfBlank before it is stored and displayed.
        activity.address = activity.emptyIfBlank(value);
        activity.tvName.setText(TextFormatUtils.format(activity.address));
    }

    @Override
    public void cancel() {

    }
}
