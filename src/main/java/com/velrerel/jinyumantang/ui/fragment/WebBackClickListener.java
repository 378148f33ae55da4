/*
 * Click handler for a back control on WebFragment that lets the fragment consume back first and
 * leaves the page only otherwise.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
    final WebFragment webFragment;

    WebBackClickListener(WebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment is popped or finished only when handleBackPressed reports that back was not
        // handled.
        if (!this.webFragment.handleBackPressed()) {
            this.webFragment.popBackOrFinish();
        }
    }
}
