// Stand-in for XBanner (library not served): a ViewPager of item views inflated from a layout, filled by the loader callback, auto-playing and reporting taps.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {
    private static final long AUTO_PLAY_INTERVAL = 5000;
    private final ViewPager mViewPager;
    private List<? extends SimpleBannerInfo> mModels = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean mIsAutoPlay = true;
    private boolean mIsClipChildrenMode;
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mModels.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mModels.size());
            }
            startAutoPlay();
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPageTransformer(Transformer transformer) {
        // The transformer argument is ignored and the ViewPager's page transformer is cleared, so
        // pages always change with a plain slide; the real XBanner installs the effect named by
        // the argument.
        mViewPager.setPageTransformer(true, null);
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mIsAutoPlay = autoPlayAble;
    }

    /** Neighbouring items show at the left and right edges. */
    public void setIsClipChildrenMode(boolean mIsClipChildrenMode) {
        this.mIsClipChildrenMode = mIsClipChildrenMode;
    }

    public void setBannerData(final int layoutResId, final List<? extends SimpleBannerInfo> models) {
        mModels = models == null ? new ArrayList<SimpleBannerInfo>() : models;
        int margin = mIsClipChildrenMode ? (int) (30 * getResources().getDisplayMetrics().density) : 0;
        LayoutParams params = (LayoutParams) mViewPager.getLayoutParams();
        params.leftMargin = margin;
        params.rightMargin = margin;
        mViewPager.setLayoutParams(params);
        mViewPager.setPageMargin(margin / 3);
        mViewPager.setOffscreenPageLimit(2);
        setClipChildren(!mIsClipChildrenMode);
        mViewPager.setClipChildren(!mIsClipChildrenMode);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mModels.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final View view = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
                final Object model = mModels.get(position);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(XBanner.this, model, view, position);
                        }
                    }
                });
                container.addView(view);
                if (mAdapter != null) {
                    mAdapter.loadBanner(XBanner.this, model, view, position);
                }
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        startAutoPlay();
    }

    private void startAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mIsAutoPlay && mModels.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
