/*
 * Marks a folder row as selected and then tells the adapter's folder listener which position was
 * chosen.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

class FolderItemClickListener implements View.OnClickListener {
    final FolderItemAdapter adapter;
    final int position;

    FolderItemClickListener(FolderItemAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex=position;
        // Rebinds all rows after the index changes; the listener runs afterwards, so it sees the
        // new selectedIndex.
        adapter.notifyDataSetChanged();

        if(adapter.listener!=null){
            adapter.listener.onFolderSelected(position);
        }
    }
}
