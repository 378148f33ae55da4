/*
 * Acts on the option picked from a circle post's more-options list. Reporting opens a second list
 * of reasons. The two block choices post an id to their block endpoints, and their callbacks ask
 * the adapter's listener to refresh on success.
 */
package com.velrerel.jinyumantang.ui.adapter;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;
import com.velrerel.jinyumantang.common.DialogHelper;

import java.util.ArrayList;

class PostMoreOptionsListener implements OnItemSelectListener {
    final CircleMoreMenuClickListener owner;

    PostMoreOptionsListener(CircleMoreMenuClickListener circleMoreMenuClickListener) {
        this.owner = circleMoreMenuClickListener;
    }

    // 0: report, 1: block this circle post, 2: block all circle posts of this user
    @Override
    public void onItemClick(int i) {
        RequestParams requestParams;
        // Any index other than 0, 1 or 2 falls through every branch and sends nothing.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    requestParams = new RequestParams();
                    // Blocking a user sends the author's user id under id, while blocking one post
                    // sends the post id under the same key.
                    requestParams.putNumber("id", this.owner.item.getUserId());
                    ApiManager.getInstance().postJson(ApiConstants.blockUserPath, requestParams, new PostRefreshCallback(this), null);
                }
            } else {
                requestParams = new RequestParams();
                requestParams.putNumber("id", this.owner.item.getId());
                ApiManager.getInstance().postJson(ApiConstants.blockCirclePath, requestParams, new PostRemoveResultCallback(this), null);
            }
        } else {
            // The same list goes to ReportReasonSelectCallback, which sends the text at the picked
            // index and treats the last entry, 取消, as cancel, so that entry must stay last.
            ArrayList arrayList = new ArrayList();
            arrayList.add("色情低俗");
            arrayList.add("政治敏感");
            arrayList.add("广告");
            arrayList.add("令人恶心");
            arrayList.add("违纪违法");
            arrayList.add("其他");
            arrayList.add("取消");
            DialogHelper.showListDialog(this.owner.adapter.context, arrayList, new ReportReasonSelectCallback(this, arrayList));
        }
    }
}
