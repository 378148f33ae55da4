/*
 * Opens the detail screen for the item chosen by ReviewAlertCallback. A carousel goes to
 * ExternalUrlActivity with its fields, an extended item goes to ExternalUrlActivity as JSON, and
 * anything else goes to WebActivity with the built URL. ReviewAlertCallback sets extended only
 * when no URL exists yet, and carousel always brings a URL, so at most one of the two is non-null.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.bean.Carousel;
import com.velrerel.jinyumantang.bean.Extended;

class ReviewItemClickListener implements View.OnClickListener {
    final ReviewAlertCallback owner;
    final Carousel carousel;
    final Extended extended;
    final String url;

    ReviewItemClickListener(ReviewAlertCallback owner, Carousel carousel, Extended extended, String url){
        this.owner=owner;
        this.carousel=carousel;
        this.extended=extended;
        this.url=url;
    }

    @Override
    public void onClick(View view) {
        if(carousel!=null){
            Intent intent=new Intent(owner.activity,ExternalUrlActivity.class);
            // Null name, image and url become "", so these string extras are never null.
            intent.putExtra("courseTitle",carousel.getName()==null?"":carousel.getName());
            intent.putExtra("courseImageUrl1",carousel.getImage()==null?"":carousel.getImage());
            intent.putExtra("contentId",carousel.getId());
            intent.putExtra("contentType","carousel");
            intent.putExtra("type", owner.reviewType == 0 ? "review" : "approve");
            intent.putExtra("courseExternalUrl",carousel.getUrl()!=null?carousel.getUrl():"");
            // Here urlExtraKey carries owner.type, the request path the alert was loaded from.
            intent.putExtra(ApiConstants.urlExtraKey, owner.type);
            owner.activity.startActivity(intent);
        }else if(extended!=null){
            Intent intent=new Intent(owner.activity,ExternalUrlActivity.class);
            intent.putExtra("extendInfo",JSON.toJSONString(extended));
            intent.putExtra("contentType","extended");
            intent.putExtra("type", owner.reviewType == 0 ? "review" : "approve");
            // Here urlExtraKey carries the authExtended URL built in ReviewAlertCallback.
            intent.putExtra(ApiConstants.urlExtraKey, url);
            owner.activity.startActivity(intent);
        }else{
            // Reached for plan, course, inquire, quiz and quizGame items, and for a carousel that
            // did not supply the URL.
            Intent intent=new Intent(owner.activity,WebActivity.class);
            intent.putExtra(ApiConstants.urlExtraKey, url);
            owner.activity.startActivity(intent);
        }
    }
}
