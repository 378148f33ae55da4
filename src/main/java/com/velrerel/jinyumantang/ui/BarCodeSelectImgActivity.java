/*
 * Lets the user pick an image from storage and returns it to the caller. onCreate builds a
 * 3-column grid backed by BarCodeImageSelectAdapter and asks for read-storage permission, with
 * BarCodePermissionCallback handling the answer; loadImages runs BarCodeImageLoadTask with this
 * activity. The folder button opens a popup listing folders from the shared files, folders and
 * folderDirs lists. Confirming puts the first selected file into the result intent under
 * ApiConstants.selectedFileKey and finishes. showImagePreview lays a preview fragment over the
 * content area.
 */
package com.velrerel.jinyumantang.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.common.FragmentUtil;
import com.velrerel.jinyumantang.common.ScreenUtils;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.ui.adapter.BarCodeImageSelectAdapter;
import com.velrerel.jinyumantang.ui.adapter.FolderItemAdapter;
import com.velrerel.jinyumantang.ui.fragment.ImagePreviewFragment;

import java.io.File;
import java.util.ArrayList;

public class BarCodeSelectImgActivity extends BaseActivity implements View.OnClickListener {
    private View bottomBar;
    private TextView tvConfirm;
    BarCodeImageSelectAdapter imageAdapter;
    TextView tvFolder;
    PopupWindow popupWindow;
    /**
     * Request code checked in onActivityResult; only this code with RESULT_OK ends the screen
     * through toNext.
     */
    private final int requestCodeImage = 0x1001;
    /**
     * These three lists are passed by reference to the folder popup's adapter when the popup is
     * first built.
     */
    ArrayList<File> files = new ArrayList<>();
    ArrayList<ArrayList<File>> folders = new ArrayList<>();
    ArrayList<File> folderDirs = new ArrayList<>();
    /**
     * An int, so FolderItemAdapter gets its value only at popup creation; later changes here do
     * not reach an adapter that already exists.
     */
    int selectedIndex = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold; for example, RESULT_OK with any other request code is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == requestCodeImage) {
            // toNext reads selected file 0, so the adapter must already hold a selection by this
            // point.
            toNext();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_folder:
                // The popup is built on the first tap and reused afterwards, together with the
                // adapter and lists it was given at that moment.
                if (popupWindow == null) {
                    popupWindow = new PopupWindow(BarCodeSelectImgActivity.this);
                    // A non-null background is set together with outside touch, so a touch outside
                    // the popup dismisses it.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                    // The height is 400dp converted to pixels for the current screen density.
                    popupWindow.setHeight(ScreenUtils.dpToPx(BarCodeSelectImgActivity.this, 400));
                    popupWindow.setTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    RecyclerView recyclerView = new RecyclerView(BarCodeSelectImgActivity.this);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BarCodeSelectImgActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    FolderItemAdapter adapter = new FolderItemAdapter(BarCodeSelectImgActivity.this, files, folders, folderDirs, selectedIndex);
                    adapter.setListener(new BarCodeFolderSelectListener(BarCodeSelectImgActivity.this));
                    recyclerView.setAdapter(adapter);
                    popupWindow.setContentView(recyclerView);
                }
                // Anchored to the window bottom with a y offset equal to the bar's height, so the
                // popup sits just above the bottom bar.
                popupWindow.showAtLocation(bottomBar, Gravity.BOTTOM, 0, bottomBar.getHeight());
                break;

            case R.id.tv_confirm:
                // An empty selection stops here with a toast, which keeps toNext's get(0) valid on
                // this path.
                if (imageAdapter.getSelectedFiles().size() == 0) {
                    ToastUtil.showTextShort(this, "请选择一张图片");
                    return;
                }
                toNext();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, the same order AccountManagerActivity uses with the opposite
        // value.
        immersive = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcodeselect_image);
        setupTitleBar("选择照片", "");
        tvFolder = (TextView) findViewById(R.id.tv_folder);
        tvFolder.setOnClickListener(this);
        bottomBar = findViewById(R.id.bottom_bar);
        // The bar is registered with this listener, but its id matches no case in onClick, so
        // tapping it does nothing.
        bottomBar.setOnClickListener(this);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        RecyclerView imageList = (RecyclerView) findViewById(R.id.rv_pic);
        imageList.setHasFixedSize(true);
        // Three columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imageList.setLayoutManager(layoutManager);

        imageAdapter = new BarCodeImageSelectAdapter(this);
        // Selection changes from the grid are reported to BarCodeSelectCallback.
        imageAdapter.setOnFileSelectListener(new BarCodeSelectCallback(this));
        imageList.setAdapter(imageAdapter);
        //申请读取存储权限
        requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, new BarCodePermissionCallback(this));
    }

    public void toNext() {
        Intent intent = new Intent();
        // Only the first selected file is returned, even when more are selected.
        intent.putExtra(ApiConstants.selectedFileKey, imageAdapter.getSelectedFiles().get(0));
        // The result is set before finish, so the caller receives it when this screen closes.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 启动加载图片的任务
     */
    @SuppressLint("StaticFieldLeak")
    final void loadImages() {
        // A new task is created on every call, because an AsyncTask instance can be executed only
        // once.
        new BarCodeImageLoadTask(this).execute();// get images...
    }

    /**
     * 打开图片预览页面
     *
     * @param file              要预览的图片
     * @param displayedImages   当前展示的所有图片
     * @param originallySelected 已经选中的图片
     */
    final void showImagePreview(File file, ArrayList<File> displayedImages, ArrayList<File> originallySelected) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        // File and ArrayList both implement Serializable, which lets all three values go into the
        // arguments Bundle.
        args.putSerializable("FILE_KEY", file);
        args.putSerializable("FILE_ALL_KEY", displayedImages);
        args.putSerializable("FILE_SELECT_KEY", originallySelected);

        fragment.setArguments(args);
        // The preview's finish event is handled by BarCodePreviewFinishListener, which holds this
        // activity.
        fragment.setFinishListener(new BarCodePreviewFinishListener(this));

        // Added into android.R.id.content, so the preview covers the whole content area, the grid
        // included.
        FragmentUtil.addFragment(getSupportFragmentManager(), fragment, android.R.id.content, fragment.getTag());
    }
}
