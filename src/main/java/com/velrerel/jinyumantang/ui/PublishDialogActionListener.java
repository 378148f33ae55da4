/*
 * Links the confirm dialog to the publish screen: confirming calls publish(), while cancelling
 * does nothing and leaves the screen as it was.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.dialog.ConfirmDialog;

class PublishDialogActionListener implements ConfirmDialog.DialogActionListener {

    final PublishActivity activity;

    PublishDialogActionListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override public void onConfirm() {
        activity.publish();
    }

    @Override public void onCancel() {

    }
}
