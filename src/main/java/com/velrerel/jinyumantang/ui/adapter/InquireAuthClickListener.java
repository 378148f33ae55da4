/*
 * Opens WebActivity on an H5 URL built from the base URL, the stored token, the adapter mode and
 * the inquiry id.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.bean.Inquire;
import com.velrerel.jinyumantang.ui.WebActivity;

class InquireAuthClickListener implements View.OnClickListener {
    final CommonListAdapter adapter;
    final Inquire inquire;

    InquireAuthClickListener(CommonListAdapter adapter, Inquire data) {
        this.adapter=adapter;
        inquire=data;
    }

    @Override
    public void onClick(View v) {
        // The mode comes from the adapter at click time, so changing the adapter's mode affects
        // rows that are already bound.
        String url=ApiConstants.h5BaseUrl+"authInquire?token="+UserManager.getInstance().getPreferences().getString("token")+"&type="+adapter.mode+"&id="+inquire.getId();
        Intent intent=new Intent(adapter.activity, WebActivity.class);
        intent.putExtra(ApiConstants.urlExtraKey,url);
        adapter.activity.startActivity(intent);
    }
}
