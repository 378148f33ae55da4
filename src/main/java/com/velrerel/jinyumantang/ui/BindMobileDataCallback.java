/*
 * Reads the number the server holds for the user and switches the bind screen between two modes.
 * With a number, the field shows it formatted and locked, and the button is relabelled for
 * changing it. Without one, the field is unlocked and the button reads confirm. The activity's
 * mobile, edittextUsername, btnConfirm and submitted are all written here, so this callback owns
 * that part of the screen's state.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.TextFormatUtils;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * Sets up the bind screen from the server's stored number; submitted mirrors whether one was
 * found.
 */
class BindMobileDataCallback implements NetworkCallback {
    final BindMobileActivity activity;

    BindMobileDataCallback(BindMobileActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(ApiResult apiResult) {
        Object data=apiResult.data;
        if(data!=null&&data instanceof RequestParams){
            activity.mobile=((RequestParams) data).getString("mobile");
            // isEmpty treats null and "" alike, so a null or empty number both give the editable
            // mode.
            if(!TextUtils.isEmpty(activity.mobile)){
                // activity.mobile keeps the raw number, and only the field shows the formatted
                // form.
                activity.edittextUsername.setText(TextFormatUtils.formatMobile(activity.mobile));
                activity.edittextUsername.setEnabled(false);
                activity.btnConfirm.setText(activity.getString(R.string.change_mobile));
                activity.submitted=true;
            }else{
                activity.edittextUsername.setEnabled(true);
                activity.btnConfirm.setText(activity.getString(R.string.confirm));
                activity.submitted=false;
            }
        }else{
            // Any other payload clears submitted but leaves the views as they were.
            activity.submitted=false;
        }
    }

    @Override
    public void onServerError(int i, String msg) {
        // A server error only toasts, so submitted and the views keep whatever state they had.
        ToastUtil.showText(activity,msg);
    }
}
