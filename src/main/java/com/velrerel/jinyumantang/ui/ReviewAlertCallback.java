/*
 * Builds the pending-items alert shown on MainActivity. The response is parsed into a ReviewBean,
 * and item counts from every category are summed. Title and detail URL come from the first
 * non-empty category in the fixed order plan, carousel, course, inquire, quiz, quizGame, extended.
 * A dialog then shows the total, with "查看更多" handled by CommonListClickListener and "查看详情" by
 * ReviewItemClickListener. Server errors are ignored.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.Carousel;
import com.velrerel.jinyumantang.bean.Extended;
import com.velrerel.jinyumantang.bean.ReviewBean;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;
import com.release.alert.AlertBuilder;

class ReviewAlertCallback implements NetworkCallback {
    final MainActivity activity;
    final String type;
    final int reviewType;

    ReviewAlertCallback(MainActivity activity, String type, int reviewType){
        this.activity=activity;
        this.type=type;
        this.reviewType=reviewType;
    }
    @Override
    public void onSuccess(ApiResult apiResult) {
        Object data=apiResult.data;
        if(data!=null&&data instanceof RequestParams){
            RequestParams rq=(RequestParams) data;

            ReviewBean reviewBean=null;
            // The steps below read reviewBean, which is set only for these two paths.
            if(ApiConstants.listWaitingApprovePath.equals(type)||ApiConstants.listWaitingReviewPath.equals(type)){
                reviewBean=JSON.parseObject(rq.toString(),ReviewBean.class);
            }
            String typeText="";
            // 0 maps to "review" and any other value to "approve", the same mapping
            // ReviewItemClickListener uses.
            if(reviewType==0){
                typeText="review";
            }else{
                typeText="approve";
            }

            // total counts every item, while title and url come from the first category that sets
            // them. Example: 2 plans and 3 courses give total 5, with the title and authPlan URL
            // of plan 0.
            int total=0;
            String title="";
            String url="";
            Carousel carousel=null;
            Extended extended=null;
            // Each URL is h5BaseUrl plus a category page, the user's token, typeText and the first
            // item's id. The blocks below repeat this pattern with their own page.
            if(reviewBean.getPlan()!=null&&reviewBean.getPlan().size()>0){
                total+=reviewBean.getPlan().size();
                title=reviewBean.getPlan().get(0).getName();
                url= ApiConstants.h5BaseUrl+"authPlan?token="+UserManager.getInstance().getUserInfo().getString("token")+"&type="+typeText+"&id="+reviewBean.getPlan().get(0).getId();
            }
            if(reviewBean.getCarousel()!=null&&reviewBean.getCarousel().size()>0){
                total+=reviewBean.getCarousel().size();
                if(TextUtils.isEmpty(title)){
                    title=reviewBean.getCarousel().get(0).getName();
                }
                if(TextUtils.isEmpty(url)){
                    url= ApiConstants.h5BaseUrl+"authCarousel?token="+UserManager.getInstance().getUserInfo().getString("token")+"&type="+typeText+"&id="+reviewBean.getCarousel().get(0).getId();
                    // carousel is kept only when it supplies the URL, that is, when there are no
                    // plans, so the click handler takes its carousel branch only then.
                    carousel=reviewBean.getCarousel().get(0);
                }
            }
            if(reviewBean.getCourse()!=null&&reviewBean.getCourse().size()>0){
                total+=reviewBean.getCourse().size();
                if(TextUtils.isEmpty(title)){
                    title=reviewBean.getCourse().get(0).getTitle();
                }
                if(TextUtils.isEmpty(url)){
                    url= ApiConstants.h5BaseUrl+"authCourse?token="+UserManager.getInstance().getUserInfo().getString("token")+"&type="+typeText+"&id="+reviewBean.getCourse().get(0).getId();
                }
            }
            if(reviewBean.getInquire()!=null&&reviewBean.getInquire().size()>0){
                total+=reviewBean.getInquire().size();
                if(TextUtils.isEmpty(title)){
                    title=reviewBean.getInquire().get(0).getTitle();
                }
                if(TextUtils.isEmpty(url)){
                    url= ApiConstants.h5BaseUrl+"authInquire?token="+UserManager.getInstance().getUserInfo().getString("token")+"&type="+typeText+"&id="+reviewBean.getInquire().get(0).getId();
                }
            }
            if(reviewBean.getQuiz()!=null&&reviewBean.getQuiz().size()>0){
                total+=reviewBean.getQuiz().size();
                if(TextUtils.isEmpty(title)){
                    title=reviewBean.getQuiz().get(0).getTitle();
                }
                if(TextUtils.isEmpty(url)){
                    url= ApiConstants.h5BaseUrl+"authQuiz?token="+UserManager.getInstance().getUserInfo().getString("token")+"&type="+typeText+"&id="+reviewBean.getQuiz().get(0).getId();
                }
            }
            if(reviewBean.getQuizGame()!=null&&reviewBean.getQuizGame().size()>0){
                total+=reviewBean.getQuizGame().size();
                if(TextUtils.isEmpty(title)){
                    title=reviewBean.getQuizGame().get(0).getName();
                }
                if(TextUtils.isEmpty(url)){
                    url= ApiConstants.h5BaseUrl+"authQuizGame?token="+UserManager.getInstance().getUserInfo().getString("token")+"&type="+typeText+"&id="+reviewBean.getQuizGame().get(0).getId();
                }
            }

            if(reviewBean.getExtended()!=null&&reviewBean.getExtended().size()>0){
                total+=reviewBean.getExtended().size();
                // The fixed title "要闻" replaces any earlier title, but url and extended are set
                // only when no earlier category set a URL. Example: 1 course and 1 extended give
                // total 5? No: total 2, title "要闻", authCourse URL, and extended null.
                title="要闻";
                if(TextUtils.isEmpty(url)){
                    extended=reviewBean.getExtended().get(0);
                    url= ApiConstants.h5BaseUrl+"authExtended?token="+UserManager.getInstance().getUserInfo().getString("token")+"&type="+typeText+"&id="+extended.getId();
                }
            }

            // With no items at all, no dialog appears.
            if(total>0){
                AlertBuilder alertBuilder=new AlertBuilder(activity);
                alertBuilder.builder();
                alertBuilder.setTitle("待审核提醒("+total+")");
                alertBuilder.setMessage(title);
                alertBuilder.setNegativeButton("查看更多",new CommonListClickListener(this));
                // The carousel, extended and url captured here decide which screen the details
                // button opens.
                alertBuilder.setPositiveButton("查看详情",new ReviewItemClickListener(this,carousel,extended,url));
                alertBuilder.show();
            }

        }
    }

    @Override
    public void onServerError(int i, String msg) {
    }
}
