/*
 * Callback that passes a search keyword string to whoever runs the search.
 */
package com.velrerel.jinyumantang.ui.callback;

public interface InputListener {
    void onSearch(String keyword);
}
