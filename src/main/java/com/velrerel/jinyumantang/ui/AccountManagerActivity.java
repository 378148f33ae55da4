/*
 * Shows the account screen for linking third-party logins. On creation it sets the title bar and
 * posts a bind-status request, whose reply goes to AccountInfoCallback. Each bind request sends a
 * third-party id and a numeric thirdType to the bind endpoint. The QQ path starts in
 * onQQLoginSuccess, which reads "open_id" from the login result and passes it to bindQq. Replies
 * and the status-row clicks are handled by separate callback and listener classes, each holding a
 * reference to this activity.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.api.QqLoginManager;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.bean.ThirdBean;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class AccountManagerActivity extends BaseActivity implements QqLoginManager.QQLoginListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.view_actionbar)
    LinearLayout viewActionbar;
    @BindView(R.id.tv_wechat_status)
    TextView tvWechatStatus;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_qq_status)
    TextView tvQqStatus;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    ThirdBean thirdBean;
    /**
     * Receives every activity result this screen gets, through onActivityResult.
     */
    QqLoginManager qqLoginHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so the flag is already in place when the base class's
        // onCreate runs.
        immersive = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager);
        // Binding has to follow setContentView, because the @BindView ids are looked up in the
        // layout inflated there.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setupTitleBar(getString(R.string.accountManage), "");
        // Fetched on every creation, so the status rows reflect the server's state each time the
        // screen opens.
        loadThirdStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Passes every result straight to the QQ login helper, whatever its request code.
        this.qqLoginHelper.onActivityResult(requestCode, resultCode, data);
    }

    final void loadThirdStatus() {
        // The request body is an empty parameter set, and the reply is handled by
        // AccountInfoCallback with this activity.
        ApiManager.getInstance().postJson(ApiConstants.thirdBindStatusPath, new RequestParams(), new AccountInfoCallback(this), null);
    }

    /**
     * Each status text view gets its own listener, and both listeners hold this activity so they
     * can call back into it.
     */
    final void setClickListeners() {
        tvQqStatus.setOnClickListener(new QqBindClickListener(this));
        tvWechatStatus.setOnClickListener(new WechatBindClickListener(this));
    }

    /**
     * Sends the given code as thirdId with thirdType 1, and AccountUpdateCallback handles the
     * reply.
     */
    final void bindWechat(String weChatCode) {
        RequestParams params = new RequestParams();
        params.put("thirdId", weChatCode);
        params.putInt("thirdType", 1);
        ApiManager.getInstance().postJson(ApiConstants.bindThirdPath, params, new AccountUpdateCallback(this), null);
    }

    /**
     * Uses the same request shape as bindWechat, but with thirdType 2 and a different callback
     * class, AccountBindCallback.
     */
    private void bindQq(String qqCode) {
        RequestParams params = new RequestParams();
        params.put("thirdId", qqCode);
        params.putInt("thirdType", 2);
        ApiManager.getInstance().postJson(ApiConstants.bindThirdPath, params, new AccountBindCallback(this), null);
    }

    @Override
    public void onQQLoginError(UiError uiError) {

    }

    @Override
    public void onQQLoginSuccess(JSONObject values) {
        // optString returns an empty string when "open_id" is absent, and the bind request is
        // still sent with that value.
        bindQq(values.optString("open_id"));
    }

    @Override
    public void onQQLoginCancel() {

    }
}
