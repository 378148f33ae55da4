/*
 * Opens ExternalUrlActivity for an extended item. It passes an H5 URL built from the base URL,
 * stored token, adapter mode and item id, plus the whole item serialised to JSON by fastjson.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.bean.Extended;
import com.velrerel.jinyumantang.ui.ExternalUrlActivity;

class ExtendedAuthClickListener implements View.OnClickListener {
    final CommonListAdapter adapter;
    final Extended extended;

    ExtendedAuthClickListener(CommonListAdapter adapter, Extended data) {
        this.adapter=adapter;
        extended=data;
    }

    @Override
    public void onClick(View v) {
        String url=ApiConstants.h5BaseUrl+"authExtended?token="+UserManager.getInstance().getPreferences().getString("token")+"&type="+adapter.mode+"&id="+extended.getId();
        Intent intent=new Intent(adapter.activity, ExternalUrlActivity.class);
        intent.putExtra("extendInfo", com.alibaba.fastjson.JSON.toJSONString(extended));
        // The carousel listener uses the same contentType and type keys, but sends "carousel" here
        // instead.
        intent.putExtra("contentType", "extended");
        intent.putExtra("type", adapter.mode);
        intent.putExtra(ApiConstants.urlExtraKey,url);
        adapter.activity.startActivity(intent);
    }
}
