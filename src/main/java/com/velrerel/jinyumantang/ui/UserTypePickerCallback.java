/*
 * Applies a user-type pick to MyInfoActivity: the label shows items at position, type becomes
 * position plus one, and the school and company sections are shown to match.
 */
package com.velrerel.jinyumantang.ui;

import android.view.View;

import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

import java.util.ArrayList;

class UserTypePickerCallback implements OnItemSelectListener {
    final MyInfoActivity activity;
    final ArrayList items;

    UserTypePickerCallback(MyInfoActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(int position) {
        activity.tvType.setText((CharSequence) items.get(position));
        // Position 0 (type 1) shows only school info, position 1 (type 2) only company name,
        // position 2 (type 3) neither; any other position changes only the label.
        if (position == 0) {
            activity.type = 1;
            activity.llSchoolInfo.setVisibility(View.VISIBLE);
            activity.llCompanyName.setVisibility(View.GONE);
        } else if (position == 1) {
            activity.type = 2;
            activity.llSchoolInfo.setVisibility(View.GONE);
            activity.llCompanyName.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            activity.type = 3;
            activity.llSchoolInfo.setVisibility(View.GONE);
            activity.llCompanyName.setVisibility(View.GONE);
        }
    }
}
