/*
 * Handles a choice in the visibility option list. The chosen TextBean's text is shown in tvLimit;
 * position 0 sets publicFlag to 1 and position 1 sets it to 0.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.bean.TextBean;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

import java.util.ArrayList;

class TextOptionSelectListener implements OnItemSelectListener {

    final PublishActivity activity;
    /**
     * Untyped list whose items are cast to TextBean on click; its order must match the positions
     * shown.
     */
    final ArrayList textList;

    TextOptionSelectListener(PublishActivity activity, ArrayList textList) {
        this.activity = activity;
        this.textList = textList;
    }

    @Override public void onItemClick(int position) {
        activity.tvLimit.setText(((TextBean)textList.get(position)).getContent());

        // Any other position changes only the text and leaves publicFlag as it was.
        if (position == 1) {
            activity.publicFlag = 0;
        } else if (position == 0) {
            activity.publicFlag = 1;
        }
    }
}
