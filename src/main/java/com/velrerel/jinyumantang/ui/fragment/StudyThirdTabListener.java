/*
 * Reacts to a tab choice in StudyFragment's third tab row: it sets the fragment's categoryId from
 * the matching child title, resets the page and reloads the article list. Reselect and unselect do
 * nothing.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.design.widget.TabLayout;

import com.velrerel.jinyumantang.bean.StudyTitleBean;

class StudyThirdTabListener implements TabLayout.OnTabSelectedListener {
    final StudyFragment fragment;

    StudyThirdTabListener(StudyFragment studyFragment) {
        super();
        this.fragment = studyFragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The chosen child is looked up by two indexes: the selection in secondTab picks the
        // group, and this tab's position picks the child within that group.
        StudyTitleBean.ChildrenBeanX.ChildrenBean children = fragment.childTitles.get(fragment.secondTab.getSelectedTabPosition()).getChildren().get(tab.getPosition());
        // The id is stored on the fragment as well as passed to loadArticles, so the fragment's
        // state matches the list being loaded.
        fragment.categoryId = children.getId();
        // Page goes back to 1 so the new category starts from its first page.
        fragment.page = 1;
        this.fragment.loadArticles(false, fragment.categoryId);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
