/*
 * From MineFragment, starts CommonListActivity with the int extra commonType set to 1.
 * ContentApproveClickListener opens the same activity with 0, so the extra alone tells the two
 * apart.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.velrerel.jinyumantang.ui.CommonListActivity;

/**
 * Opens CommonListActivity with commonType 1. The clicked view is ignored.
 */
class ContentReviewClickListener implements View.OnClickListener{

    final MineFragment fragment ;
    ContentReviewClickListener(MineFragment fragment){
        this.fragment = fragment ;
    }
    @Override
    public void onClick(View v) {
        // getContext is read at click time, so the fragment must still be attached.
        Intent intent = new Intent(fragment.getContext(), CommonListActivity.class);
        intent.putExtra("commonType",1);
        fragment.startActivity(intent);
    }
}
