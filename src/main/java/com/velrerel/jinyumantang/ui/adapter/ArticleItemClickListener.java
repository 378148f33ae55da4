/*
 * Forwards a tap on an article row to the adapter's item click listener. It passes the row
 * position captured when this listener was created.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

class ArticleItemClickListener implements View.OnClickListener {
    final ArticleAdapter adapter;
    final int position;

    ArticleItemClickListener(ArticleAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener may be unset, and then the tap is ignored.
        if(adapter.itemClickListener!=null){
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
