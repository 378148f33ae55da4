/*
 * Wraps any RecyclerView adapter so that fixed header views come before its rows and a status
 * footer follows them, and asks a listener for more data when scrolling stops at the end. The
 * wrapper mirrors the inner adapter's change events and offsets positions by the header count. A
 * grid layout manager is given a span lookup that makes the headers and the footer full width. The
 * loading flag, set when onLoadMore fires, blocks further calls until the host reports new rows or
 * no more rows, or toggles loading.
 */
package com.velrerel.jinyumantang.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header views and a load-more footer. The adapter given to setAdapter is
 * wrapped: headers come first, then the adapter's rows, then the footer while loading more is
 * enabled. When the list is scrolled to its end, enabled and not marked "no more", the listener's
 * onLoadMore is called once; the flag is cleared by setNoMore, setLoadingMoreEnabled or a data
 * change of the wrapped adapter.
 */
public class LoadMoreRecyclerView extends RecyclerView {
    /**
     * View types for the wrapper's own rows sit at the bottom of the int range. The footer is
     * MIN_VALUE and header i is MIN_VALUE + 1 + i, so two headers use MIN_VALUE + 1 and MIN_VALUE
     * + 2. Inner adapters must not use types in that range.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 1;

    private final List<View> headerViews = new ArrayList<>();
    private TextView footerView;
    private WrapAdapter wrapAdapter;
    private OnLoadMoreListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean noMore = false;
    /**
     * This flag is true from the moment onLoadMore is called until setNoMore,
     * setLoadingMoreEnabled, or a reset or insert from the inner adapter. It keeps onLoadMore from
     * firing again while a load is under way.
     */
    private boolean loading = false;

    public LoadMoreRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footerView.setTextColor(0xFF888888);
        // This is 12dp in pixels; at density 3 it comes to 36.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        footerView.setPadding(0, pad, 0, pad);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateFooterText();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setLoadingListener(OnLoadMoreListener listener) {
        this.loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        // Any call here also ends a load in progress, even when enabled does not change.
        loading = false;
        if (loadingMoreEnabled != enabled) {
            loadingMoreEnabled = enabled;
            // Only a real change triggers a refresh, because it adds or removes the footer row.
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }
        updateFooterText();
    }

    /** true: every row is loaded, the footer says so and onLoadMore is no longer called. */
    public void setNoMore(boolean noMore) {
        loading = false;
        this.noMore = noMore;
        updateFooterText();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // A full refresh is needed because every inner row and the footer shift down by one
        // position.
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setFootViewPadding(int padding) {
        // padding is in pixels and is applied to the top and bottom only; the side padding is
        // kept.
        footerView.setPadding(footerView.getPaddingLeft(), padding, footerView.getPaddingRight(), padding);
    }

    /** color is a colour value (not a resource id). */
    public void setFootViewBackground(int color) {
        footerView.setBackgroundColor(color);
    }

    private void updateFooterText() {
        footerView.setText(noMore ? "没有更多了" : "加载中…");
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old wrapper stops observing its inner adapter; otherwise that adapter's changes
        // would still trigger notifications on a wrapper no longer shown.
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            // The lookup in place at this moment is captured. A custom lookup therefore has to be
            // set on the grid before the grid is passed here; one set afterwards replaces this
            // wrapper entirely.
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers and the footer span the whole row. Inner rows ask the captured
                    // lookup using their header-free position; with two headers, grid position 5
                    // is inner position 3.
                    if (wrapAdapter != null && !wrapAdapter.isInnerPosition(position)) {
                        return grid.getSpanCount();
                    }
                    return inner.getSpanSize(position - headerViews.size());
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The check runs only when a scroll comes to rest. A list shorter than the screen
        // therefore asks for more only after the user scrolls it.
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        // An empty inner list shows no footer and never asks for more, so the first page has to
        // come from the host.
        if (loadingListener == null || !loadingMoreEnabled || noMore || loading || wrapAdapter == null
                || wrapAdapter.inner.getItemCount() == 0) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        // Grids pass this check because GridLayoutManager extends LinearLayoutManager; other
        // layout managers never trigger loading.
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // Reaching the last wrapper position means the footer is visible. With two headers, ten
        // rows and the footer, the count is 13, so the last visible position has to be 12.
        if (last >= wrapAdapter.getItemCount() - 1) {
            loading = true;
            updateFooterText();
            loadingListener.onLoadMore();
        }
    }

    /**
     * Holder for header and footer views, which the wrapper never binds or forwards to the inner
     * adapter.
     */
    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    /** Adds the header views and the footer around the caller's adapter. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        /**
         * Resets and inserts clear loading because they are taken as the answer to onLoadMore.
         * Removes and moves refresh the list without clearing it.
         */
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                loading = false;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Changed rows keep the item count, so a range notice shifted by the header count
                // is enough; with two headers, inner row 0 becomes position 2.
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                loading = false;
                // Structural changes refresh everything because whether the footer appears depends
                // on whether the inner list is empty.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        boolean hasFooter() {
            // The footer is shown only while loading more is enabled and the inner adapter has at
            // least one row.
            return loadingMoreEnabled && inner.getItemCount() > 0;
        }

        boolean isInnerPosition(int position) {
            // With two headers and five rows, positions 2 to 6 are inner rows, 0 and 1 are
            // headers, and 7 is the footer.
            return position >= headerViews.size() && position < headerViews.size() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return TYPE_HEADER_BASE + position;
            }
            if (isInnerPosition(position)) {
                return inner.getItemViewType(position - headerViews.size());
            }
            return TYPE_FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The footer type is checked first. For inner types the subtraction below can
            // overflow: 5 - (MIN_VALUE + 1) wraps to MIN_VALUE + 4 and 0 - (MIN_VALUE + 1) gives
            // MAX_VALUE. Both fall outside the header range, so such types go on to the inner
            // adapter.
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(detach(footerView));
            }
            int header = viewType - TYPE_HEADER_BASE;
            if (header >= 0 && header < headerViews.size()) {
                return new FixedHolder(detach(headerViews.get(header)));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        /**
         * Header and footer views are single instances, and a view can have only one parent. A
         * view still attached from an earlier holder is therefore removed before it is wrapped
         * again.
         */
        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Fixed holders need no binding; inner rows are bound with the header offset removed.
            if (isInnerPosition(position)) {
                inner.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Only holders that the inner adapter created are passed back to it for recycling.
            if (!(holder instanceof FixedHolder)) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
