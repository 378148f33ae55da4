/*
 * Handles the user-info response for IntegralFragment: when the result data is a RequestParams,
 * its text is parsed with JsonUtil into MyInfoBean and the name is stored as the fragment's
 * shareTitle, while a server error just shows its message as a toast.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.text.TextUtils;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.MyInfoBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * 介绍:获取用户信息回调
 **/
class UserInfoCallback implements NetworkCallback {

    final IntegralFragment fragment ;
    UserInfoCallback(IntegralFragment fragment){
        this.fragment = fragment ;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // Any other data type, or a parse that yields null, leaves shareTitle as it was.
        if(result.data != null && result.data instanceof RequestParams) {
            MyInfoBean infoBean = JsonUtil.fromJson(((RequestParams) result.data).toString(),MyInfoBean.class);
            if(infoBean != null){
                // A null or empty name is stored as "", so a successful parse never leaves
                // shareTitle null.
                fragment.shareTitle = TextUtils.isEmpty(infoBean.getName()) ? "" : infoBean.getName();
            }
        }
    }
    @Override
    public void onServerError(int errorCode, String msg) {
        ToastUtil.showText(fragment.getContext(),msg);
    }
}
