/*
 * Switches MainActivity's fragment on tab selection. Tab 0 always switches, while other tabs
 * switch only when FragmentUtil.checkLogin returns true, and otherwise the selection changes
 * nothing here.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.common.FragmentUtil;
import com.velrerel.jinyumantang.widget.TabLayoutView;

class TabSwitchListener implements TabLayoutView.OnTabSelectedListener {
    final MainActivity activity;

    TabSwitchListener(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onTabSelected(int position) {
        if(position!=0){
            if(FragmentUtil.checkLogin(activity)){
                activity.switchFragment(position);
            }
        }else{
            activity.switchFragment(position);
        }
    }
}
