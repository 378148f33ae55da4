package com.velrerel.jinyumantang.ui;

import android.widget.RadioGroup;

import com.velrerel.jinyumantang.R;

class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final WantToSayActivity activity;

    RadioCheckListener(WantToSayActivity activity) {
        this.activity = activity;
    }

    /**
     * Maps the checked button to the post type: share is 0, want to sell is 1, want to buy is 2.
     * This is not the order the cases appear in.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
                case R.id.rb_post_type_share:
                    activity.type = 0;
                    break;
                case R.id.rb_post_type_want_to_buy:
                    activity.type = 2;
                    break;
                case R.id.rb_post_type_want_to_sell:
                    activity.type = 1;
                    break;
                // Unknown ids leave the current type unchanged.
                default:
                    break;
        }
    }
}
