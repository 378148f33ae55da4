/*
 * Bridge handler for messages sent from the web page inside IntegralFragment. It logs the raw
 * data, parses it into an H5BackBean and, when the action is "redirect", starts WebActivity with
 * the bean's URL stored under ApiConstants.urlExtraKey. Any other action is ignored, and the
 * bridge callback is not used.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.content.Intent;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.bean.H5BackBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.Logger;
import com.velrerel.jinyumantang.ui.WebActivity;
import com.velrerel.jinyumantang.widget.jsbridge.JsBridgeCallback;
import com.velrerel.jinyumantang.widget.jsbridge.JsBridgeHandler;

class IntegralJsBridgeHandler implements JsBridgeHandler {
    final IntegralFragment integralFragment;

    IntegralJsBridgeHandler(IntegralFragment integralFragment) {
        this.integralFragment = integralFragment;
    }

    @Override
    public void handle(String data, JsBridgeCallback callback) {
        Logger.logDebug("WebFragment------------", data);
        H5BackBean backBean = JsonUtil.fromJson(data, H5BackBean.class);
        if (backBean.getAction().equals("redirect")) {
            Intent intent = new Intent(this.integralFragment.getContext(), WebActivity.class);
            intent.putExtra(ApiConstants.urlExtraKey, backBean.getUrl());
            this.integralFragment.startActivity(intent);
        }
    }
}
