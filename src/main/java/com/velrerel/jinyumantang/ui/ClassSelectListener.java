/*
 * Sets the class text field of the given MyInfoActivity to the list entry at the clicked position.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

import java.util.ArrayList;

class ClassSelectListener implements OnItemSelectListener {

    final MyInfoActivity activity;
    final ArrayList items;

    ClassSelectListener(MyInfoActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(int position) {
        // The cast assumes every entry in items is a CharSequence; an out-of-range position throws
        // from ArrayList.get.
        activity.classesContent.setText((CharSequence) items.get(position));
    }
}
