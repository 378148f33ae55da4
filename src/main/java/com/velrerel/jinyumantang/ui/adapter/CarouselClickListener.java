/*
 * Opens a carousel entry when it is tapped. An H5 URL is always built from the base URL, the
 * stored token, the adapter mode and the carousel id. If the carousel has its own URL,
 * ExternalUrlActivity starts with the title, image, id, mode and that URL as extras, alongside the
 * H5 URL. Otherwise WebActivity opens the H5 URL alone.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.bean.Carousel;
import com.velrerel.jinyumantang.ui.ExternalUrlActivity;
import com.velrerel.jinyumantang.ui.WebActivity;

class CarouselClickListener implements View.OnClickListener {
    final CommonListAdapter adapter;
    final Carousel carousel;

    CarouselClickListener(CommonListAdapter adapter, Carousel data) {
        this.adapter=adapter;
        carousel=data;
    }

    @Override
    public void onClick(View v) {
        // Built before the branch because both target activities receive it under the same extra
        // key; the values are concatenated without encoding.
        String url = ApiConstants.h5BaseUrl + "authCarousel?token=" + UserManager.getInstance().getPreferences().getString("token") + "&type=" + adapter.mode + "&id=" + carousel.getId();

        if (!TextUtils.isEmpty(carousel.getUrl())) {
            Intent intent = new Intent(adapter.activity, ExternalUrlActivity.class);
            // A null name, image or URL becomes an empty string, so these extras are never null.
            String courseTitle = "";
            if (carousel.getName() != null) {
                courseTitle = carousel.getName();
            }

            String courseImageUrl1 = "";
            if (carousel.getImage() != null) {
                courseImageUrl1 = carousel.getImage();
            }

            int contentId = carousel.getId();
            // Fixed value for this listener; the extended listener sends a different value under
            // the same key.
            String contentType = "carousel";

            String type = adapter.mode;

            String courseExternalUrl = "";

            if (carousel.getUrl() != null) {
                courseExternalUrl = carousel.getUrl();
            }

            intent.putExtra("courseTitle", courseTitle);
            intent.putExtra("courseImageUrl1", courseImageUrl1);
            intent.putExtra("contentId", contentId);
            intent.putExtra("contentType", contentType);
            intent.putExtra("type", type);
            intent.putExtra("courseExternalUrl", courseExternalUrl);

            intent.putExtra(ApiConstants.urlExtraKey, url);
            adapter.activity.startActivity(intent);

        } else {

            Intent intent = new Intent(adapter.activity, WebActivity.class);
            intent.putExtra(ApiConstants.urlExtraKey, url);
            adapter.activity.startActivity(intent);
        }
    }
}
