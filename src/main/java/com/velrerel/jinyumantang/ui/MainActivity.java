/*
 * Hosts four bottom tabs as fragments in one container and switches between them by hiding the
 * current fragment and showing or adding the chosen one. onCreate builds the fragment list and the
 * tab bar and sets pendingTab to 0, so the first onResume shows tab 0. Each onResume may check for
 * updates, refreshes user info and, once per login token, tries to send the push registration ID
 * to the server. The token and jiguangRegistered fields are shared state: getUserInfo and
 * switchFragment clear the flag when the login changes, and onResume sets it before registering.
 * onActivityResult opens scanned codes in WebActivity only after checking their host.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.base.StubHolder;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.ui.fragment.CircleFragment;
import com.velrerel.jinyumantang.ui.fragment.IntegralFragment;
import com.velrerel.jinyumantang.ui.fragment.MineFragment;
import com.velrerel.jinyumantang.ui.fragment.StudyFragment;
import com.velrerel.jinyumantang.widget.TabLayoutView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements BaseActivity.EventBusRegistrable {
    // Tab to switch to on the next resume, -1 for none.
    private static int pendingTab = -1;
    @BindView(R.id.bottom_bar)
    TabLayoutView mBottomBar;
    @BindView(R.id.vp_container)
    FrameLayout mVpContainer;
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always falls outside the 2000 ms window.
     */
    private long lastBackPressTime;
    /**
     * Fragment now shown; it stays null until the first switchFragment, and it decides whether
     * that method adds a hide step.
     */
    private Fragment currentFragment;
    /**
     * Indexed by tab position 0 to 3 in the order initFragments adds them; switchFragment and the
     * tab bar rely on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * tabTitles and tabIcons are parallel arrays: index i of each describes tab i.
     */
    private String[] tabTitles = {"学习", "积分", "圈子", "我的"};
    private int[] tabIcons = {R.drawable.icon_tab_study_select, R.drawable.icon_tab_score_select, R.drawable.icon_tab_friend_select, R.drawable.icon_tab_mine_select};
    /**
     * Token seen at the last getUserInfo, empty when logged out; it is compared with the stored
     * token to detect a different login.
     */
    private String token = "";
    /**
     * Set once push registration has been started for the current token, so later resumes do not
     * repeat it.
     */
    private boolean jiguangRegistered = false;

    /**
     * Asks for external storage read and write on API 16 and above; no callback is passed, so the
     * result is not acted on here.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 16) {
            requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, null);
        }
    }

    /**
     * Posts an empty request to the waiting-review list when i is 0 and to the waiting-approve
     * list for any other i, with no loading dialog; the same path and i are also passed to
     * ReviewAlertCallback.
     */
    void checkPendingReviews(int i) {
        RequestParams requestParams = new RequestParams();
        ApiManager.getInstance().postJson(i == 0 ? ApiConstants.listWaitingReviewPath : ApiConstants.listWaitingApprovePath, requestParams, new ReviewAlertCallback(this, i == 0 ? ApiConstants.listWaitingReviewPath : ApiConstants.listWaitingApprovePath, i), null);
    }

    /**
     * Adds the four tab fragments in tab order; the list index is the tab index used by
     * switchFragment.
     */
    private void initFragments() {
        StudyFragment studyFragment = new StudyFragment();
        IntegralFragment integralFragment = new IntegralFragment();
        CircleFragment circleFragment = new CircleFragment();
        MineFragment mineFragment = new MineFragment();
        this.fragments.add(studyFragment);
        this.fragments.add(integralFragment);
        this.fragments.add(circleFragment);
        this.fragments.add(mineFragment);
    }

    /**
     * Logged out: clears the held token and the push flag. Logged in: holds the stored token and
     * fetches user info. A held token that differs from the stored one is a login this screen did
     * not see (as after an expired session), so the push flag is cleared for it as on a logout.
     */
    public void getUserInfo() {
        if (!UserManager.getInstance().isLogin()) {
            this.token = "";
            this.jiguangRegistered = false;
        } else {
            // The stored side of the comparison is an empty string when no token is stored; an
            // empty held token, as on the first call or after logout, never clears the flag.
            if (!TextUtils.isEmpty(this.token) && !this.token.equals(!UserManager.getInstance().getUserPreferences().isEmpty("token") ? UserManager.getInstance().getUserPreferences().getString("token") : "")) {
                this.jiguangRegistered = false;
            }
            // The held token is replaced before the request, so the check in onResume that follows
            // sees the current login.
            this.token = UserManager.getInstance().getUserPreferences().getString("token");
            RequestParams requestParams = new RequestParams();
            LoadingDialog.LoadingDialogBuilder loadingDialogBuilder = new LoadingDialog.LoadingDialogBuilder(this);
            loadingDialogBuilder.setMessage(getString(R.string.data_is_loading));
            // A loading dialog is shown while the request runs, and UserRoleCallback handles the
            // reply.
            ApiManager.getInstance().postJson(ApiConstants.userInfoPath, requestParams, new UserRoleCallback(this), loadingDialogBuilder.build());
        }
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Cancelled results are ignored.
        if (i2 == RESULT_OK) {
            // Only results for request code ApiConstants.typeOne are handled, and a null intent is
            // ignored.
            if (i == ApiConstants.typeOne) {
                if (intent != null) {
                    String stringExtra = intent.getStringExtra("barCode");
                    // Only scanned codes that point to a known host are opened.
                    if (!TextUtils.isEmpty(stringExtra) && isKnownHost(stringExtra)) {
                        Intent intent2 = new Intent(this, WebActivity.class);
                        intent2.putExtra(ApiConstants.urlExtraKey, stringExtra);
                        startActivity(intent2);
                        return;
                    }
                    // Empty codes and codes with any other scheme or host end here with an
                    // invalid-code toast.
                    ToastUtil.showText(this, getString(R.string.scan_qrcode_invalid));
                    return;
                }
                return;
            }
        }
    }

    private static boolean isKnownHost(String url) {
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        // Locale.US keeps the lowercasing independent of the device language.
        scheme = scheme.toLowerCase(Locale.US);
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        // The leading dot in the suffix check keeps a host such as xportal.example from matching.
        return host.equals("portal.example") || host.endsWith(".portal.example") || host.equals("203.0.113.76");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        immersive = true;
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initFragments();
        // setTabData marks tab 0 as selected, which matches pendingTab being set to 0 below.
        this.mBottomBar.setTabData(this.tabTitles, this.tabIcons, 0);
        this.mBottomBar.setTextStyle(13, R.color.tab_text_selected, R.color.text_gray);
        this.mBottomBar.build();
        this.mBottomBar.setOnItemOnclickListener(new TabSwitchListener(this));
        // pendingTab is static, so the first onResume shows tab 0 and then clears it.
        pendingTab = 0;
        requestStoragePermissions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StubHolder stubHolder) {
        stubHolder.alwaysFail();
        throw null;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Two back presses within 2000 ms exit: a press at 0 ms shows the toast, at 1500 ms exits,
        // at 2500 ms shows the toast again and restarts the window.
        if (i == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
                ToastUtil.showText(this, getString(R.string.main_press_back_to_exit));
                this.lastBackPressTime = System.currentTimeMillis();
            } else {
                // Ends the whole process rather than only finishing this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update check is skipped while the progress dialog is showing.
        if (!this.progressDialog.isShowing()) {
            checkUpdate(true);
        }
        // A pending tab is applied once and then reset to -1, so later resumes keep the tab the
        // user chose.
        if (pendingTab > -1) {
            switchFragment(pendingTab);
            pendingTab = -1;
        }
        // getUserInfo runs first so the flag is already cleared when the login changed, letting
        // the check below register again for the new token.
        getUserInfo();
        if (UserManager.getInstance().isLogin() && !this.jiguangRegistered) {
            // The flag is set even when registerJiguang sends nothing because the registration ID
            // is empty.
            this.jiguangRegistered = true;
            registerJiguang();
        }
    }

    /**
     * Reads the push SDK's registration ID and posts it together with the platform name; an empty
     * ID sends no request.
     */
    public void registerJiguang() {
        String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
        Log.e("123123", registrationID + " _ ddddd");
        if (!TextUtils.isEmpty(registrationID)) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("platform", "android");
            requestParams.put("id", registrationID);
            ApiManager.getInstance().postJson(ApiConstants.jpushRegisterPath, requestParams, new JiguangRegisterCallback(this), null);
        }
    }

    /**
     * Requests the camera permission, and QrScanPermissionCallback receives the outcome.
     */
    public void scanCode() {
        requestPermissions(this, new String[]{"android.permission.CAMERA"}, new QrScanPermissionCallback(this));
    }

    /**
     * Shows the fragment for tab i, adding it to the container on first use and hiding the
     * previous one, then highlights tab i in the bar. i must be 0 to 3, because fragments.get
     * throws for any other index.
     */
    public void switchFragment(int i) {
        // Choosing tab 0 while logged out clears the held token and the push flag, the same as
        // getUserInfo does.
        if (i == 0 && !UserManager.getInstance().isLogin()) {
            this.token = "";
            this.jiguangRegistered = false;
        }
        Fragment fragment = this.fragments.get(i);
        if (fragment != null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // A fragment that is already added is only shown again, so it keeps its state across
            // switches; hiding the current one first leaves one fragment visible at a time.
            if (fragment.isAdded()) {
                if (this.currentFragment != null) {
                    beginTransaction.hide(this.currentFragment).show(fragment);
                } else {
                    beginTransaction.show(fragment);
                }
            } else if (this.currentFragment != null) {
                beginTransaction.hide(this.currentFragment).add(R.id.vp_container, fragment);
            } else {
                beginTransaction.add(R.id.vp_container, fragment);
            }
            // commit only schedules the transaction, so the change appears later on the main
            // thread, but currentFragment is updated at once.
            this.currentFragment = fragment;
            beginTransaction.commit();
        }
        this.mBottomBar.setSelectStyle(i);
    }
}
