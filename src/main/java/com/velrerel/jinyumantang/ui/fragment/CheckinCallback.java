package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * 介绍:签到网络请求回调
 **/
class CheckinCallback implements NetworkCallback {

    final IntegralFragment fragment ;
    CheckinCallback(IntegralFragment fragment){
        this.fragment = fragment ;
    }
    @Override
    public void onSuccess(ApiResult result) {
        // The success toast is shown without reading anything from result.
        ToastUtil.showText(fragment.getContext(),fragment.getString(R.string.qiandao_hint1));
        // The checkin flag is set to "1" locally rather than fetched again, and the label is then
        // redrawn from that flag (formatStatus: the bare "1" is not a text to show).
        fragment.taskHome.getEverydayTasks().setCheckin("1");
        fragment.tvEverydaySignStatus.setText(fragment.formatStatus(fragment.taskHome.getEverydayTasks().getCheckin()));
    }

    @Override
    public void onServerError(int errorCode, String msg) {
        ToastUtil.showText(fragment.getContext(),msg);
    }
}
