/*
 * Shows the fragment's back-to-top button while the scroll view is below its top, keeping a
 * running sum of scroll deltas in the fragment.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.view.View;

class BackTopScrollListener implements View.OnScrollChangeListener {
    private final StudyFragment fragment;

    BackTopScrollListener(StudyFragment studyFragment) {
        fragment = studyFragment;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Example: scrolling from 0 to 300 adds 300 and shows the button; scrolling back adds
        // -300, which brings the sum to 0 and hides it.
        fragment.scrollOffset += scrollY - oldScrollY;
        if (fragment.scrollOffset>0)
            fragment.ivBackTop.setVisibility(View.VISIBLE);
        else
            fragment.ivBackTop.setVisibility(View.GONE);
    }
}
