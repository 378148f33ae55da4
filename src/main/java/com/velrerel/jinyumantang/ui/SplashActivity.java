/*
 * Runs the launch screen. It makes the status bar transparent, posts a config request, and colours
 * and links part of the agreement text. On first launch it shows the privacy block and waits until
 * the check box is set and the button is pressed; then it clears the first-launch flag and opens
 * MainActivity. Otherwise it hides that block and opens the main screen after two seconds through
 * the handler. Pressing back or destroying the activity removes any jump still pending.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.json.RequestParams;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.textViewExplain)
    TextView textViewExplain;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.btn_goRightNow)
    Button btnGoRightNow;
    /**
     * Posts the delayed jump. Clearing its queue in onBackPressed and onDestroy cancels that jump.
     */
    private Handler mHandler;
    /**
     * Tracked here rather than read from the CheckBox. onClick flips it and swaps the box's
     * background to match.
     */
    private boolean agreed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // 设置状态栏透明化
        setTransparentStatusBar();
        mHandler = new Handler();
        // When a task already exists and this launch came from the launcher's main entry, the
        // splash closes at once instead of starting the app over on top of it.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        fetchConfig();

        //初始化用户服务协议与隐私政策
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(getString(R.string.splash_agreement_tip));
        // Characters 5 up to 26 (end excluded) get both the colour and the link span. The tip
        // string must be at least 26 characters long, or setSpan throws.
        spanBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.category_color_043910)), 5, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new WebLinkSpan(this), 5, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewExplain.setText(spanBuilder);
        // Without this movement method, taps on the text view do not reach clickable spans.
        textViewExplain.setMovementMethod(LinkMovementMethod.getInstance());

        //首次启动显示隐私协议，否则延时跳转
        if (UserManager.getInstance().isFirstLaunch()){
            llPrivacy.setVisibility(View.VISIBLE);
            btnGoRightNow.setVisibility(View.VISIBLE);
        }else {
            llPrivacy.setVisibility(View.GONE);
            btnGoRightNow.setVisibility(View.GONE);
            scheduleJump();
        }
        btnGoRightNow.setOnClickListener(this);
        check.setOnClickListener(this);
    }

    /**
     * Removing the pending jump stops MainActivity from opening after the user has already backed
     * out.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        // A jump still pending belongs to this instance; a recreated splash schedules its own.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Asks the version endpoint with type 1. SplashDataCallback handles the reply, and this screen
     * does not wait for it.
     */
    private void fetchConfig() {
        RequestParams params = new RequestParams();
        params.putInt("type", 1);
        ApiManager.getInstance().postJson(ApiConstants.lastVersionPath, params, new SplashDataCallback(this), null);

    }

    /**
     * From Lollipop on, content is laid out under a transparent status bar. Older versions use the
     * translucent-status flag instead.
     */
    private void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void scheduleJump() {
        // Two seconds, i.e. 2000 ms, before SplashToMainRunnable runs on the main thread's
        // handler.
        mHandler.postDelayed(new SplashToMainRunnable(this), 2000L);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_goRightNow:
                // Proceeds only on first launch with the box ticked. Clearing the flag first makes
                // every later start take the delayed-jump path, and the zero transition removes
                // the switch animation.
                if (UserManager.getInstance().isFirstLaunch() && agreed) {
                    UserManager.getInstance().setFirstLaunch(false);
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    overridePendingTransition(0, 0);
                    finish();
                }
                break;
            case R.id.check:
                if (agreed){
                    agreed = false;
                    check.setBackgroundResource(R.drawable.unchecked);
                }else {
                    agreed = true;
                    check.setBackgroundResource(R.drawable.selected_green_back);
                }
                break;
        }
    }
}
