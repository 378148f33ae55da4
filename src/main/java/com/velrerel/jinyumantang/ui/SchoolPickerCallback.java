/*
 * Stores the school name at the picked position as MyInfoActivity's school and shows it formatted;
 * position indexes schoolList, so the picker must list schools in that same order.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.common.TextFormatUtils;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

class SchoolPickerCallback implements OnItemSelectListener {
    final MyInfoActivity activity;

    SchoolPickerCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.school = activity.schoolList.get(position);
        activity.schoolContent.setText(TextFormatUtils.formatSchoolName(activity.school));
    }
}
