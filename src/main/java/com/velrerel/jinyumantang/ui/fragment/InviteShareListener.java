/*
 * Carries out the four actions of a share menu for IntegralFragment by mapping the ShareListener
 * callbacks onto targets: onSave and onDelete open WXShareEntryActivity with share type 0 or 1,
 * onEdit shares to QQ and onClose to Qzone through the fragment's tencent client. Each action
 * first checks that the target app's package is installed, and otherwise shows a toast naming the
 * app. Title and summary come from the constructor, while the URL is read from
 * fragment.currentShareUrl at each call. QQ and Qzone results come back through
 * InviteQqShareListener and InviteQzoneShareListener.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.velrerel.jinyumantang.App;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.common.FragmentUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.ui.callback.ShareListener;
import com.velrerel.jinyumantang.wxapi.WXShareEntryActivity;

import java.util.ArrayList;

/**
 * 介绍:分享到微信、朋友圈、qq、qq空间
 **/
class InviteShareListener implements ShareListener {
    /**
     * Supplies the activity for intents and package checks, the context for toasts, the tencent
     * client and the current URL.
     */
    final IntegralFragment fragment ;
    final String title ;
    final String summary ;
    /**
     * Title and summary are fixed per instance. The target URL is read from
     * fragment.currentShareUrl at each call, so a later change to it is picked up.
     */
    InviteShareListener(IntegralFragment fragment,String title,String summary){
        this.fragment = fragment ;
        this.title = title ;
        this.summary = summary ;
    }

    @Override
    public void onSave() {
        // The share activity is launched only if the WeChat package is present. Otherwise only a
        // toast appears.
        if (FragmentUtil.isPackageInstalled(fragment.getActivity(),"com.tencent.mm")) {
            // The share details travel to WXShareEntryActivity as intent extras under ApiConstants
            // keys.
            Intent intent = new Intent(fragment.getActivity(), WXShareEntryActivity.class);
            // onSave and onDelete differ only in this share type value: 0 here, 1 there.
            intent.putExtra(ApiConstants.wxShareTypeKey, 0);
            intent.putExtra(ApiConstants.shareWechatUrlKey, fragment.currentShareUrl);
            intent.putExtra(ApiConstants.shareWechatTitleKey, title);
            intent.putExtra(ApiConstants.shareWechatDescriptionKey, summary);
            fragment.getActivity().startActivity(intent);
        }else{
            ToastUtil.showText(fragment.getContext(),"请先安装：微信");
        }
    }

    @Override
    public void onDelete() {
        if(FragmentUtil.isPackageInstalled(fragment.getActivity(),"com.tencent.mm")) {
            Intent intent = new Intent(fragment.getActivity(), WXShareEntryActivity.class);
            intent.putExtra(ApiConstants.wxShareTypeKey, 1);
            intent.putExtra(ApiConstants.shareWechatUrlKey, fragment.currentShareUrl);
            intent.putExtra(ApiConstants.shareWechatTitleKey, title);
            intent.putExtra(ApiConstants.shareWechatDescriptionKey, summary);
            fragment.getActivity().startActivity(intent);
        }else{
            ToastUtil.showText(fragment.getContext(),"请先安装：微信");
        }
    }

    @Override
    public void onEdit() {
        // QQ must be installed before shareToQQ is called. Otherwise only a toast is shown.
        if(FragmentUtil.isPackageInstalled(fragment.getActivity(),"com.tencent.mobileqq")) {
            Bundle shareParams = new Bundle();
            // req_type 1 with title, summary and targetUrl is the same bundle shape that onClose
            // sends to Qzone; that one adds imageUrl instead of appName.
            shareParams.putInt("req_type", 1);
            shareParams.putString("title", title);
            shareParams.putString("summary", summary);
            shareParams.putString("targetUrl", fragment.currentShareUrl);
            // The app name sent is this app's own package name.
            shareParams.putString("appName", App.getInstance().getPackageName());
            // A new listener is made per share. It reaches the fragment through this instance for
            // its toasts.
            fragment.tencent.shareToQQ(fragment.getActivity(), shareParams, new InviteQqShareListener(this));
        }else{
            ToastUtil.showText(fragment.getContext(),"请先安装：QQ");
        }
    }

    @Override
    public void onClose() {
        // Qzone is gated on the QQ package, as in onEdit, and shows the same QQ toast when it is
        // missing.
        if (FragmentUtil.isPackageInstalled(fragment.getActivity(),"com.tencent.mobileqq")) {
            final Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", summary);
            params.putString("targetUrl", fragment.currentShareUrl);
            // An empty image list is passed, so the Qzone share carries no image URLs.
            params.putStringArrayList("imageUrl", new ArrayList<String>());
            // As with QQ, a fresh listener is built for each Qzone share and reaches this
            // instance's fragment for its toasts.
            fragment.tencent.shareToQzone(fragment.getActivity(), params, new InviteQzoneShareListener(this));
        }else{
            ToastUtil.showText(fragment.getContext(),"请先安装：QQ");
        }
    }
}
