/*
 * Pull-to-refresh handler for StudyFragment. If no titles are loaded yet it only reloads titles
 * and banners. Otherwise it resets page to 1 and reloads either interests for courseCategory or
 * articles for categoryId, depending on useSelectedCategory.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class StudyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final StudyFragment fragment;

    StudyRefreshListener(StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.titles.size() <= 0) {
            fragment.loadTitles();
            fragment.loadBanners();
            return;
        }
        // page goes back to 1 before either load call runs.
        fragment.page = 1;
        if (fragment.useSelectedCategory) {
            fragment.loadInterests(fragment.courseCategory, false);
        } else {
            fragment.loadArticles(false, fragment.categoryId);
        }
    }
}
