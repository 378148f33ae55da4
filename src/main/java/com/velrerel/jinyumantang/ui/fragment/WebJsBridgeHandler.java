/*
 * Dispatches JSON messages posted through the JS bridge by the page in WebFragment. The raw data
 * is logged and parsed into an H5BackBean, and its action picks the branch. "back" closes the page
 * through popBackOrFinish, first setting an activity result for article URLs. "login" runs
 * FragmentUtil.checkLogin. "share" opens the share dialog with a ShareActionListener carrying the
 * message's url, title and summary. Other actions do nothing, and the bridge callback is not
 * invoked.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.bean.H5BackBean;
import com.velrerel.jinyumantang.common.DialogHelper;
import com.velrerel.jinyumantang.common.FragmentUtil;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.Logger;
import com.velrerel.jinyumantang.widget.jsbridge.JsBridgeCallback;
import com.velrerel.jinyumantang.widget.jsbridge.JsBridgeHandler;

class WebJsBridgeHandler implements JsBridgeHandler {
    final WebFragment webFragment;

    WebJsBridgeHandler(WebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public void handle(String data, JsBridgeCallback callback) {
        Logger.logDebug("WebFragment------------", data);
        H5BackBean backBean = JsonUtil.fromJson(data, H5BackBean.class);
        if (backBean.getAction().equals("back")) {
            // Only URLs containing "article" return counts to the calling screen; other pages
            // close without setting a result.
            if (this.webFragment.url.contains("article")) {
                Intent intent = new Intent();
                intent.putExtra(ApiConstants.positionKey, this.webFragment.position);
                // Each count arrives as a string and defaults to 0 when null or empty. For
                // example, likeCount "12" becomes 12 and "" becomes 0; hasCollected and hasLiked
                // follow the same rule.
                intent.putExtra("likeCount", TextUtils.isEmpty(backBean.getLikeCount()) ? 0 : Integer.parseInt(backBean.getLikeCount()));
                intent.putExtra("commentCount", TextUtils.isEmpty(backBean.getCommentCount()) ? 0 : Integer.parseInt(backBean.getCommentCount()));
                intent.putExtra("hasCollected", TextUtils.isEmpty(backBean.getHasCollected()) ? 0 : Integer.parseInt(backBean.getHasCollected()));
                intent.putExtra("hasLiked", !TextUtils.isEmpty(backBean.getHasLiked()) ? Integer.parseInt(backBean.getHasLiked()) : 0);
                // The caller receives the item position with its updated counts.
                this.webFragment.getActivity().setResult(Activity.RESULT_OK, intent);
            }
            // This runs after setResult, so any finish it triggers carries the result set above.
            this.webFragment.popBackOrFinish();
        } else if (backBean.getAction().equals("login")) {
            FragmentUtil.checkLogin(this.webFragment.getContext());
        } else if (backBean.getAction().equals("share")) {
            String url = backBean.getUrl();
            String title = backBean.getTitle();
            String summary = backBean.getSummary();
            DialogHelper.showShareDialog(this.webFragment.getContext(), new ShareActionListener(this, url, title, summary));
        }
    }
}
