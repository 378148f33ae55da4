/*
 * Network callback bound to one IntegralFragment that writes the url field of a successful reply
 * straight into the fragment's shareUrl instead of returning it.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * Keeps the share url returned by the server on the fragment; a non-RequestParams payload or a
 * server error leaves shareUrl unchanged.
 */
class InvitationUrlCallback implements NetworkCallback {
    final IntegralFragment integralFragment;

    InvitationUrlCallback(IntegralFragment integralFragment) {
        this.integralFragment = integralFragment;
    }

    @Override
    public void onSuccess(ApiResult returnObject) {
        // The instanceof test also rejects null data.
        if (returnObject.data != null && (returnObject.data instanceof RequestParams)) {
            this.integralFragment.shareUrl = ((RequestParams) returnObject.data).getString("url");
        }
    }

    /**
     * Errors are ignored: no toast is shown and nothing is retried.
     */
    @Override
    public void onServerError(int code, String error) {
    }
}
