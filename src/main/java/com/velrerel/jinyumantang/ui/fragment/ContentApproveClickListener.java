/*
 * From MineFragment, starts CommonListActivity with the int extra commonType set to 0.
 * ContentReviewClickListener opens the same activity with 1, so the extra alone tells the two
 * apart.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.velrerel.jinyumantang.ui.CommonListActivity;

/**
 * Opens CommonListActivity with commonType 0. The clicked view is ignored.
 */
class ContentApproveClickListener implements View.OnClickListener {
    final MineFragment fragment ;
    ContentApproveClickListener(MineFragment fragment){
        this.fragment = fragment ;
    }
    @Override
    public void onClick(View v) {
        // getContext is read at click time, so the fragment must still be attached.
        Intent intent = new Intent(fragment.getContext(), CommonListActivity.class);
        intent.putExtra("commonType",0);
        fragment.startActivity(intent);
    }
}
