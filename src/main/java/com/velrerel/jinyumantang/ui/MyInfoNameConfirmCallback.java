/*
 * Applies a confirmed name to MyInfoActivity: the raw input passes through emptyIfBlank into the
 * name field, and the label shows that stored value after formatName. Cancelling leaves both
 * untouched.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.common.TextFormatUtils;
import com.velrerel.jinyumantang.ui.callback.ConfirmCallback;

class MyInfoNameConfirmCallback implements ConfirmCallback {
    final MyInfoActivity activity;

    MyInfoNameConfirmCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm(String name) {
        activity.name = activity.emptyIfBlank(name);
        activity.tvName.setText(TextFormatUtils.formatName(activity.name));
    }

    @Override
    public void cancel() {
    }
}
