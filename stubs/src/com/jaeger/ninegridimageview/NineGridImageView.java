// Stand-in for NineGridImageView (library not served): lays out up to nine ImageViews in a grid (one large, 2x2 for four, else three columns).
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX_SIZE = 9;
    private final int mGap;
    private NineGridImageViewAdapter<T> mAdapter;
    private ItemImageClickListener<T> mItemImageClickListener;
    private List<T> mImgDataList = new ArrayList<>();

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is fixed at 4 dp, and the AttributeSet only goes to ViewGroup, so the library's
        // XML attributes such as imgGap, maxSize and showStyle are never read.
        mGap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        mItemImageClickListener = listener;
    }

    public void setImagesData(List<T> lists) {
        removeAllViews();
        mImgDataList = lists == null ? new ArrayList<T>() : lists;
        if (mImgDataList.isEmpty() || mAdapter == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(mImgDataList.size(), MAX_SIZE);
        for (int i = 0; i < count; i++) {
            final int index = i;
            final ImageView imageView = mAdapter.generateImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onItemImageClick(getContext(), imageView, index, mImgDataList);
                    if (mItemImageClickListener != null) {
                        mItemImageClickListener.onItemImageClick(getContext(), imageView, index, mImgDataList);
                    }
                }
            });
            addView(imageView);
            mAdapter.onDisplayImage(getContext(), imageView, mImgDataList.get(i));
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        return count == 1 ? 1 : count == 2 || count == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        int space = width - getPaddingLeft() - getPaddingRight();
        if (getChildCount() == 1) {
            return space * 2 / 3;
        }
        return (space - mGap * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            int cell = cellSize(width);
            int rows = (count + columns() - 1) / columns();
            height = rows * cell + (rows - 1) * mGap + getPaddingTop() + getPaddingBottom();
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (cell + mGap);
            int top = getPaddingTop() + (i / columns) * (cell + mGap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
