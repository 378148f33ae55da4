/*
 * Starts WeChat authorization from the account screen only when thirdBean has no WeChat value; for
 * an already bound account the click does nothing.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;
import android.view.View;

import com.velrerel.jinyumantang.api.WeChatLoginManager;

class WechatBindClickListener implements View.OnClickListener{
    final AccountManagerActivity activity;

    WechatBindClickListener(AccountManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.thirdBean.getWeixin())) {
            // Passing this listener lets WechatAuthCallback reach the activity through its
            // activity field.
            WeChatLoginManager.getInstance().login(activity, new WechatAuthCallback(this));
        }
    }
}
