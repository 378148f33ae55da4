/*
 * Closes its ExternalUrlActivity as soon as commit is reported through CommitListener; nothing
 * else is done with the commit.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.callback.CommitListener;

class ExternalUrlCommitCallback implements CommitListener {
    final ExternalUrlActivity activity;

    ExternalUrlCommitCallback(ExternalUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void commit() {
        activity.finish();
    }
}
