/*
 * Fills MineFragment's profile header with the avatar, display name and level from the user-info
 * response. The pull-to-refresh spinner is stopped on both the success and error paths.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.text.TextUtils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.MyInfoBean;
import com.velrerel.jinyumantang.common.ImageUtil;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;
import com.velrerel.jinyumantang.json.RequestParams;

class MineInfoCallback implements NetworkCallback {
    final MineFragment fragment;

    MineInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        this.fragment.refreshLayout.setRefreshing(false);
        // Only data of type RequestParams is parsed, with its toString text read as JSON into
        // MyInfoBean; any other data leaves the header untouched.
        if (apiResult.data != null && apiResult.data instanceof RequestParams) {
            MyInfoBean myInfo = JsonUtil.fromJson(apiResult.data.toString(), MyInfoBean.class);
            if (myInfo != null) {
                ImageUtil.loadPlaceholder(this.fragment.getContext(), myInfo.getAvatar(), this.fragment.ivHeader, R.mipmap.ic_default_avatar, true);
                // An empty name shows the mine_empty_name string instead.
                this.fragment.tvEdit.setText(TextUtils.isEmpty(myInfo.getName()) ? this.fragment.getString(R.string.mine_empty_name) : myInfo.getName());
                // The level is inserted into mine_level_format; for example a point level of 3 is
                // passed in as the string "3".
                this.fragment.tvLevel.setText(this.fragment.getString(R.string.mine_level_format,
                        TextUtils.isEmpty(myInfo.getPointLevel() + "") ? "" : "" + myInfo.getPointLevel()));
                return;
            }
            // When parsing yields null, name and level are blanked, but the avatar keeps its
            // previous image.
            this.fragment.tvEdit.setText("");
            this.fragment.tvLevel.setText("");
        }
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(this.fragment.getContext(), message);
        this.fragment.refreshLayout.setRefreshing(false);
    }
}
