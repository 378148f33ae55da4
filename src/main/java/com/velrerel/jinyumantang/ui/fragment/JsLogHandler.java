/*
 * Bridge callback for WebFragment that logs each result string under the WebFragment debug tag and
 * also shows it to the user as a toast.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.common.Logger;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.widget.jsbridge.JsBridgeCallback;

class JsLogHandler implements JsBridgeCallback {
    final WebFragment webFragment;

    JsLogHandler(WebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public void onResult(String data) {
        Logger.logDebug("WebFragment------------", data);
        ToastUtil.showText(this.webFragment.getContext(), data);
    }
}
