/*
 * Shows a pager of image files over the picker and lets the user mark one of them in the selection
 * list. onCreateView reads the arguments into images and selectedFiles, sets up the pager and
 * opens on the first file's page. Every page change and every 选择 tap goes through updateState,
 * which redraws the counter and the 选择 label from the current page. Back and 完成 both pop the back
 * stack, and onDestroyView then calls finishListener, so the listener hears of every close however
 * it happens.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velrerel.jinyumantang.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen preview of picked images, laid over the picker. Arguments: "FILE_KEY" the image shown
 * first, "FILE_ALL_KEY" the images one can page through (null: only the first one) and
 * "FILE_SELECT_KEY" the picker's selection list, which 选择 changes in place (one image at a time).
 * 完成 or back closes the preview; the ImagePreviewListener hears of it.
 */
public class ImagePreviewFragment extends Fragment implements View.OnClickListener {
    /**
     * Called only from onDestroyView; while it is null a close notifies no one.
     */
    private ImagePreviewListener finishListener;
    /**
     * Pager contents, read by position in the adapter; onCreateView fills it before the adapter is
     * set.
     */
    private ArrayList<File> images = new ArrayList<>();
    /**
     * The caller's list from the arguments, or an empty list of this fragment's own when none was
     * passed; 选择 edits this list.
     */
    private ArrayList<File> selectedFiles;
    private ViewPager viewPager;
    private TextView tvIndex;
    private TextView tvSelect;

    public interface ImagePreviewListener {
        void onFinish();
    }

    public void setFinishListener(ImagePreviewListener listener) {
        this.finishListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_preview, container, false);
        // Taps must not fall through to the picker grid below.
        view.setClickable(true);
        Bundle args = getArguments();
        File first = null;
        if (args != null) {
            first = (File) args.getSerializable("FILE_KEY");
            // The unchecked cast expects the caller to have stored an ArrayList of File under this
            // key.
            ArrayList<File> all = (ArrayList<File>) args.getSerializable("FILE_ALL_KEY");
            if (all != null) {
                images.addAll(all);
            }
            selectedFiles = (ArrayList<File>) args.getSerializable("FILE_SELECT_KEY");
        }
        // Without FILE_ALL_KEY the pager holds just the first file; with neither key it stays
        // empty and the counter is blank.
        if (images.isEmpty() && first != null) {
            images.add(first);
        }
        if (selectedFiles == null) {
            selectedFiles = new ArrayList<>();
        }
        viewPager = (ViewPager) view.findViewById(R.id.vp_preview);
        tvIndex = (TextView) view.findViewById(R.id.tv_preview_index);
        tvSelect = (TextView) view.findViewById(R.id.tv_preview_select);
        view.findViewById(R.id.iv_preview_back).setOnClickListener(this);
        view.findViewById(R.id.tv_preview_done).setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        viewPager.setAdapter(new PreviewAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateState();
            }
        });
        // indexOf uses File.equals, so first must match an entry by path; if it is absent, indexOf
        // gives -1 and the pager opens at page 0. Example: first is the third of five files, so
        // start is 2 and the counter reads 3/5.
        int start = first == null ? 0 : Math.max(0, images.indexOf(first));
        viewPager.setCurrentItem(start, false);
        // Called directly because no page change is reported when start is already the current
        // page, as with 0.
        updateState();
        return view;
    }

    private void updateState() {
        // The guard keeps images.get from running on an empty list; tvSelect then keeps the text
        // from the layout.
        if (images.isEmpty()) {
            tvIndex.setText("");
            return;
        }
        int index = viewPager.getCurrentItem();
        tvIndex.setText((index + 1) + "/" + images.size());
        // contains compares with File.equals, so an equal path counts as selected even when it is
        // a different File object.
        boolean selected = selectedFiles.contains(images.get(index));
        tvSelect.setText(selected ? "已选择" : "选择");
        tvSelect.setSelected(selected);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_preview_select) {
            if (images.isEmpty()) {
                return;
            }
            File current = images.get(viewPager.getCurrentItem());
            // Tapping a selected image leaves the list empty; tapping an unselected one replaces
            // whatever was there, so after any tap the list holds at most one image.
            if (selectedFiles.contains(current)) {
                selectedFiles.remove(current);
            } else {
                selectedFiles.clear();
                selectedFiles.add(current);
            }
            updateState();
        } else if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every teardown of the view, not only after back or 完成.
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    /**
     * Builds one ImageView per page when asked; the pager keeps only a few pages alive and calls
     * destroyItem for the rest.
     */
    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page key is the ImageView itself, as returned from instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide is bound to this fragment, so pending loads follow its lifecycle.
            Glide.with(ImagePreviewFragment.this).load(images.get(position)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
