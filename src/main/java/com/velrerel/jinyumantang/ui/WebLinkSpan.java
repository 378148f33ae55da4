/*
 * Clickable text span on the splash screen that opens WebActivity with the privacy policy address.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;

class WebLinkSpan extends ClickableSpan {
    final SplashActivity activity;

    WebLinkSpan(SplashActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view) {
        Intent linkWeb = new Intent(activity, WebActivity.class);
        linkWeb.putExtra(ApiConstants.urlExtraKey, ApiConstants.privacyPolicyUrl);
        activity.startActivity(linkWeb);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the span also skips ClickableSpan's default link colour and
        // keeps the surrounding text colour.
        ds.setUnderlineText(false);
    }
}
