/*
 * Full-width popup that lists text items in a vertical RecyclerView and uses a transition
 * animation. A click on an item goes through PopupItemClickListener, which calls the caller's
 * listener and then dismisses the popup.
 */
package com.velrerel.jinyumantang.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.TextBean;
import com.velrerel.jinyumantang.ui.adapter.SelectImagePopAdapter;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

import java.util.List;

/**
 * popwindow with transition animation
 */
public class SelectImagePopWindow extends PopupWindow {

    private final View contentView;

    private final RecyclerView recyclerView;

    private List<TextBean> items;

    public SelectImagePopWindow(Context context, List<TextBean> items, OnItemSelectListener listener) {

        this.items = items;



        contentView = LayoutInflater.from(context).inflate(R.layout.wgt_popwindow_item_text, null);

        recyclerView = contentView.findViewById(R.id.recycleView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        SelectImagePopAdapter adapter = new SelectImagePopAdapter(context, items);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new PopupItemClickListener(this, listener));

        // PopupWindow needs a background drawable to close on outside touches and the back key;
        // with focusable and outsideTouchable set as well, tapping outside closes the popup.
        setBackgroundDrawable(new BitmapDrawable());

        // The width fills the parent, and the height follows the list's content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setTouchable(true);

        setFocusable(true);

        setOutsideTouchable(true);

        // R.style.TransitionPopWindow supplies the window's enter and exit animations.
        setAnimationStyle(R.style.TransitionPopWindow);

        setContentView(contentView);
    }
}
