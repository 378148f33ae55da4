/*
 * Switches the list screen to its left tab. A click on an already selected left tab does nothing.
 * Otherwise left becomes selected, right is cleared and the fragment is shown.
 */
package com.velrerel.jinyumantang.ui;

import android.view.View;

import com.velrerel.jinyumantang.ui.fragment.CommonListFragment;

/**
 * 通用列表第一个tab选择监听
 */
class CommonListLeftTabSelectListener implements View.OnClickListener {
    final CommonListFragment fragment;
    final CommonListActivity activity;

    CommonListLeftTabSelectListener(CommonListActivity commonListActivity, CommonListFragment commonListFragment) {
        activity = commonListActivity;
        fragment = commonListFragment;
    }

    @Override
    public void onClick(View view) {
        // Selection state is checked first, so repeated clicks leave the current fragment alone.
        if (!activity.leftTextView.isSelected()) {
            activity.leftTextView.setSelected(true);
            activity.rightTextView.setSelected(false);
            activity.showFragment(fragment);
        }
    }
}
