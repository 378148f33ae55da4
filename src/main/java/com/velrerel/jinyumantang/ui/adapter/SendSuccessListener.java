/*
 * Handles the confirm action of the video review dialog by closing it and showing a short sent
 * notice.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class SendSuccessListener implements QMUIDialogAction.ActionListener {

    final VideoReviewClickListener owner;

    SendSuccessListener(VideoReviewClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
        // The toast uses the owning adapter's activity as its context.
        Toast.makeText(owner.adapter.activity,"发送成功",Toast.LENGTH_SHORT).show();
    }
}
