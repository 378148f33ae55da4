/*
 * Opens CommonListActivity when clicked, with a commonType extra chosen from the owning
 * ReviewAlertCallback's request path: 1 for the waiting-review path, and 0 for any other path,
 * including the waiting-approve one.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;

class CommonListClickListener implements View.OnClickListener {

    final ReviewAlertCallback owner;

    CommonListClickListener(ReviewAlertCallback owner){
        this.owner=owner;
    }
    @Override
    public void onClick(View view) {
        if(ApiConstants.listWaitingReviewPath.equals(owner.type)){
            Intent intent=new Intent(owner.activity, CommonListActivity.class);
            intent.putExtra("commonType",1);
            owner.activity.startActivity(intent);
        }else{
            Intent intent=new Intent(owner.activity, CommonListActivity.class);
            intent.putExtra("commonType",0);
            owner.activity.startActivity(intent);
        }
    }
}
