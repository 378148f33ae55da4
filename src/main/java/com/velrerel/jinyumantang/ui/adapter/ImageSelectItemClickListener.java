/*
 * Toggles a single selection of an image file in the picker. The bound checked state decides
 * whether the tap selects or deselects, and the whole list is then rebound.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.R;

import java.io.File;

class ImageSelectItemClickListener implements View.OnClickListener {
    final ImageSelectAdapter adapter;
    /**
     * The selection state captured when this listener was built, not read again at click time.
     */
    final boolean checked;
    final ImageSelectAdapter.SelectViewHolder holder;
    final File file;

    ImageSelectItemClickListener(ImageSelectAdapter adapter, boolean checked, ImageSelectAdapter.SelectViewHolder holder, File file) {
        this.adapter=adapter;
        this.checked=checked;
        this.holder=holder;
        this.file=file;
    }

    @Override
    public void onClick(View v) {
        if(!this.checked){
            this.holder.checkBox.setImageResource(R.mipmap.icon_select_ok);
            // Clearing before adding keeps at most one file selected; for example, picking B while
            // A is selected leaves only B.
            this.adapter.selectedFiles.clear();
            this.adapter.selectedFiles.add(this.file);
        }else{
            // Tapping the selected item deselects it, leaving no file selected.
            this.adapter.selectedFiles.clear();
        }
        this.adapter.notifyDataSetChanged();
    }
}
