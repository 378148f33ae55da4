/*
 * A span kept with an ArticleAdapter that changes only how its text is painted; its click handler
 * is empty.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text span drawn without the underline ClickableSpan adds by default.
 */
class ArticleTitleKeywordSpan extends ClickableSpan {
    final ArticleAdapter articleAdapter;

    ArticleTitleKeywordSpan(ArticleAdapter adapter) {
        articleAdapter=adapter;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super.updateDrawState is not called, so ClickableSpan's link colour is not applied
        // either, and the text keeps its current paint colour.
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {

    }
}
