/*
 * Reacts to a first-level tab choice in the study fragment by choosing the list adapter and data
 * for it, writing into the fragment's shared fields. A tab with children shows the second-level
 * tab row filled from those children. A childless tab hides the second and third rows, then either
 * loads the category's interests into a news list (type 1) or loads page 1 of articles for its id.
 * The fragment's titles must already be loaded; with none, a selection does nothing.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.StudyTitleBean;
import com.velrerel.jinyumantang.ui.adapter.ArticleAdapter;
import com.velrerel.jinyumantang.ui.adapter.NewsAdapter;

import java.util.List;

class StudyFirstTabListener implements TabLayout.OnTabSelectedListener {
    final StudyFragment outer;

    StudyFirstTabListener(StudyFragment studyFragment) {
        this.outer = studyFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (outer.titles != null && outer.titles.size() > 0) {
            int position = tab.getPosition();

            // The tab index is used directly as an index into titles, so the tabs must have been
            // built in titles order.
            final StudyTitleBean bean = outer.titles.get(position);
            final List<StudyTitleBean.ChildrenBeanX> childrenBeanXList = bean.getChildren();
            if (childrenBeanXList != null && childrenBeanXList.size() > 0) {
                //the selected tab has second level tabs
                outer.articleAdapter = new ArticleAdapter(outer.getContext(), outer.articles);
                // Items in this list open through ArticleOpenListener, not through
                // ArticleItemClickListener as in the childless branch below.
                outer.articleAdapter.setOnItemClickListener(new ArticleOpenListener(this, bean));
                outer.studyRecycle.setAdapter(outer.articleAdapter);

                outer.secondTab.setVisibility(View.VISIBLE);
                // Tabs left over from the previously chosen first-level tab are cleared before the
                // new children are added.
                outer.secondTab.removeAllTabs();
                outer.addSecondLevelTabs(outer.secondTab, childrenBeanXList);

                if (outer.secondTab.getTabCount() > 0) {
                    //选中默认的标签
                    for (int i = 0; i < childrenBeanXList.size(); i++) {
                        // Only the first child with isDefault 1 is selected, on the premise that
                        // tab i matches child i. If no child is marked, the selection stays
                        // wherever adding the tabs left it.
                        if (childrenBeanXList.get(i).getIsDefault() == 1) {
                            outer.secondTab.getTabAt(i).select();
                            break;
                        }
                    }

                    // The first child of a TabLayout is its tab strip. Dividers appear only
                    // between tabs, with 40 px padding.
                    LinearLayout slidingTabStrip = (LinearLayout) outer.secondTab.getChildAt(0);
                    slidingTabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                    slidingTabStrip.setDividerDrawable(ContextCompat.getDrawable(outer.getActivity(),
                            R.drawable.tab_stub_divider));
                    slidingTabStrip.setDividerPadding(40);
                }

                // useSelectedCategory is true only for the type-1 news list set up below.
                outer.useSelectedCategory = false;
            } else {
                outer.secondTab.setVisibility(View.GONE);
                outer.thirdTab.setVisibility(View.GONE);

                if (bean.getType() == 1) {
                    outer.courseCategory = bean.getId();
                    // Both childless branches reset page to 1, so every load starts from the first
                    // page of the new category.
                    outer.page = 1;
                    outer.loadCategoryInterests(outer.courseCategory);
                    outer.newsAdapter = new NewsAdapter(outer.getContext(), outer.interests, bean);
                    outer.studyRecycle.setAdapter(outer.newsAdapter);
                    outer.useSelectedCategory = true;
                } else {
                    outer.useSelectedCategory = false;

                    outer.articleAdapter = new ArticleAdapter(outer.getContext(), outer.articles);
                    outer.articleAdapter.setOnItemClickListener(new ArticleItemClickListener(this, bean));
                    outer.studyRecycle.setAdapter(outer.articleAdapter);
                    outer.categoryId = bean.getId();
                    outer.page = 1;
                    outer.loadArticles(false, outer.categoryId);
                }
            }

            // firstLoad stays true while only tab 0 has been chosen, and turns false for good once
            // any other tab is selected.
            if (outer.firstLoad) {
                if (tab.getPosition() != 0) {
                    outer.firstLoad = false;
                }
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
