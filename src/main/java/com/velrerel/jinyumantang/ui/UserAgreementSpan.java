/*
 * A clickable span that opens WebActivity at the userAgreement page under h5BaseUrl.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;

class UserAgreementSpan extends ClickableSpan {

    final RegisterActivity activity;

    UserAgreementSpan(RegisterActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent=new Intent(activity,WebActivity.class);
        intent.putExtra(ApiConstants.urlExtraKey,ApiConstants.h5BaseUrl+"userAgreement");
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so ClickableSpan's default link colour is not applied, and only the
        // underline is set.
        ds.setUnderlineText (true);
    }
}
