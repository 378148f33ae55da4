/*
 * Handles a second-level tab choice. It reloads childTitles from the currently selected
 * first-level tab, then either fills the third-level tab row from the chosen child's children or,
 * for a childless child, loads page 1 of articles for that child's id. It does nothing when the
 * first-level tab has no children.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.velrerel.jinyumantang.bean.StudyTitleBean;

import java.util.List;

class StudySecondTabListener implements TabLayout.OnTabSelectedListener {
    final StudyFragment outer;

    StudySecondTabListener(StudyFragment studyFragment) {
        this.outer = studyFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // titles is read without a null check, so the first-level titles must be loaded before any
        // second-level tab is selected.
        outer.childTitles = outer.titles.get(outer.firstTab.getSelectedTabPosition()).getChildren();

        if (outer.childTitles != null && outer.childTitles.size() > 0) {
            StudyTitleBean.ChildrenBeanX childrenBeanX = outer.childTitles.get(position);
            final List<StudyTitleBean.ChildrenBeanX.ChildrenBean> childrenBeanList = childrenBeanX.getChildren();
            if (childrenBeanList != null && childrenBeanList.size() > 0) {
                //the second tab has child tab
                outer.thirdTab.setVisibility(View.VISIBLE);
                outer.thirdTab.removeAllTabs();
                outer.addThirdLevelTabs(outer.thirdTab, childrenBeanList);
            } else {
                outer.thirdTab.setVisibility(View.GONE);
                //get news data
                outer.categoryId = childrenBeanX.getId();
                outer.page = 1;
                outer.loadArticles(false, outer.categoryId);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
