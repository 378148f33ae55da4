/*
 * Sets the grade text field of the given MyInfoActivity to the list entry at the clicked position.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

import java.util.ArrayList;

class GradeSelectListener implements OnItemSelectListener {

    final MyInfoActivity activity;
    final ArrayList items;

    GradeSelectListener(MyInfoActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(int position) {
        // Each entry must be a CharSequence for this cast to succeed.
        activity.gradeContent.setText((CharSequence) items.get(position));
    }
}
