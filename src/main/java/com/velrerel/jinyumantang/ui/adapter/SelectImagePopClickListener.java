/*
 * Passes a click on a popup image entry to the adapter's listener as onItemClick with the
 * creation-time position, and does nothing while no listener is set.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

class SelectImagePopClickListener implements View.OnClickListener {
    final SelectImagePopAdapter adapter;
    final int position;

    SelectImagePopClickListener(SelectImagePopAdapter selectImagePopAdapter, int i) {
        this.adapter = selectImagePopAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.position);
        }
    }
}
