/*
 * Carries the List<BannerBean> generic type for Gson parsing and keeps a reference to the
 * BannerDataCallback that created it.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.velrerel.jinyumantang.bean.BannerBean;

import java.util.List;

class BannerListTypeToken extends TypeToken<List<BannerBean>> {
    final BannerDataCallback owner;

    BannerListTypeToken(BannerDataCallback callback) {
        super();
        this.owner = callback;
    }
}
