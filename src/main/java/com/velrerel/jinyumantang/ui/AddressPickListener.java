/*
 * Turns a three-level picker selection into province, city and region strings on MyInfoActivity,
 * then shows them joined in the address text view. A level whose list at the chosen index is empty
 * becomes an empty string.
 */
package com.velrerel.jinyumantang.ui;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class AddressPickListener implements OnOptionsSelectListener {
    final MyInfoActivity activity;

    AddressPickListener(MyInfoActivity myInfoActivity) {
        this.activity = myInfoActivity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // The three indexes address nested lists. For example, options1=2, option2=0 and
        // options3=1 pick provinceList[2], cityList[2][0] and areaList[2][0][1].
        this.activity.province = this.activity.provinceList.size() > 0 ? this.activity.provinceList.get(options1).getPickerViewText() : "";
        this.activity.city = (this.activity.cityList.size() > 0 && this.activity.cityList.get(options1).size() > 0) ? this.activity.cityList.get(options1).get(option2) : "";
        // Region is read only when cityList is non-empty and the area lists at the chosen province
        // and city both have entries.
        this.activity.region = (this.activity.cityList.size() > 0 && this.activity.areaList.get(options1).size() > 0 && this.activity.areaList.get(options1).get(option2).size() > 0) ? this.activity.areaList.get(options1).get(option2).get(options3) : "";
        // The three parts are joined with no separator between them.
        this.activity.receiveAddressContent.setText(this.activity.province + "" + this.activity.city + "" + this.activity.region);
    }
}
