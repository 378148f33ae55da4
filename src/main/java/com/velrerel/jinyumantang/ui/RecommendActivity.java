/*
 * Recommend/share screen. On create it binds views with ButterKnife, sets the title bar and posts
 * a request with type 3 to the invitation URL path, passing the reply to RecommendQrCallback. The
 * copy button copies the url field to the clipboard once that field is non-empty.
 */
package com.velrerel.jinyumantang.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.common.ClipboardHelper;

public class RecommendActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_recommend_share_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_custom)
    TextView tvRightText;
    @BindView(R.id.ll_recommend_share_actionbar)
    LinearLayout viewActionbar;
    @BindView(R.id.btn_recommend_share_copy)
    Button btnCopy;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * Not assigned in this class; it is package-visible, so it is set from outside.
     */
    String url;

    private void loadData() {
        setupTitleBar(getString(R.string.recommend_share_title), "");
        btnCopy.setOnClickListener(this);

        RequestParams params = new RequestParams();
        params.put("type", 3);
        // No loading dialog is passed for this request.
        ApiManager.getInstance().postJson(ApiConstants.invitationUrlPath, params, new RecommendQrCallback(this), null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is in place by the time BaseActivity's onCreate
        // runs.
        immersive = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_share);
        // Binding must happen before loadData, which uses btnCopy.
        ButterKnife.bind(this);
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Clicks made before url is set do nothing.
        if (!TextUtils.isEmpty(url)) {
            new ClipboardHelper(getApplicationContext()).copyText(url);
        }
    }
}
