/*
 * Fills each banner slide: for a BannerBean model it loads the bean's image into the slide view
 * through ImageUtil, with a corner radius of 20. Models of any other type leave the view
 * unchanged.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.velrerel.jinyumantang.bean.BannerBean;
import com.velrerel.jinyumantang.common.ImageUtil;
import com.stx.xhb.xbanner.XBanner;

class BannerImageLoader implements XBanner.XBannerAdapter {

    final StudyFragment fragment;

    BannerImageLoader(StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        if (model instanceof BannerBean) {
            BannerBean bannerBean = (BannerBean) model;
            // The cast requires the slide view to be an ImageView.
            ImageUtil.loadRounded(fragment.getContext(), bannerBean.getImage(), (ImageView) view, 20);
        }
    }
}
