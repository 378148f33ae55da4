/*
 * Maps a sex pick onto MyInfoActivity: the label shows items at position, position 0 stores sex 1
 * and position 1 stores sex 2.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

import java.util.ArrayList;

class SexPickerCallback implements OnItemSelectListener {
    final MyInfoActivity activity;
    final ArrayList items;

    SexPickerCallback(MyInfoActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(int position) {
        activity.tvSex.setText((CharSequence) items.get(position));
        // Any other position changes only the label; sex keeps its previous value.
        if (position == 0) {
            activity.sex = 1;
        } else if (position == 1) {
            activity.sex = 2;
        }
    }
}
