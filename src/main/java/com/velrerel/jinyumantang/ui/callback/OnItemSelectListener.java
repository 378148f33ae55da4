/*
 * Callback that reports a clicked item by its adapter position; ArticleAdapter holds one.
 */
package com.velrerel.jinyumantang.ui.callback;

public interface OnItemSelectListener {
    void onItemClick(int position);
}
