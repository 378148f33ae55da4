// Stand-in for lcw ImagePicker's picking screen (library not served): a grid of MediaStore images (and videos when asked), an optional camera cell; returns the chosen paths under ImagePicker.EXTRA_SELECT_IMAGES.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private final ImagePicker config = ImagePicker.getInstance();
    private final List<String> paths = new ArrayList<>();
    private final Set<String> videos = new HashSet<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private BaseAdapter adapter;
    private TextView done;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int pad = (int) (12 * getResources().getDisplayMetrics().density);
        final int cell = getResources().getDisplayMetrics().widthPixels / 4;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF333333);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = barText("返回", pad);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back);
        bar.addView(barText(config.title, pad), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = barText("", pad);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    finishWith(selected);
                }
            }
        });
        bar.addView(done);
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size() + (config.showCamera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout frame = new FrameLayout(ImagePickerActivity.this);
                frame.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                frame.setPadding(2, 2, 2, 2);
                if (config.showCamera && position == 0) {
                    TextView camera = new TextView(ImagePickerActivity.this);
                    camera.setText("拍摄照片");
                    camera.setGravity(Gravity.CENTER);
                    camera.setBackgroundColor(0xFF555555);
                    camera.setTextColor(Color.WHITE);
                    frame.addView(camera);
                    return frame;
                }
                String path = paths.get(position - (config.showCamera ? 1 : 0));
                ImageView image = new ImageView(ImagePickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xFFDDDDDD);
                frame.addView(image);
                if (config.imageLoader != null) {
                    config.imageLoader.loadImage(image, path);
                }
                TextView mark = new TextView(ImagePickerActivity.this);
                int index = selected.indexOf(path);
                mark.setText((videos.contains(path) ? "视频 " : "") + (index >= 0 ? "✓" + (index + 1) : ""));
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(index >= 0 ? 0xCC1E88E5 : 0x66000000);
                mark.setPadding(8, 2, 8, 2);
                frame.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                return frame;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (config.showCamera && position == 0) {
                    takePhoto();
                } else {
                    // A tap on a picture toggles its selection directly, whereas in the library a
                    // tap opens a preview and selecting goes through the check mark.
                    toggle(paths.get(position - (config.showCamera ? 1 : 0)));
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        refresh();
        // All found media go into one grid, newest first, whereas the library also offers a folder
        // list to narrow it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Object[]> found = new ArrayList<>();
                if (config.showImage) {
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, found);
                }
                if (config.showVideo) {
                    query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, found);
                }
                Collections.sort(found, new Comparator<Object[]>() {
                    @Override
                    public int compare(Object[] a, Object[] b) {
                        return Long.compare((Long) b[1], (Long) a[1]);
                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (Object[] item : found) {
                            paths.add((String) item[0]);
                            if ((Boolean) item[2]) {
                                videos.add((String) item[0]);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /** Adds {path, date added, is video} rows, newest first. */
    private void query(Uri uri, boolean video, List<Object[]> out) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    out.add(new Object[]{cursor.getString(0), cursor.getLong(1), video});
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= config.maxCount) {
            Toast.makeText(this, "最多只能选择" + config.maxCount + "个", Toast.LENGTH_SHORT).show();
        } else if (config.singleType && !selected.isEmpty() && videos.contains(selected.get(0)) != videos.contains(path)) {
            Toast.makeText(this, "不能同时选择图片和视频", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        refresh();
    }

    private void refresh() {
        done.setText("确定(" + selected.size() + "/" + config.maxCount + ")");
        adapter.notifyDataSetChanged();
    }

    private void takePhoto() {
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || cameraUri == null) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK) {
            Cursor cursor = getContentResolver().query(cameraUri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        if (path == null) {
            getContentResolver().delete(cameraUri, null, null);
            return;
        }
        ArrayList<String> result = new ArrayList<>();
        result.add(path);
        finishWith(result);
    }

    private void finishWith(ArrayList<String> result) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, result));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (config.imageLoader != null) {
            config.imageLoader.clearMemoryCache();
        }
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
