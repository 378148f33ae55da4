/*
 * Turns the outcome of a QQ share into a toast, using the context of the fragment reached through
 * the InviteShareListener that started the share: the response text on success, a fixed cancel
 * string, or the SDK's error message.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 介绍:qq分享回调
 **/
class InviteQqShareListener implements IUiListener {

    final InviteShareListener shareContext ;
    /**
     * Keeps the sharing listener only to reach its fragment's context.
     */
    InviteQqShareListener(InviteShareListener shareContext){
        this.shareContext = shareContext ;
    }

    @Override
    public void onComplete(Object response) {
        // On success the raw response text is shown to the user.
        ToastUtil.showText(shareContext.fragment.getContext(),response.toString());
    }

    @Override
    public void onCancel() {
        // Cancel shows a string resource, while the other two outcomes show text supplied by the
        // SDK.
        ToastUtil.showResource(shareContext.fragment.getContext(),R.string.share_cancel);
    }

    @Override
    public void onError(UiError d) {
        // The error toast shows d.errorMessage as it stands.
        ToastUtil.showText(shareContext.fragment.getContext(),d.errorMessage);
    }
}
