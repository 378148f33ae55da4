/*
 * The error page's retry button reloads the web view, and the page-start callback then removes the
 * error page.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final WebFragment fragment;

    RetryClickListener(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewWeb.reload();
    }
}
