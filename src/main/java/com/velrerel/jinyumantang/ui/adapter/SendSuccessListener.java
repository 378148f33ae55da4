package com.velrerel.jinyumantang.ui.adapter;

import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.h_2;
import com.qmuiteam.qmui.widget.dialog.n;

/**
 * Closes the dialog and shows a short "sent" toast. Nothing is sent from this class.
 */
class SendSuccessListener implements n.a_2 {

    final ReviewClickListener2 owner;

    SendSuccessListener(ReviewClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(h_2 dialog, int index) {
        dialog.dismiss();
        Toast.makeText(owner.adapter.context,"发送成功",Toast.LENGTH_SHORT).show();
    }
}
