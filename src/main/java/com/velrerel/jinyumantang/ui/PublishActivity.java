/*
 * Composes a post made of text, images or a video, and a visibility choice, then sends it. Media
 * comes back from the camera or a picker through onActivityResult. There, a path ending in mp4 has
 * a frame saved and the video uploaded, and any other file is compressed and uploaded as an image,
 * with callbacks that are given this activity. Tapping publish opens a confirmation dialog whose
 * listener is bound to this activity. publish validates the text, then posts the content,
 * imageUrls, videoUrl, videoPreviewUrl and publicFlag as they stand at that moment.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.bean.TextBean;
import com.velrerel.jinyumantang.common.BitmapUtil;
import com.velrerel.jinyumantang.common.MediaUtils;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.dialog.PublishDialog;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.popup.SelectImagePopWindow;
import com.velrerel.jinyumantang.ui.adapter.PublishImagesAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishActivity extends BaseActivity implements View.OnClickListener {
   @BindView(R.id.iv_back)
   ImageView ivBack;
   @BindView(R.id.tv_title)
   TextView tvTitle;
   @BindView(R.id.tv_right_text)
   TextView tvRightText;
   @BindView(R.id.view_actionbar)
   LinearLayout viewActionbar;
   @BindView(R.id.rv_images)
   RecyclerView rvImages;
   @BindView(R.id.tv_limit)
   TextView tvLimit;
   @BindView(R.id.rl_limit)
   RelativeLayout rlLimit;
   @BindView(R.id.btn_publish)
   Button btnPublish;
   @BindView(R.id.et_publish_content)
   EditText etPublishContent;
   @BindView(R.id.tv_publish_hint)
   TextView tvPublishHint;
   SelectImagePopWindow popupWindow;
   List<File> imageFiles;
   private ArrayList<String> selectedItems;
   private List<String> selectedPaths;
   PublishImagesAdapter imageAdapter;
   private boolean pendingUpload;
   boolean isReplaceImage;
   int replaceIndex;
   /**
    * Output file for the camera; onActivityResult reads it for takePhotoCode, so it must be set
    * before the camera starts.
    */
   File cameraFile;
   /**
    * Upper bound on content length, checked in publish.
    */
   int maxTextLength;
   List<String> imageUrls;
   /**
    * Visibility value sent as isPublic; it starts at 1, alongside the default label that initViews
    * shows in tvLimit.
    */
   int publicFlag;
   public static final int IMAGE_CAPTURE = 1;
   public static final int IMAGE_SELECT = 2;
   boolean uploading;
   /**
    * Holds the three image-source options built by createLimitOptions, not the visibility options.
    */
   List<TextBean> limitOptions;
   String videoPreviewUrl;
   String videoUrl;

   public PublishActivity() {
      this.imageFiles = new ArrayList();
      this.selectedPaths = new ArrayList();
      this.pendingUpload = false;
      this.replaceIndex = 0;
      this.maxTextLength = 1024;
      this.imageUrls = new ArrayList();
      this.publicFlag = 1;
      this.uploading = false;
      // videoUrl starts empty rather than null, so publish sends an empty string when none was
      // set; videoPreviewUrl stays null until it is assigned.
      this.videoUrl = "";
   }

   public void captureImage() {
      // Camera access is requested first; what happens after a grant or refusal is left to the
      // callback.
      this.requestPermissions(this, new String[]{"android.permission.CAMERA"}, new PublishCameraPermissionCallback(this));
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Cancelled results are ignored.
      if(resultCode == RESULT_OK) {
         // typeFour and typeFive carry paths in "selectItems"; takePhotoCode uses cameraFile, which must
         // already be set.
         if(requestCode != ApiConstants.typeFour && requestCode != ApiConstants.typeFive) {
            if(requestCode == ApiConstants.takePhotoCode) {
               if(this.cameraFile.toString().endsWith("mp4")) {
                  // The frame save is started before the video upload is requested; the callback
                  // receives this activity.
                  MediaUtils.saveVideoFrame(this.cameraFile.getAbsolutePath(), new PublishPhotoCallback(this));
                  this.uploadVideo(requestCode, this.cameraFile);
               } else {
                  this.uploadMedia(requestCode, this.cameraFile);
               }
            }
         } else {
            // The returned entries are joined in order, with no separator, into one path. With a
            // single entry such as /x/a.mp4 the file is /x/a.mp4, and the mp4 branch is taken.
            this.selectedItems = data.getStringArrayListExtra("selectItems");
            StringBuffer sb = new StringBuffer();

            for(int i = 0; i < this.selectedItems.size(); ++i) {
               sb.append(this.selectedItems.get(i));
            }

            File file = new File(sb.toString());
            if(sb.toString().endsWith("mp4")) {
               MediaUtils.saveVideoFrame(file.getAbsolutePath(), new PublishFileCallback(this));
               this.uploadVideo(requestCode, file);
            } else {
               this.uploadMedia(requestCode, file);
            }
         }
      }

   }

   @Override
   @RequiresApi(
      api = Build.VERSION_CODES.M
   )
   public void onClick(View v) {
      switch(v.getId()) {
      // The publish button only opens the dialog; validation and sending happen later, in publish.
      case R.id.btn_publish:
         new PublishDialog(this, new PublishDialogActionListener(this)).show();
         break;
      case R.id.rl_limit:
         // Visibility options: index 0 is public and index 1 is self only. The selection listener
         // is given this same list.
         ArrayList limitOptions = new ArrayList();
         TextBean publicOption = new TextBean();
         publicOption.setContent("公开");
         publicOption.setColor(R.color.mainColor);
         TextBean selfOption = new TextBean();
         selfOption.setContent("自己");
         selfOption.setColor(R.color.mainColor);
         limitOptions.add(publicOption);
         limitOptions.add(selfOption);
         this.popupWindow = new SelectImagePopWindow(this, limitOptions, new TextOptionSelectListener(this, limitOptions));
         this.popupWindow.setWindowLayoutType(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
         this.popupWindow.setWindowLayoutType(WindowManager.LayoutParams.FLAG_FULLSCREEN);
         this.popupWindow.showAtLocation(this.rvImages, Gravity.BOTTOM, 0, 0);
         this.popupWindow.setOnDismissListener(new PopupDismissListener(this));
         // The window is dimmed to 30% while the popup is shown.
         this.setWindowAlpha(0.3F);
      }

   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      this.immersive = true;
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_publish);
      ButterKnife.bind(this);
      this.initViews();
   }

   public void selectImage(int type) {
      // Both storage permissions are requested before picking, and type is handed through to the
      // callback unchanged.
      this.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new ImagePickerPermissionCallback(this, type));
   }

   /**
    * Despite its name, builds the three image-source choices (album, camera and cancel), with
    * cancel in gray text.
    */
   private List<TextBean> createLimitOptions() {
      ArrayList options = new ArrayList();
      TextBean item0 = new TextBean();
      item0.setContent("从手机相册中获取");
      item0.setColor(R.color.mainColor);
      TextBean item1 = new TextBean();
      item1.setContent("拍照");
      item1.setColor(R.color.mainColor);
      TextBean item2 = new TextBean();
      item2.setContent("取消");
      item2.setColor(R.color.text_gray);
      options.add(item0);
      options.add(item1);
      options.add(item2);
      return options;
   }

   final int getImageCount() {
      // Returns 0 rather than throwing when the list is null.
      return this.imageFiles == null?0:this.imageFiles.size();
   }

   final File createImageFile() {
      // Images go under the app's own external files directory, in a pictures subfolder created if
      // absent. The name is the current time in milliseconds plus .png, so two calls in the same
      // millisecond get the same name.
      File path = new File(this.getExternalFilesDir("pictures").getAbsolutePath());
      if(!path.isDirectory()) {
         path.mkdirs();
      }

      return new File(path, System.currentTimeMillis() + ".png");
   }

   final boolean hasImages() {
      // The paths are joined and only the end of the result is checked, so the answer follows the
      // last file's extension. For example, [a.mp4, b.jpg] gives "a.mp4b.jpg", which is true, and
      // an empty or null list gives false.
      if(this.imageFiles != null && this.imageFiles.size() != 0) {
         StringBuffer sb = new StringBuffer();

         for(int i = 0; i < this.imageFiles.size(); ++i) {
            sb.append(this.imageFiles.get(i));
         }

         return sb.toString().endsWith("jpg") || sb.toString().endsWith("jpeg") || sb.toString().endsWith("png");
      } else {
         return false;
      }
   }

   private void initViews() {
      this.setupTitleBar(this.getString(R.string.publish_title), "");
      this.etPublishContent.addTextChangedListener(new PublishTextWatcher(this));
      this.tvLimit.setText("公开");
      GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
      this.rvImages.setLayoutManager(layoutManager);
      this.imageAdapter = new PublishImagesAdapter(this, this.imageFiles);
      this.limitOptions = this.createLimitOptions();
      this.imageAdapter.setOnItemClickListener(new PublishImageAdapterListener(this));
      this.rvImages.setAdapter(this.imageAdapter);
      this.rlLimit.setOnClickListener(this);
      this.btnPublish.setOnClickListener(this);
   }

   final void publish() {
      // Content that is blank after trimming is refused first, before the length check.
      if(TextUtils.isEmpty(this.etPublishContent.getText().toString().trim())) {
         ToastUtil.showText(this, this.getString(R.string.publish_content_empty));
      } else if(this.etPublishContent.getText().length() > this.maxTextLength) {
         ToastUtil.showText(this, "发布内容不得超过" + this.maxTextLength + "字");
      } else {
         RequestParams params = new RequestParams();
         params.put("content", (Object)this.etPublishContent.getText().toString());
         params.put("images", this.imageUrls);
         params.put("videoUrl", (Object)this.videoUrl);
         params.put("isPublic", this.publicFlag);
         params.put("videoPreviewUrl", (Object)this.videoPreviewUrl);
         // A plain LoadingDialog shows during the request, and PublishCallback gets the reply
         // along with this activity.
         ApiManager.getInstance().postJson(ApiConstants.postCirclePath, params, new PublishCallback(this), new LoadingDialog(this));
      }

   }

   private void uploadVideo(int requestCode, File file) {
      ApiManager apiManager = ApiManager.getInstance();
      String apiPath = ApiConstants.uploadCircleVideoPath;
      // The video is uploaded as is, and the callback is given the same file.
      PublishUploadCallback callback = new PublishUploadCallback(this, file);
      LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(this);
      builder.setMessage(this.getString(R.string.uploading));
      apiManager.uploadVideo(apiPath, file, callback, builder.build());
   }

   // Package-private so the upload callbacks can call it
   void uploadImage(File file) {
      ApiManager apiManager = ApiManager.getInstance();
      String apiPath = ApiConstants.uploadCircleImagePath;
      // Compression runs inline before the upload and yields a new path; the compressed copy is
      // the file that is sent.
      File compressedFile = new File(BitmapUtil.compressImage(file.getAbsolutePath()));
      PublishUploadResultCallback callback = new PublishUploadResultCallback(this);
      LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(this);
      builder.setMessage(this.getString(R.string.uploading));
      apiManager.uploadImage(apiPath, compressedFile, callback, builder.build());
   }

   private void uploadMedia(int requestCode, File file) {
      ApiManager apiManager = ApiManager.getInstance();
      String apiPath = ApiConstants.uploadCircleImagePath;
      File compressedFile = new File(BitmapUtil.compressImage(file.getAbsolutePath()));
      // Unlike uploadImage, the callback is given the request code and the original, uncompressed
      // file, while the compressed copy is uploaded.
      ImageUploadCallback callback = new ImageUploadCallback(this, requestCode, file);
      LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(this);
      builder.setMessage(this.getString(R.string.uploading));
      apiManager.uploadImage(apiPath, compressedFile, callback, builder.build());
   }

   // Package-private so the popup listeners can restore the window alpha
   void setWindowAlpha(float alpha) {
      // 1.0 is fully opaque, and 0.3 is the dimmed level used while popups are open.
      WindowManager.LayoutParams lp = this.getWindow().getAttributes();
      lp.alpha = alpha;
      this.getWindow().setAttributes(lp);
   }
}
