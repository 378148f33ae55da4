package com.velrerel.jinyumantang.ui;

import android.widget.RadioGroup;

import com.velrerel.jinyumantang.R;

class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final WantToSayActivity activity;

    RadioCheckListener(WantToSayActivity activity) {
        this.activity = activity;
    }

    /**
     * Maps the checked button to the feedback type: function is 0, system is 1, opinion is 2.
     * This is not the order the cases appear in.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
                case R.id.rb_function:
                    activity.type = 0;
                    break;
                case R.id.rb_opinion:
                    activity.type = 2;
                    break;
                case R.id.rb_system:
                    activity.type = 1;
                    break;
                // Unknown ids leave the current type unchanged.
                default:
                    break;
        }
    }
}
