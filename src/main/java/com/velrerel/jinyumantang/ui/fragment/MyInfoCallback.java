/*
 * Loads the current user's profile into CircleFragment. A successful response is parsed into
 * MyInfoBean and stored in the fragment's myInfo. Its avatar is then loaded as a circle image and
 * its name is set in tvMyPublish. Server errors show their message as a toast.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.text.TextUtils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.MyInfoBean;
import com.velrerel.jinyumantang.common.ImageUtil;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

class MyInfoCallback implements NetworkCallback {
    final CircleFragment circleFragment;

    MyInfoCallback(CircleFragment circleFragment) {
        this.circleFragment = circleFragment;
    }

    @Override
    public void onSuccess(ApiResult returnObject) {
        if (returnObject.data != null && (returnObject.data instanceof RequestParams)) {
            RequestParams requestParams = (RequestParams) returnObject.data;
            this.circleFragment.myInfo = JsonUtil.fromJson(requestParams.toString(), MyInfoBean.class);
            // myInfo is overwritten before this check, so a parse that yields null clears any
            // earlier profile while the views keep their old content.
            if (this.circleFragment.myInfo != null) {
                ImageUtil.loadCircle(this.circleFragment.getContext(), this.circleFragment.myInfo.getAvatar(), this.circleFragment.ivMyAvatar, R.drawable.icon_placeholder, true);
                // A null or empty name falls back to the empty_nick_name string resource.
                this.circleFragment.tvMyPublish.setText(TextUtils.isEmpty(this.circleFragment.myInfo.getName()) ? this.circleFragment.getString(R.string.empty_nick_name) : this.circleFragment.myInfo.getName());
            }
        }
    }

    @Override
    public void onServerError(int code, String error) {
        ToastUtil.showText(this.circleFragment.getContext(), error);
    }
}
