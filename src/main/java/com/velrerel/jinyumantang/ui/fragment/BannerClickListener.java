/*
 * Handles a tap on a slide of the study fragment's banner and opens the slide's url in
 * WebActivity, passing the slide's name and share flag. A tap does nothing unless the user passes
 * the login check and the slide has a url. Urls that contain "article" are passed unchanged,
 * together with an articleId read from the query string. Any other url has the stored token
 * appended as a query parameter.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.bean.BannerBean;
import com.velrerel.jinyumantang.common.FragmentUtil;
import com.velrerel.jinyumantang.ui.WebActivity;
import com.stx.xhb.xbanner.XBanner;

class BannerClickListener implements XBanner.OnItemClickListener {

    final StudyFragment fragment;

    BannerClickListener(StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        if (model instanceof BannerBean) {
            BannerBean bannerBean = (BannerBean) model;
            // When checkLogin returns false the tap is dropped and nothing opens.
            if (!FragmentUtil.checkLogin(fragment.getContext())) {
                return;
            }
            // A null or empty url opens nothing.
            if (!TextUtils.isEmpty(bannerBean.getUrl())) {
                Intent intent = new Intent(fragment.getContext(), WebActivity.class);
                intent.putExtra(ApiConstants.webTitleExtraKey, bannerBean.getName());
                intent.putExtra(ApiConstants.shareFlagExtraKey, bannerBean.getAbleShare());
                if (bannerBean.getUrl().contains("article")) {
                    intent.putExtra(ApiConstants.urlExtraKey, bannerBean.getUrl());
                    // take the articleId value from the url's query string
                    String articleId = "";
                    if (bannerBean.getUrl().contains("?")) {
                        String[] str = bannerBean.getUrl().split("\\?");
                        if (str.length > 1) {
                            String para = str[1];
                            if (para.contains("articleId") && para.contains("=")) {
                                // Example: for "x?a=1&articleId=42&b=2", para is
                                // "a=1&articleId=42&b=2". The substring from articleId is
                                // "articleId=42&b=2", and splitting on "=" or "&" gives
                                // ["articleId","42","b","2"], so strs[1] is "42".
                                String[] strs = para.substring(para.indexOf("articleId")).split("[=&]");
                                if (strs.length > 1) {
                                    articleId = strs[1];
                                }
                            }
                        }
                    }
                    // With no articleId found, the course id extra is left unset and only the url
                    // is passed.
                    if (!TextUtils.isEmpty(articleId)) {
                        intent.putExtra(ApiConstants.courseIdExtraKey, Integer.valueOf(articleId));
                    }
                } else {
                    // The separator depends on whether a query already exists. For example,
                    // "page?x=1" becomes "page?x=1&token=T" and "page" becomes "page?token=T".
                    if (bannerBean.getUrl().contains("?")) {
                        String url = bannerBean.getUrl() + "&token=" + UserManager.getInstance().getPreferences().getString("token");
                        intent.putExtra(ApiConstants.urlExtraKey, url);
                    } else {
                        String url = bannerBean.getUrl() + "?token=" + UserManager.getInstance().getPreferences().getString("token");
                        intent.putExtra(ApiConstants.urlExtraKey, url);
                    }
                }
                fragment.startActivity(intent);
            }
        }
    }
}
