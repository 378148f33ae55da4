// Stand-in for previewlibrary's GPreviewActivity (library not served): pages through the images full screen, loaded by ZoomMediaLoader's loader, with a dot or number indicator.
package com.previewlibrary;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {
    static final String KEY_IMAGES = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_TYPE = "type";
    static final String KEY_SINGLE_FLING = "isSingleFling";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // There is no enlarge-from-thumbnail animation here, and the bounds in each
            // IThumbViewInfo go unused, unlike the library's preview.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PagerFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
    }

    public static class PagerFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final android.content.Intent intent = getActivity().getIntent();
            ArrayList<IThumbViewInfo> extra = intent.getParcelableArrayListExtra(KEY_IMAGES);
            final List<IThumbViewInfo> items = extra == null ? new ArrayList<IThumbViewInfo>() : extra;
            final boolean dots = intent.getSerializableExtra(KEY_TYPE) != GPreviewBuilder.IndicatorType.Number;
            final boolean singleFling = intent.getBooleanExtra(KEY_SINGLE_FLING, false);
            FrameLayout root = new FrameLayout(getActivity());
            root.setBackgroundColor(Color.BLACK);
            ViewPager pager = new ViewPager(getActivity());
            root.addView(pager);
            final TextView indicator = new TextView(getActivity());
            indicator.setTextColor(Color.WHITE);
            indicator.setPadding(0, 0, 0, (int) (24 * getResources().getDisplayMetrics().density));
            root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return items.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // Each page is a plain ImageView without pinch zoom, whereas the library pages
                    // through zoomable photo views.
                    final ImageView imageView = new ImageView(container.getContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    if (singleFling) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getActivity().finish();
                            }
                        });
                    }
                    container.addView(imageView);
                    String url = items.get(position).getUrl();
                    MySimpleTarget target = new MySimpleTarget() {
                        @Override
                        public void onResourceReady() {
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            if (errorDrawable != null) {
                                imageView.setImageDrawable(errorDrawable);
                            }
                        }
                    };
                    IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
                    if (url != null && url.toLowerCase().endsWith(".gif")) {
                        loader.displayGifImage(PagerFragment.this, url, imageView, target);
                    } else {
                        loader.displayImage(PagerFragment.this, url, imageView, target);
                    }
                    return imageView;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            ViewPager.SimpleOnPageChangeListener indicatorUpdater = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    StringBuilder text = new StringBuilder();
                    if (dots) {
                        for (int i = 0; i < items.size(); i++) {
                            text.append(i == position ? "●" : "○");
                        }
                    } else {
                        text.append(position + 1).append('/').append(items.size());
                    }
                    indicator.setText(items.size() > 1 ? text : "");
                }
            };
            pager.addOnPageChangeListener(indicatorUpdater);
            int position = Math.max(0, Math.min(intent.getIntExtra(KEY_POSITION, 0), items.size() - 1));
            pager.setCurrentItem(position, false);
            indicatorUpdater.onPageSelected(position);
            return root;
        }

        @Override
        public void onStop() {
            super.onStop();
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
        }
    }
}
