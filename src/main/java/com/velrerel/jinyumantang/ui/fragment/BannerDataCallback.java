/*
 * Takes the banner reply for StudyFragment and parses the text of result.data with Gson into
 * BannerBean items. The fragment's banners list is replaced with these items and handed to
 * homeBanner with the item_banner_image layout. A server error is shown as a short toast, but only
 * while the fragment still has a context.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.BannerBean;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

import java.util.List;

class BannerDataCallback implements NetworkCallback {

    final StudyFragment fragment;

    BannerDataCallback(StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // A reply after the fragment's view is gone has nothing to fill.
        if (fragment.homeBanner == null) {
            return;
        }
        // An empty data string leaves the banners already shown untouched.
        if (!TextUtils.isEmpty(result.data.toString())) {
            Gson gson = new Gson();
            List<BannerBean> bannerBeans = gson.fromJson(result.data.toString(),
                    new BannerListTypeToken(this).getType());
            // An empty or null parse also keeps the previous banners instead of clearing them.
            if (bannerBeans != null && bannerBeans.size() > 0) {
                fragment.banners.clear();
                fragment.banners.addAll(bannerBeans);
                // Auto-play is turned on only for two or more slides, so a single slide stays
                // still.
                fragment.homeBanner.setAutoPlayAble(fragment.banners.size() > 1);
                fragment.homeBanner.setIsClipChildrenMode(true);
                fragment.homeBanner.setBannerData(R.layout.item_banner_image, fragment.banners);
            }
        }
    }

    @Override
    public void onServerError(int code, String msg) {
        if (fragment.getContext() != null) {
            ToastUtil.showTextShort(fragment.getContext(), msg);
        }
    }
}
