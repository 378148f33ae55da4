/*
 * Network callback that fills MyPublishActivity's empty-state header from a profile response. The
 * result data is turned back into a JSON string and parsed into MyInfoBean. Its avatar is then
 * shown as a circle in emptyIcon and its name in emptyText.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.MyInfoBean;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.common.ImageUtil;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

class ProfileCallback implements NetworkCallback {
    final MyPublishActivity activity;

    ProfileCallback(MyPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // The instanceof test also rejects null. Data of any other type is ignored, leaving the
        // header unchanged.
        if (apiResult.data != null && apiResult.data instanceof RequestParams) {
            String response = apiResult.data.toString();
            MyInfoBean myInfoBean = JsonUtil.fromJson(response, MyInfoBean.class);
            // The mipmap icon is the placeholder used by loadCircle for the avatar.
            ImageUtil.loadCircle(activity, myInfoBean.getAvatar(), activity.emptyIcon, R.mipmap.iocn_touxiang, true);
            // A null or empty name falls back to the default_user_name string resource.
            activity.emptyText.setText(TextUtils.isEmpty(myInfoBean.getName()) ? activity.getString(R.string.default_user_name) : myInfoBean.getName());
        }
    }

    @Override
    public void onServerError(int code, String errorMsg) {
        // Server errors only show the message; the header is not touched.
        ToastUtil.showText(activity, errorMsg);
    }
}
