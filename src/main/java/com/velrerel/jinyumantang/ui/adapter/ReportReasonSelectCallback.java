/*
 * Sends a complaint about a circle post once a reason is picked, posting the post id and the
 * chosen reason's text to the complaint endpoint; PostReportCallback toasts the outcome.
 */
package com.velrerel.jinyumantang.ui.adapter;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

import java.util.ArrayList;

class ReportReasonSelectCallback implements OnItemSelectListener {
    final PostMoreOptionsListener owner;
    final ArrayList reasons;

    ReportReasonSelectCallback(PostMoreOptionsListener postMoreOptionsListener, ArrayList arrayList) {
        this.owner = postMoreOptionsListener;
        this.reasons = arrayList;
    }

    @Override
    public void onItemClick(int i) {
        // The last entry is 取消: it only closes the list, no report is sent.
        if (i == this.reasons.size() - 1) {
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.putNumber("id", this.owner.owner.item.getId());
        // The reason is sent as its displayed text, looked up by index, so with the list from
        // PostMoreOptionsListener index 2 sends 广告.
        requestParams.put("reason", this.reasons.get(i));
        ApiManager.getInstance().postJson(ApiConstants.complaintCirclePath, requestParams, new PostReportCallback(this), null);
    }
}
