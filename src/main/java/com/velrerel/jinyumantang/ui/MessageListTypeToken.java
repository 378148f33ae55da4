/*
 * Gson type token that captures List of MessageBean, so the generic element type survives for
 * parsing.
 */
package com.velrerel.jinyumantang.ui;

import com.google.gson.reflect.TypeToken;
import com.velrerel.jinyumantang.bean.MessageBean;

import java.util.List;

class MessageListTypeToken extends TypeToken<List<MessageBean>> {
    /**
     * Kept reference to the creating callback. Nothing in this class reads it.
     */
    final MessagesLoadCallback outer;

    MessageListTypeToken(MessagesLoadCallback messagesLoadCallback) {
        outer = messagesLoadCallback;
    }
}
