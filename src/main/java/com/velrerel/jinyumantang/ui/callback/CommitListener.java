/*
 * Callback with a single no-argument method that signals a commit.
 */
package com.velrerel.jinyumantang.ui.callback;

public interface CommitListener {
    void commit();
}
