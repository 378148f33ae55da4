/*
 * On click, opens the plan authorisation page in WebActivity, using a URL built from the H5 base
 * address, the stored login token, the adapter's mode and the plan's id.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.velrerel.jinyumantang.bean.Plan;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.ui.WebActivity;

class AuthPlanClickListener implements View.OnClickListener {
    final CommonListAdapter adapter;
    final Plan plan;

    AuthPlanClickListener(CommonListAdapter commonListAdapter, Plan plan) {
        this.adapter = commonListAdapter;
        this.plan = plan;
    }

    @Override
    public void onClick(View view) {
        // Values are appended as they are, in the order token, then type from adapter.mode, then
        // id; for example mode 2 and plan id 15 end the URL with "&type=2&id=15".
        String url = ApiConstants.h5BaseUrl + "authPlan?token=" +
                UserManager.getInstance().getStorage().getString("token") +
                "&type=" + this.adapter.mode +
                "&id=" + this.plan.getId();
        Intent intent = new Intent(this.adapter.activity, WebActivity.class);
        intent.putExtra(ApiConstants.urlExtraKey, url);
        this.adapter.activity.startActivity(intent);
    }
}
