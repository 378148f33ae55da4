/*
 * Holds the items for a TagFlowLayout, builds one view per item through createTag, and forwards
 * notifyDataChanged to the single layout attached to it.
 */
package com.velrerel.jinyumantang.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout from a list of items. After setData or a change of the
 * list, notifyDataChanged rebuilds the tags.
 */
public abstract class TagAdapter<T> {
    /**
     * May be null, in which case getCount reports 0.
     */
    private List<T> data;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        // When data is null a new empty list is returned on each call, so edits to it do not reach
        // the adapter.
        return data == null ? new ArrayList<T>() : data;
    }

    public abstract View createTag(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    /**
     * Only one listener is kept; attaching the adapter to a second layout replaces the first.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
