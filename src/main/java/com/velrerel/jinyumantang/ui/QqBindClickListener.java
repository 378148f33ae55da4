/*
 * Starts QQ binding from the account screen when the account has no QQ value yet; for a bound
 * account the click does nothing.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;
import android.view.View;

import com.velrerel.jinyumantang.api.QqLoginManager;
import com.velrerel.jinyumantang.common.FragmentUtil;
import com.velrerel.jinyumantang.common.ToastUtil;

class QqBindClickListener implements View.OnClickListener{
    final AccountManagerActivity activity;

    QqBindClickListener(AccountManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.thirdBean.getQq())) {
            // A new QqLoginManager is created on each unbound click and kept in qqLoginHelper.
            // Login runs only if the QQ app package is installed; otherwise a toast asks the user
            // to install it.
            activity.qqLoginHelper = new QqLoginManager("YOUR_QQ_APP_ID",activity);
            if (FragmentUtil.isPackageInstalled(activity, "com.tencent.mobileqq")) {
                activity.qqLoginHelper.login();
            }else {
                ToastUtil.showText(activity, "请先安装：QQ");
            }
        }
    }
}
