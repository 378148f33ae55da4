/*
 * Holds a final reference to an ArticleAdapter, set once at construction, and implements
 * View.OnClickListener so it can be attached to any view.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

/**
 * Click listener with an empty body, so a click on its view has no effect.
 */
class ArticleForwardClickListener implements View.OnClickListener {
    final ArticleAdapter articleAdapter;

    ArticleForwardClickListener(ArticleAdapter adapter) {
        articleAdapter=adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
