/*
 * Builds the profile page: it inflates the layout, sizes a status-bar spacer, binds views with
 * ButterKnife and sends each row's click through one onClick switch, mostly to an activity or to a
 * WebActivity opened on a URL that carries the user's token. refreshData runs on every resume and
 * on each LoginEvent or ProfileUpdatedEvent from EventBus. It requests profile and statistics data
 * only for a logged-in user, but asks for user info every time. Tapping the avatar starts a chain
 * of pick, crop, compress and upload through onActivityResult, and cropUri links the crop step to
 * the upload across any recreation of the fragment.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.BaseFragment;
import com.velrerel.jinyumantang.base.ProfileUpdatedEvent;
import com.velrerel.jinyumantang.base.LoginEvent;
import com.velrerel.jinyumantang.common.BitmapUtil;
import com.velrerel.jinyumantang.common.FileUtil;
import com.velrerel.jinyumantang.common.ScreenUtils;
import com.velrerel.jinyumantang.ui.AccountManagerActivity;
import com.velrerel.jinyumantang.ui.BindMobileActivity;
import com.velrerel.jinyumantang.ui.CircleReviewActivity;
import com.velrerel.jinyumantang.ui.BarCodeSelectImgActivity;
import com.velrerel.jinyumantang.ui.MessagesActivity;
import com.velrerel.jinyumantang.ui.ModPasswordActivity;
import com.velrerel.jinyumantang.ui.MyInfoActivity;
import com.velrerel.jinyumantang.ui.RecommendActivity;
import com.velrerel.jinyumantang.ui.StudyProgressActivity;
import com.velrerel.jinyumantang.ui.WantToSayActivity;
import com.velrerel.jinyumantang.ui.WebActivity;
import com.velrerel.jinyumantang.widget.RoundImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    private LayoutInflater inflater;
    private View rootView;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only valid
     * while the view exists.
     */
    Unbinder unbinder;
    private int page = 1;
    private String avatarDir = Environment.getExternalStorageDirectory() + "/myAvatar/";
    private String avatarFileName = "Avatar.jpg";
    /**
     * cropImage sets this before starting the crop activity, and onActivityResult reads it when
     * the crop returns. It is kept in the saved state, since the fragment may be recreated while
     * the crop activity is open.
     */
    private Uri cropUri;

    @BindView(R.id.content_approve_layout)
    LinearLayout contentApproveLayout;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_integral_title)
    TextView tvIntegralTitle;
    @BindView(R.id.ll_e_praised)
    LinearLayout llEPraised;
    @BindView(R.id.tv_e_praised)
    TextView tvEPraised;
    @BindView(R.id.tv_e_praised_title)
    TextView tvEPraisedTitle;
    @BindView(R.id.ll_forward)
    LinearLayout llForward;
    @BindView(R.id.tv_forward)
    TextView tvForward;
    @BindView(R.id.tv_forward_title)
    TextView tvForwardTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_header)
    RoundImageView ivHeader;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_level_introduce)
    ImageView ivLevelIntroduce;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.rl_content_approve)
    RelativeLayout rlContentApprove;
    @BindView(R.id.rl_content_review)
    RelativeLayout rlContentReview;
    @BindView(R.id.ll_mine_content)
    LinearLayout llMineContent;
    @BindView(R.id.ll_my_curriculum)
    LinearLayout llMyCurriculum;
    @BindView(R.id.rl_curriculum_collection)
    RelativeLayout rlCurriculumCollection;
    @BindView(R.id.rl_my_collection)
    RelativeLayout rlMyCollection;
    @BindView(R.id.ll_integral_center)
    LinearLayout llIntegralCenter;
    @BindView(R.id.rl_my_info)
    RelativeLayout rlMyInfo;
    @BindView(R.id.rl_study_progress)
    RelativeLayout rlStudyProgress;
    @BindView(R.id.rl_want_to_say)
    RelativeLayout rlWantToSay;
    @BindView(R.id.ll_messages)
    LinearLayout llMessages;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.rl_bind_mobile)
    RelativeLayout rlBindMobile;
    @BindView(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @BindView(R.id.rl_referral_code)
    RelativeLayout rlReferralCode;
    @BindView(R.id.rl_circle_review)
    RelativeLayout rlCircleReview;
    @BindView(R.id.rl_help_center)
    RelativeLayout rlHelpCenter;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_account_manager)
    RelativeLayout rlAccountManager;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;
    @BindView(R.id.sl_layout)
    ScrollView slLayout;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_study)
    LinearLayout llStudy;
    @BindView(R.id.view_money)
    LinearLayout viewMoney;
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Package-private and final, so other classes in this package can trigger a refresh. Replies
     * go to MineInfoCallback, MineStatisticsCallback and UserRoleCallback, each holding this
     * fragment.
     */
    final void refreshData() {
        if (UserManager.getInstance().isLogin()) {
            ApiManager.getInstance().postJson(ApiConstants.myInfoPath, new RequestParams(), new MineInfoCallback(this), null);
            ApiManager.getInstance().postJson(ApiConstants.statisticsPath, new RequestParams(), new MineStatisticsCallback(this), null);
        }
        // Sent outside the login check, so the user-info request and its loading dialog go out on
        // every refresh, logged in or not.
        loadUserInfo();
    }

    /**
     * Makes this fragment the click handler for each row that onClick switches on. It also
     * attaches a MineRefreshListener to the pull-to-refresh layout and sets the review row's
     * visibility from the stored isAdmin flag.
     */
    private void initListeners() {
        rlMyCollection.setOnClickListener(this);
        llIntegralCenter.setOnClickListener(this);
        llMyCurriculum.setOnClickListener(this);
        llMessages.setOnClickListener(this);
        rlMyInfo.setOnClickListener(this);
        rlStudyProgress.setOnClickListener(this);
        rlAccountManager.setOnClickListener(this);
        ivHeader.setOnClickListener(this);
        rlWantToSay.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        rlCurriculumCollection.setOnClickListener(this);
        rlHelpCenter.setOnClickListener(this);
        rlBindMobile.setOnClickListener(this);
        rlChangePassword.setOnClickListener(this);
        rlReferralCode.setOnClickListener(this);
        rlCircleReview.setOnClickListener(this);
        rlAboutUs.setOnClickListener(this);
        btnLoginOut.setOnClickListener(this);
        llIntegral.setOnClickListener(this);
        ivLevelIntroduce.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new MineRefreshListener(this));
        // Visible is the default: isAdmin "1" keeps it, any value other than "0" also keeps it,
        // and only "0" hides the row.
        rlCircleReview.setVisibility(View.VISIBLE);
        if(UserManager.getInstance().getUserInfo().getString("isAdmin").equals("1"))
        {
            rlCircleReview.setVisibility(View.VISIBLE);
        }else if(UserManager.getInstance().getUserInfo().getString("isAdmin").equals("0"))
        {
            rlCircleReview.setVisibility(View.GONE);
        }
    }


    /**
     * cropUri is restored from the state saved in onSaveInstanceState. EventBus registration lasts
     * for the fragment's whole life rather than its view's, and is undone in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        if (saveInstanceState != null) {
            cropUri = saveInstanceState.getParcelable("cropUri");
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a crop result that arrives after the fragment is recreated can still find the
        // output file.
        outState.putParcelable("cropUri", cropUri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.inflater = inflater;

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // top spacer view sized to the status bar
        View v = rootView.findViewById(R.id.view_status_bar);

        // The cast assumes the spacer sits in a LinearLayout. The height is changed on the
        // existing params object before the first layout, so the new height takes effect when the
        // view is measured.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
        int result = ScreenUtils.getStatusBarHeight(getActivity());
        params.height = result;
        // Binding must come before initListeners and the two listeners below, since they all use
        // the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        initListeners();
        // The review and approve layouts get their own listener objects rather than going through
        // onClick.
        contentLayout.setOnClickListener(new ContentReviewClickListener(this));
        contentApproveLayout.setOnClickListener(new ContentApproveClickListener(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume makes changes made in pages opened from here, such as
        // MyInfoActivity, show up on return without a manual pull.
        refreshData();
    }

    /**
     * Posts an empty body to the user-info path and shows a loading dialog while it waits;
     * UserRoleCallback handles the reply.
     */
    private void loadUserInfo() {
        RequestParams params = new RequestParams();
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(getContext());
        builder.setMessage(getContext().getString(R.string.getUserInfo));
        ApiManager.getInstance().postJson(ApiConstants.userInfoPath, params, new UserRoleCallback(this), builder.create());
    }

    /**
     * Dispatches on the clicked view's id. Pages that need the user get the stored token as a
     * query, built as base URL + "?token=" + token, while help and about only add a path segment
     * to h5BaseUrl. Ids not listed fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_integral:
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra(ApiConstants.urlExtraKey, ApiConstants.integralDetailsUrl + "?token=" + UserManager.getInstance().getUserInfo().getString("token"));
                startActivity(intent);

                break;
            case R.id.iv_header:
                intent = new Intent(getContext(), BarCodeSelectImgActivity.class);
                // The typeFour request code is how onActivityResult knows this result is a picked
                // image that should go to cropImage.
                startActivityForResult(intent, ApiConstants.typeFour);
                break;
            case R.id.rl_curriculum_collection://课程收藏
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra(ApiConstants.urlExtraKey, ApiConstants.classCollectUrl + "?token=" + UserManager.getInstance().getUserInfo().getString("token"));
                startActivity(intent);
                break;
            case R.id.rl_my_collection:
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra(ApiConstants.urlExtraKey, ApiConstants.goodsCollectUrl + "?token=" + UserManager.getInstance().getUserInfo().getString("token"));
                startActivity(intent);
                break;
            case R.id.ll_my_curriculum:
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra(ApiConstants.urlExtraKey, ApiConstants.myCurriculumUrl + "?token=" + UserManager.getInstance().getUserInfo().getString("token"));
                startActivity(intent);
                break;
            case R.id.ll_integral_center:
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra(ApiConstants.urlExtraKey, ApiConstants.integralUrl + "?token=" + UserManager.getInstance().getUserInfo().getString("token"));
                startActivity(intent);
                break;
            case R.id.ll_messages:
                startActivity(new Intent(getActivity(), MessagesActivity.class));
                break;
            case R.id.rl_study_progress:
                startActivity(new Intent(getActivity(), StudyProgressActivity.class));
                break;
            case R.id.rl_circle_review://圈子审核
                intent = new Intent(getContext(), CircleReviewActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_account_manager:
                startActivity(new Intent(getActivity(), AccountManagerActivity.class));
                break;
            // The info row and the edit label both open the same profile page.
            case R.id.rl_my_info:
            case R.id.tv_edit:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.rl_want_to_say:
                startActivity(new Intent(getActivity(), WantToSayActivity.class));
                break;
            case R.id.rl_bind_mobile:
                startActivity(new Intent(getActivity(), BindMobileActivity.class));
                break;
            case R.id.rl_change_password:
                intent = new Intent(getActivity(), ModPasswordActivity.class);
                intent.putExtra(ApiConstants.modTypeKey, 1);
                startActivity(intent);
                break;
            case R.id.rl_referral_code:
                startActivity(new Intent(getContext(), RecommendActivity.class));
                break;
            case R.id.rl_help_center:
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra(ApiConstants.urlExtraKey, ApiConstants.h5BaseUrl + "help");
                startActivity(intent);
                break;
            case R.id.rl_about_us:
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra(ApiConstants.urlExtraKey, ApiConstants.h5BaseUrl + "about");
                startActivity(intent);
                break;
            case R.id.iv_level_introduce:
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra(ApiConstants.urlExtraKey, ApiConstants.integralLevelRuleUrl + "?token=" + UserManager.getInstance().getUserInfo().getString("token"));
                startActivity(intent);
                break;
            // Logging out happens only through the confirmation dialog.
            case R.id.btn_login_out:
                showLogoutDialog();
                break;
        }
    }

    /**
     * Adds two actions in order, cancel then confirm, each with its own listener that holds this
     * fragment, and shows the dialog with the app's dialog theme.
     */
    private void showLogoutDialog() {

        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setMessage("确认当前账户退出");
        builder.addAction("取消", new DialogDismissListener(this));
        builder.addAction("确认", new LogoutDialogListener(this));
        builder.create(ApiConstants.dialogThemeResId).show();
    }


    // 接收event事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        refreshData();
    }

    /**
     * A profile change made elsewhere refreshes this page the same way a login does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdatedEvent event) {
        refreshData();
    }

    /**
     * Flow: pick an image (typeFour), then crop it (typeSeven), then upload it. Both steps check
     * RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ApiConstants.typeFour) {
                // The picker returns a File in its extras. It is turned into a Uri so cropImage
                // can hand it to the crop activity.
                File file = (File) data.getSerializableExtra(ApiConstants.selectedFileKey);
                Uri uri = FileUtil.fileToUri(getContext(), file);
                cropImage(uri);
            }
        }
        // A cancelled crop uploads nothing. A finished one goes ahead whenever the cropUri set in
        // cropImage has a non-empty path.
        if (requestCode == ApiConstants.typeSeven && resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(cropUri.getPath())) {
            // cropUri points at the file that cropImage told the crop activity to write to, so it
            // now holds the cropped image.
            Uri uri = cropUri;
            File file = FileUtil.uriToFile(uri, getContext());
            uploadImage(requestCode, file);
        }
    }

    /**
     * Compresses the cropped file into a new file and uploads that to the upload path with a
     * loading dialog. AvatarUploadCallback gets this fragment and the uncompressed cropped file.
     */
    private void uploadImage(int requestCode, File file) {
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(getContext());
        builder.setMessage(getContext().getString(R.string.hint_loading_pic));
        ApiManager.getInstance().uploadImage(ApiConstants.uploadCircleImagePath, new File(BitmapUtil.compressImage(file.getAbsolutePath())), new AvatarUploadCallback(this, file), builder.create());

    }

    /**
     * Starts the system crop activity on uri. A fresh output file is created first and its Uri is
     * stored in cropUri, and a null uri returns without doing anything.
     */
    public void cropImage(Uri uri) {
        if (uri == null) {
            return;
        }

        File cropFiles = createImageFile();
        // The crop is requested by intent action, so any activity on the device that handles this
        // action may perform it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // On N and above the source uri is passed as it is, with read and write grants added so
        // the crop activity can open it and write the output.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Set before the activity starts, so onActivityResult and onSaveInstanceState see this
            // crop's output location.
            cropUri = Uri.fromFile(cropFiles);
            intent.setDataAndType(uri, "image/*");

            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            intent.putExtra("noFaceDetection", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        } else {

            cropUri = Uri.fromFile(cropFiles);
            // From KITKAT up to N the source uri is resolved to a file path and passed as a file
            // Uri; older versions pass the source uri directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                String cropImagePath = FileUtil.getPathFromUri(getContext(), uri);
                File file = new File(cropImagePath);

                intent.setDataAndType(Uri.fromFile(file), "image/*");
            } else {
                intent.setDataAndType(uri, "image/*");
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        }

        // The crop settings below apply on every version path above.
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // return-data false asks the crop to write the image to EXTRA_OUTPUT instead of returning
        // a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        // The typeSeven request code sends the result to the upload branch of onActivityResult.
        startActivityForResult(intent, ApiConstants.typeSeven);
    }

    /**
     * Uses the app-specific external "pictures" directory and creates it if it is missing. It
     * returns a file object named with the current time in milliseconds and a .png suffix, without
     * creating the file itself.
     */
    private File createImageFile() {
        File storageDir = new File(getActivity().getExternalFilesDir("pictures").getAbsolutePath());

        // mkdirs also creates any missing parent directories.
        if (!storageDir.isDirectory()) {
            storageDir.mkdirs();
        }

        return new File(storageDir, System.currentTimeMillis() + ".png");
    }
}
