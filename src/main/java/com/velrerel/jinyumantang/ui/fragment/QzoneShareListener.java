package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Receives the result of a Qzone share started from WebFragment; each outcome is a toast, and
 * cancelling shows the share_cancel text.
 */
class QzoneShareListener implements IUiListener {
    final WebFragment webFragment;

    QzoneShareListener(WebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public void onComplete(Object o) {
        ToastUtil.showText(this.webFragment.getContext(), o.toString());
    }

    @Override
    public void onCancel() {
        ToastUtil.showResource(this.webFragment.getContext(), R.string.share_cancel);
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtil.showText(this.webFragment.getContext(), uiError.errorMessage);
    }
}
