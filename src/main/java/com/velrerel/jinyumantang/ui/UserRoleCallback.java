/*
 * Reads the user's roles and asks MainActivity to check pending items: type 0 for the
 * content-review role "内容审核" and type 1 for the content-approval role "内容审批".
 */
package com.velrerel.jinyumantang.ui;

import com.alibaba.fastjson.JSON;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.UserRole;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

class UserRoleCallback implements NetworkCallback {

    final MainActivity activity;

    UserRoleCallback(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(ApiResult apiResult) {
        // A failed cast or parse, or a null data, is swallowed here, so a malformed response shows
        // nothing.
        try{
            UserRole userRole=JSON.parseObject(((RequestParams) apiResult.data).toString(),UserRole.class);
            // Roles are checked in order, so a user holding both gets only checkPendingReviews(0); any
            // other role set shows nothing.
            if(userRole.getRoles()!=null&&userRole.getRoles().size()>0){
                if(userRole.getRoles().contains("内容审核")){
                    activity.checkPendingReviews(0);
                }else if(userRole.getRoles().contains("内容审批")){
                    activity.checkPendingReviews(1);
                }
            }
        }catch (Exception e){
        }
    }

    @Override
    public void onServerError(int i, String msg) {
        // Server errors are ignored, and no review check starts.
        return;
    }
}
