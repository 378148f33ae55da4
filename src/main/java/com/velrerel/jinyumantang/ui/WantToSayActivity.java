/*
 * Feedback screen where the user writes text, picks a feedback category in a radio group and
 * attaches images, then posts everything to the complaints endpoint. onCreate binds the views and
 * runs initViews, which sets up the three-column image grid and the category listener. Pictures
 * come back through onActivityResult from the album picker or the camera. Each one is compressed
 * and sent to the upload endpoint, with UploadImageCallback handling the reply. submit then sends
 * the trimmed text, the collected imagePaths and the chosen type in one JSON request, and the
 * helper listeners and callbacks created here are each handed this activity.
 */
package com.velrerel.jinyumantang.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.bean.TextBean;
import com.velrerel.jinyumantang.common.BitmapUtil;
import com.velrerel.jinyumantang.common.PickerImageLoader;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.popup.SelectImagePopWindow;
import com.velrerel.jinyumantang.ui.adapter.PublishImagesAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WantToSayActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_right_text) TextView tvRightText;
  @BindView(R.id.view_actionbar) LinearLayout viewActionbar;
  @BindView(R.id.rv_images) RecyclerView rvImages;
  @BindView(R.id.btn_submit) Button btnSubmit;
  @BindView(R.id.rb_function) RadioButton rbFunction;
  @BindView(R.id.rb_system) RadioButton rbSystem;
  @BindView(R.id.rb_opinion) RadioButton rbOpinion;
  @BindView(R.id.rg_type) RadioGroup rgType;
  @BindView(R.id.et_want_to_say) EditText etWantToSay;
  File cameraFile;
  PublishImagesAdapter imagesAdapter;
  SelectImagePopWindow popupWindow;
  List<TextBean> options;//选择图片的选项集合
  List<File> imageFiles = new ArrayList<>();
  int pickIndex = 0;
  List<String> imagePaths = new ArrayList<>();
  boolean isReplaceImage = false;
  /**
   * Feedback category that submit sends; it starts at 0.
   */
  int type = 0;
  /**
   * Holds the most recent album picker result and is replaced on each return.
   */
  private ArrayList<String> selectedPaths;

  public void captureImage() {
    // The camera work itself happens in CameraPermissionCallback once the permission request
    // finishes.
    requestPermissions(this, new String[] { Manifest.permission.CAMERA },
        new CameraPermissionCallback(this));
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result other than RESULT_OK, such as a cancelled picker or camera, is ignored.
    if (resultCode == RESULT_OK) {
      if ((requestCode == ApiConstants.typeFour) || (requestCode == ApiConstants.typeFive)) {
        selectedPaths = data.getStringArrayListExtra("selectItems");
        // The selected paths are joined with no separator, which gives a usable file path only
        // when the picker returns a single path.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < selectedPaths.size(); i++) {
          String path = selectedPaths.get(i);
          buffer.append(path);
        }
        File file = new File(buffer.toString());
        uploadImage(requestCode, file);
      } else if (requestCode == ApiConstants.takePhotoCode) {
        // cameraFile must already point at the photo the camera wrote before this result arrives.
        uploadImage(requestCode, cameraFile);
      }
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_submit://提交
        submit();
        break;
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Assigned before super.onCreate so the flag is already in place while the base class's
    // onCreate runs.
    immersive = true;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_want_to_say);
    // Binding needs the layout that setContentView inflates, and initViews uses the bound fields,
    // so these three steps must stay in this order.
    ButterKnife.bind(this);
    initViews();
  }

  /**
   * 选择图片
   */
  public void selectImage(final int requestCode) {
    // The requestCode passed here comes back in onActivityResult, where only typeFour and typeFive
    // count as picker results. setMaxCount is called with 9 and then 1, and the path joining there
    // expects a single selection.
    com.lcw.library.imagepicker.ImagePicker.getInstance()
        .setTitle("标题")
        .showCamera(true)
        .showImage(true)
        .showVideo(false)
        .setMaxCount(9)
        .setSingleType(true)
        .setImageLoader(new PickerImageLoader())
        .setMaxCount(1)
        .start(this, requestCode);
  }

  /**
   * Returns the three picker choices in display order: album at position 0, camera at 1, cancel at
   * 2. The colours are resource ids, not colour values.
   */
  private List<TextBean> buildOptions() {
    List<TextBean> strings = new ArrayList<>();

    TextBean phoneTxt = new TextBean();
    phoneTxt.setContent("从手机相册中获取");
    phoneTxt.setColor(R.color.mainColor);

    TextBean cameraTxt = new TextBean();
    cameraTxt.setContent("拍照");
    cameraTxt.setColor(R.color.mainColor);

    TextBean cancleTxt = new TextBean();
    cancleTxt.setContent("取消");
    cancleTxt.setColor(R.color.obvious_black_color);

    strings.add(phoneTxt);
    strings.add(cameraTxt);
    strings.add(cancleTxt);

    return strings;
  }

  final int getImageCount() {
    // A null list counts as zero images.
    return imageFiles == null ? 0 : imageFiles.size();
  }

  final File createImageFile() {
    // Uses the app-specific external "pictures" directory and creates it when absent. The file
    // name is the current time in milliseconds followed by .png.
    File imagePath = new File(getExternalFilesDir("pictures").getAbsolutePath());
    if (!imagePath.isDirectory()) {
      imagePath.mkdirs();
    }
    String filename = System.currentTimeMillis() + ".png";
    return new File(imagePath, filename);
  }

  private void initViews() {
    setupTitleBar(getString(R.string.want_to_say), "");
    btnSubmit.setOnClickListener(this);
    // Three images per row.
    GridLayoutManager layoutManager = new GridLayoutManager(this,
        3);
    rvImages.setLayoutManager(layoutManager);
    options = buildOptions();

    imagesAdapter = new PublishImagesAdapter(this, imageFiles);
    imagesAdapter.setOnItemClickListener(new WantToSayImageClickListener(this));
    rvImages.setAdapter(imagesAdapter);
    rgType.setOnCheckedChangeListener(new RadioCheckListener(this));//监听类型选择事件
    // The listener is set before check, so the default category also goes through it.
    rgType.check(R.id.rb_function);//默认功能反馈类型
  }

  private void submit() {
    // Text that is empty or only whitespace just shows the hint toast, and nothing is sent.
    if (TextUtils.isEmpty(etWantToSay.getText().toString().trim())) {
      ToastUtil.showText(this, getString(R.string.want_to_say_hint));
      return;
    }
    RequestParams params = new RequestParams();
    params.put("content", etWantToSay.getText().toString().trim());
    // imagePaths is sent as it stands, an empty list if nothing was added.
    params.put("images", imagePaths);
    params.putInt("type", type);

    ApiManager.getInstance()
        .postJson(ApiConstants.makeComplaintsPath, params, new WantToSayCallback(this),
            new LoadingDialog(this));
  }

  /**
   * Here type is the request code that produced the image, which hides the feedback-category field
   * of the same name. It is passed to UploadImageCallback along with the original, uncompressed
   * file.
   */
  private void uploadImage(final int type, File file) {
    ApiManager instance = ApiManager.getInstance();
    String codePath = ApiConstants.uploadCircleImagePath;
    // compressImage returns a path, and only the compressed copy is uploaded.
    File compressedFile = new File(BitmapUtil.compressImage(file.getAbsolutePath()));
    UploadImageCallback imageCallback = new UploadImageCallback(this, type, file);
    LoadingDialog.LoadingDialogBuilder loadingDialogBuilder = new LoadingDialog.LoadingDialogBuilder(
        this);
    loadingDialogBuilder.setMessage(getString(R.string.loading_tip));
    LoadingDialog loadingDialog = loadingDialogBuilder.build();
    instance.uploadImage(codePath, compressedFile, imageCallback, loadingDialog);
  }

  void setWindowAlpha(float alpha) {
    // An alpha below 1.0 dims the whole window; 1.0 makes it fully opaque again.
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = alpha;
    getWindow().setAttributes(lp);
  }
}
