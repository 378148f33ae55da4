/*
 * Handles one page of the message list. On success it stops the refresh spinner and reads the data
 * field, a JSON array string, into message beans. On a refresh it clears the list first, then
 * appends the page. Load-more is turned off on an empty page, and no-more is set once the list
 * size equals the reply's total.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.MessageBean;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

import java.util.List;

/**
 * 加载完成消息回调
 */
class MessagesLoadCallback implements NetworkCallback {
    final MessagesActivity activity;
    final boolean isLoadMore;

    MessagesLoadCallback(MessagesActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // The spinner stops before any early return, so a reply with unusable data still ends the
        // refresh.
        activity.slRefresh.setRefreshing(false);
        Object o = apiResult.data;
        if (null == o || !(o instanceof RequestParams)) {
            return;
        }

        RequestParams requestParams = (RequestParams) o;
        // The messages arrive as JSON text under data, not as a parsed array, so Gson parses them
        // below.
        String data = requestParams.getString("data");

        // A refresh clears the existing messages before new ones are added; a load-more appends.
        if (!isLoadMore) {
            activity.messages.clear();
            activity.messageAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            List<MessageBean> messages = gson.fromJson(data, new MessageListTypeToken(this).getType());
            // An empty page turns off load-more. After a refresh it also leaves the list already
            // cleared.
            if (null == messages || messages.size() <= 0) {
                activity.recyclerMessages.setLoadingMoreEnabled(false);
                return;
            }
            activity.messages.addAll(messages);
            activity.messageAdapter.notifyDataSetChanged();
            activity.recyclerMessages.setLoadingMoreEnabled(true);
            // Example: with a total of 20, after two pages of 10 the list holds 20 and no-more is
            // set. Any other count keeps more pages allowed.
            activity.recyclerMessages.setNoMore(activity.messages.size() == requestParams.getInt("total"));
        } else {
            // A missing or empty data string is handled like an empty page.
            activity.recyclerMessages.setLoadingMoreEnabled(false);
        }
    }

    /**
     * Errors also stop the spinner and leave the list as it was; a failed load-more gives its page
     * back.
     */
    @Override
    public void onServerError(int code, String message) {
        activity.slRefresh.setRefreshing(false);
        if (isLoadMore) {
            // Stepping the page back means the next load-more asks for the same page again.
            activity.page--;
        }
        ToastUtil.showText(activity, message);
    }
}
