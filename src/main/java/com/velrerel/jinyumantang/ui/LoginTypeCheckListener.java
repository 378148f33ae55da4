/*
 * Switches LoginActivity between quick login and password login when the radio selection changes.
 * It shows one layout, hides the other and records the mode in isQuickLogin.
 */
package com.velrerel.jinyumantang.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.velrerel.jinyumantang.R;

class LoginTypeCheckListener implements RadioGroup.OnCheckedChangeListener{
    final LoginActivity activity;

    LoginTypeCheckListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked id is read back from the group instead of the callback argument. Ids other
        // than the two buttons leave both layouts and isQuickLogin unchanged.
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        switch (checkedRadioButtonId){
            case R.id.quick_login://快捷登录

                activity.llAccountLogin.setVisibility(View.GONE);
                activity.llQuickLogin.setVisibility(View.VISIBLE);
                activity.isQuickLogin = true;
                break;
            case R.id.password_login://账号登录
                activity.llAccountLogin.setVisibility(View.VISIBLE);
                activity.llQuickLogin.setVisibility(View.GONE);
                activity.isQuickLogin = false;

                break;
        }
    }
}
