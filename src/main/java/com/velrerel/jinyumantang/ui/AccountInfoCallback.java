/*
 * Turns the account's third-party binding data into the QQ and WeChat status labels of
 * AccountManagerActivity. It also stores the parsed ThirdBean on the activity for later clicks.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.ThirdBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

class AccountInfoCallback implements NetworkCallback{
    final AccountManagerActivity activity;

    AccountInfoCallback(AccountManagerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(ApiResult apiResult) {
        // Any other payload, null included, leaves thirdBean and both labels untouched, and
        // setClickListeners is not called.
        if(apiResult.data!=null&&apiResult.data instanceof RequestParams){
            RequestParams data = (RequestParams) apiResult.data;
            activity.thirdBean = JsonUtil.fromJson(data.toString(),ThirdBean.class);
            // An empty or null QQ value shows the unbind hint and any other value shows the bind
            // hint; the WeChat label below uses the same rule.
            activity.tvQqStatus.setText(TextUtils.isEmpty(activity.thirdBean.getQq())? activity.getString(R.string.unbind_hint):activity.getString(R.string.bind_hint));
            activity.tvWechatStatus.setText(TextUtils.isEmpty(activity.thirdBean.getWeixin())?activity.getString(R.string.unbind_hint):activity.getString(R.string.bind_hint));
            // Runs only after thirdBean is assigned; QqBindClickListener and
            // WechatBindClickListener read thirdBean when clicked.
            activity.setClickListeners();
        }
    }

    /**
     * Server errors are ignored, so the labels keep whatever text they already had.
     */
    @Override
    public void onServerError(int code, String error) {

    }
}
