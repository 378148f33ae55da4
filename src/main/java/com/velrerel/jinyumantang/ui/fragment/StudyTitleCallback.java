/*
 * Turns the course-category reply into the study fragment's first-level tabs. On success it stops
 * the refresh spinner, replaces the fragment's titles list with parsed beans, and marks a
 * top-level title as default when any of its children is. It then rebuilds the tabs and selects
 * one. On error it stops the spinner and shows the message if a context is still attached.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.text.TextUtils;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.json.JsonArrayReader;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.bean.StudyTitleBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

class StudyTitleCallback implements NetworkCallback {
    private final StudyFragment fragment;

    StudyTitleCallback(StudyFragment studyFragment) {
        fragment = studyFragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // A reply after the fragment's view is gone has nothing to fill.
        if (fragment.refreshLayout == null) {
            return;
        }
        fragment.refreshLayout.setRefreshing(false);
        if (!TextUtils.isEmpty(result.data.toString())) {
            // The reply data is treated as a JSON array whose entries are objects, and each entry
            // is parsed into a StudyTitleBean.
            JsonArrayReader reader = JsonArrayReader.class.cast(result.data);
            //清除一级标题数据
            fragment.titles.clear();
            for (int i = 0; i < reader.size(); i++) {
                RequestParams data = (RequestParams) reader.get(i);
                StudyTitleBean bean = JsonUtil.fromJson(data.toString(), StudyTitleBean.class);
                fragment.titles.add(bean);
            }
            // Example: if the second title's third child has isDefault 1, the second title also
            // gets isDefault 1, and its inner loop stops there.
            for (int i = 0; i < fragment.titles.size(); i++) {
                for (int j = 0; j < fragment.titles.get(i).getChildren().size(); j++) {
                    if (fragment.titles.get(i).getChildren().get(j).getIsDefault() == 1) {
                        fragment.titles.get(i).setIsDefault(1);
                        break;
                    }
                }
            }
            fragment.firstTab.removeAllTabs();
            fragment.addFirstLevelTabs(fragment.firstTab, fragment.titles);
            //让一级标题显示默认数据
            if (fragment.firstTab.getTabCount() > 0) {
                // Tab 0 is selected first, and then each default title in turn; with no default
                // the first tab stays selected, and with several defaults the last one wins.
                fragment.firstTab.getTabAt(0).select();
                for (int i = 0; i < fragment.titles.size(); i++) {
                    if (fragment.titles.get(i).getIsDefault() == 1) {
                        fragment.firstTab.getTabAt(i).select();
                    }
                }
            }
        }
    }

    @Override
    public void onServerError(int code, String errMsg) {
        if (fragment.refreshLayout == null) {
            return;
        }
        fragment.refreshLayout.setRefreshing(false);
        if (fragment.getContext() != null)
            ToastUtil.showTextShort(fragment.getContext(), errMsg);
    }
}
