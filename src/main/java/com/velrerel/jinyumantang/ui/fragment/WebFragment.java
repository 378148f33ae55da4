/*
 * Shows one url in a BridgeWebView. onCreate reads the url and options from the arguments.
 * onCreateView binds the views, decides on the native action bar from the url, and calls
 * setupWebView, which configures the web view, adds a login token for matching article pages and
 * loads the page. JsWebViewClient swaps a lazily built error page in on load errors and out again
 * on the next page start. The share text opens a dialog whose ShareDialogListener calls
 * shareToPlatform; that method strips token parameters and passes the url to WXShareEntryActivity
 * or the QQ SDK.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrerel.jinyumantang.App;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.base.BaseFragment;
import com.velrerel.jinyumantang.base.WebReloadEvent;
import com.velrerel.jinyumantang.base.LoginEvent;
import com.velrerel.jinyumantang.common.DialogHelper;
import com.velrerel.jinyumantang.common.FragmentUtil;
import com.velrerel.jinyumantang.common.ScreenUtils;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.widget.jsbridge.BridgeWebView;
import com.velrerel.jinyumantang.widget.jsbridge.BridgeWebViewClient;
import com.velrerel.jinyumantang.widget.jsbridge.DefaultBridgeHandler;
import com.velrerel.jinyumantang.wxapi.WXShareEntryActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts one page in a BridgeWebView, with an optional native action bar, a network error page and
 * sharing to WeChat or QQ. It listens on EventBus from onCreate to onDestroy, which is longer than
 * the view's life, so events can arrive after onDestroyView has set the bound views to null; its
 * handlers then leave the view alone.
 */
public class WebFragment extends BaseFragment implements View.OnClickListener {

  /**
   * Set in onCreateView. Calling unbind in onDestroyView sets every bound view field to null, and
   * the event handlers check for that.
   */
  Unbinder unbinder;
  @BindView(R.id.view_status_bar)
  View viewStatusBar;
  @BindView(R.id.ll_fragment_webview_root)
  LinearLayout llFragmentWebviewRoot;
  @BindView(R.id.view_web)
  BridgeWebView viewWeb;
  @BindView(R.id.tv_title_frag)
  TextView tvTitleFrag;
  @BindView(R.id.tv_right_text_frag)
  TextView tvRightTextFrag;
  @BindView(R.id.web_progress_bar)
  ProgressBar webProgressBar;
  @BindView(R.id.view_actionbar_frag)
  LinearLayout viewActionbarFrag;
  @BindView(R.id.iv_back_frag)
  ImageView ivBackFrag;
  String url = "";
  int position;
  /**
   * Page title written by TitleChromeClient; sharing uses shareTitle instead.
   */
  String title;
  private int articleId;
  /**
   * 分享内容标题
   */
  private String shareTitle = "";
  private boolean autoReload = true;
  private int sourceType;
  /**
   * Share-flag argument, 0 when absent, and 0 hides the share text. onCreateView shows and colors
   * the text only for 1, while hideErrorView shows it for any nonzero value.
   */
  private  int rightTextMode;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    // Bundle.getInt yields 0 for a missing key, so absent options fall back to 0.
    if (getArguments() != null) {
      url = getArguments().getString(ApiConstants.urlExtraKey);
      position = getArguments().getInt(ApiConstants.positionKey);
      articleId = getArguments().getInt(ApiConstants.courseIdExtraKey);
      shareTitle = getArguments().getString(ApiConstants.webTitleExtraKey);
      sourceType = getArguments().getInt(ApiConstants.articleTypeKey);
      rightTextMode = getArguments().getInt(ApiConstants.shareFlagExtraKey);
    }
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_webview, container, false);
    unbinder = ButterKnife.bind(this, view);
    if (url.toLowerCase()
        .contains(ApiConstants.h5BaseUrl.toLowerCase()
            .replace("http://", "")
            .replace("https://", "")
            .replace("/", ""))) {
      viewActionbarFrag.setVisibility(View.GONE);
    } else {
      viewActionbarFrag.setVisibility(View.VISIBLE);
        if (rightTextMode == 0) {
            tvRightTextFrag.setVisibility(View.GONE);
        } else if (rightTextMode == 1) {
          tvRightTextFrag.setVisibility(View.VISIBLE);
            tvRightTextFrag.setTextColor(getResources().getColor(R.color.green));
            tvRightTextFrag.setText("");
        }
      tvTitleFrag.setText("");
      // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
      // minimum size first; without this the icon would have no size.
      Drawable share = getResources().getDrawable(R.drawable.ic_share_grey);
      share.setBounds(0, 0, share.getMinimumWidth(), share.getMinimumHeight());
      tvRightTextFrag.setCompoundDrawables(share, null, null, null);
      tvRightTextFrag.setOnClickListener(this);
      ivBackFrag.setOnClickListener(new WebBackClickListener(this));
    }

    setupWebView();
    return view;
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  private void registerNativeClickHandler() {
    // Registered again on every setupWebView call, under the same handler name.
    viewWeb.registerHandler("on_native_click", new WebJsBridgeHandler(this));
  }

  WebChromeClient chromeClient = new TitleChromeClient(this);

  /**
   * This is called from onCreateView and again on every LoginEvent while the view exists, so
   * each call reloads the url and registers the bridge handlers again.
   */
  private void setupWebView() {
    LinearLayout.LayoutParams statusBarParams =
        (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
    // The status bar spacer is sized to the real status bar height on each setup.
    statusBarParams.height = ScreenUtils.getStatusBarHeight(getActivity());
    viewStatusBar.setBackgroundColor(Color.parseColor("#000000"));
    viewStatusBar.setLayoutParams(statusBarParams);
    viewWeb.setDefaultHandler(new DefaultBridgeHandler());
    viewWeb.setWebChromeClient(chromeClient);
    viewWeb.setWebViewClient(new JsWebViewClient(viewWeb));
    // The X5 video settings apply only when the X5 extension is present. Any exception is printed
    // and setup goes on to load the page.
    try {
      // X5 video playback parameters
      if (viewWeb.getX5WebViewExtension() != null) {
        Bundle data = new Bundle();
        data.putBoolean("standardFullScreen", false);
        data.putBoolean("supportLiteWnd", false);
        data.putInt("DefaultVideoScreen", 1);
        viewWeb.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The login token is added only for logged-in users, on urls that contain "article" and whose
    // host equals the H5 base host. It is joined with '&', so such urls are expected to carry a
    // query already. The same branch also creates the QQ share instance ahead of any share.
    if (UserManager.getInstance().isLogin() && url.contains("article") && isH5Host(url)) {
      shareApi = Tencent.createInstance("YOUR_QQ_APP_ID", App.getInstance());
      viewWeb.loadUrl(url + "&token=" + UserManager.getInstance().getUserInfo().getString("token"));
    } else {
      viewWeb.loadUrl(url);
    }
    registerNativeClickHandler();
    // Right after the load starts, the page is sent "refresh" twice: once through the
    // on_native_msg handler and once as a plain bridge message.
    viewWeb.callHandler("on_native_msg", "refresh", new JsLogHandler(this));
    viewWeb.send("refresh");
  }

  /**
   * Unlike the substring test in onCreateView, this compares whole hosts, ignoring case. A link or
   * base url without a host yields false.
   */
  private boolean isH5Host(String link) {
    String host = Uri.parse(link).getHost();
    String baseHost = Uri.parse(ApiConstants.h5BaseUrl).getHost();
    return host != null && baseHost != null && host.equalsIgnoreCase(baseHost);
  }

  /**
   * Returns true after stepping back in the web history. It returns false when the view is gone or
   * has no history, so the caller handles the back press itself.
   */
  public boolean handleBackPressed() {
    if (viewWeb != null && viewWeb.canGoBack()) {
      viewWeb.goBack();
      return true;
    }
    return false;
  }

  /**
   * Every page start clears the error page after the bridge client's own start handling, and every
   * load error shows it.
   */
  private class JsWebViewClient extends BridgeWebViewClient {

    public JsWebViewClient(BridgeWebView webView) {
      super(webView);
    }

    @Override public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
      super.onPageStarted(webView, url, bitmap);
      hideErrorView();
    }

    @Override public void onReceivedError(WebView view, int errorCode, String description,
        String failingUrl) {
      showErrorView();
    }
  }

  /**
   * Inflated on the first error and then kept. It is never set back to null, so after one error
   * every page start runs hideErrorView's restore steps.
   */
  private View errorView = null;

  /**
   * 隐藏网络错误页，恢复网页显示
   */
  protected void hideErrorView() {
    if (errorView != null) {
      viewWeb.setVisibility(View.VISIBLE);
      tvRightTextFrag.setVisibility(rightTextMode == 0 ? View.GONE : View.VISIBLE);
      tvTitleFrag.setText("");
      // The web view's parent must be a FrameLayout, or this cast throws.
      FrameLayout rootView = (FrameLayout) viewWeb.getParent();
      rootView.removeView(errorView);
    }
  }

  /**
   * 显示网络错误页
   */
  protected void showErrorView() {
    if (errorView == null) {
      errorView = View.inflate(getContext(), R.layout.layout_post_page_net_error, null);
      Button tryButton = (Button) errorView.findViewById(R.id.btn_refresh);
      tryButton.setOnClickListener(new RetryClickListener(this));
    }
    viewWeb.setVisibility(View.GONE);
    tvRightTextFrag.setVisibility(View.GONE);
    tvTitleFrag.setText("网页加载失败");
    FrameLayout rootView = (FrameLayout) viewWeb.getParent();
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
    // Index 0 places the error page first among the frame's children. Match-parent makes it fill
    // the frame while the web view is gone.
    rootView.addView(errorView, 0, params);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(WebReloadEvent holder) {
    // autoReload starts true and is not reassigned in this class. With the view gone there is
    // nothing to reload; a new view loads the url again.
    if (autoReload && viewWeb != null) {
      viewWeb.reload();
    }
  }

  /**
   * After login the whole setup runs again, so the reload can carry the new token. With no view,
   * nothing is done.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(LoginEvent holder) {
    if (viewWeb != null) {
      setupWebView();
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_right_text_frag:
        String url = this.url;
        String summary = "";
        // An empty share title becomes the app name and is stored back, so later shares reuse it.
        if (shareTitle == null || shareTitle.length() <= 0) {
          shareTitle = getString(R.string.app_name);
        }
        String title = shareTitle;
        Log.d("Mine", "shareTitle=" + title + ";summary=" + summary);
        // The dialog gets the argument url, not the page currently shown, and it gets shareTitle
        // rather than the page title.
        DialogHelper.showShareDialog(getContext(), new ShareDialogListener(this, url, title));
        break;
      default:
        break;
    }
  }

  /**
   * QQ分享
   */
  private Tencent shareApi;

  /**
   * 所要分享的平台（0-微信好友,1-qq,2-朋友圈,3-qq空间）
   */
  final void shareToPlatform(int platform, String params, String title,
      String summary) {
    if (TextUtils.isEmpty(params)) {
      return;
    }
    // ShareDialogListener always passes an empty summary, so every share from the dialog carries
    // the app name as its summary.
    if (summary == null || summary.length() <= 0) {
      summary = getString(R.string.app_name);
    }

    // strip token parameters from the shared url
    StringBuilder paramsBuilder = new StringBuilder();
    // Example: "a?x=1&token=t&y=2" splits into "a" and "x=1&token=t&y=2". The pieces x=1 and y=2
    // are kept, giving "a?x=1&y=2&", and the last '&' is cut. With a single parameter, "a?token=t"
    // becomes "a?". A url with no '?' or with more than one passes through unchanged.
    String[] splitParams = params.split("\\?");
    if (splitParams.length == 2) {
      paramsBuilder.append(splitParams[0]).append("?");
      String[] splitParamsDetail = splitParams[1].split("&");
      // Any parameter whose text contains "token=" is dropped. If every parameter is dropped,
      // cutting the last character removes the '?', so "a?token=t&token=u" becomes "a".
      if (splitParamsDetail.length >= 2) {
        for (int idx = 0; idx < splitParamsDetail.length; idx++) {
          if (!splitParamsDetail[idx].contains("token=")) {
            paramsBuilder.append(splitParamsDetail[idx]).append("&");
          }
        }
        params = paramsBuilder.substring(0, paramsBuilder.length() - 1);
      } else {
        if (!splitParams[1].contains("token=")) {
          paramsBuilder.append(splitParams[1]);
        }
        params = paramsBuilder.toString();
      }
    }

    // Codes 0 and 2 both go to WXShareEntryActivity and differ only in the share type extra (0 or
    // 1). Codes 1 and 3 use the QQ SDK, and any other code does nothing.
    if (platform == 0) { //微信朋友
      if (FragmentUtil.isPackageInstalled(getActivity(), "com.tencent.mm")) {
        Intent intent = new Intent(getActivity(), WXShareEntryActivity.class);
        intent.putExtra(ApiConstants.wxShareTypeKey, 0);
        intent.putExtra(ApiConstants.shareWechatUrlKey, params);
        intent.putExtra(ApiConstants.shareWechatTitleKey, title);
        intent.putExtra(ApiConstants.shareWechatDescriptionKey, summary);
        getActivity().startActivity(intent);
      } else {
        ToastUtil.showText(getContext(), "请先安装" + "：微信");
      }
    } else if (platform == 1) {
      if (FragmentUtil.isPackageInstalled(getActivity(), "com.tencent.mobileqq")) {
        // Created here if setupWebView's login branch has not already made it.
        if (shareApi == null) {
          shareApi = Tencent.createInstance("YOUR_QQ_APP_ID", App.getInstance());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        //这条分享消息被好友点击后的跳转URL。
        bundle.putString("targetUrl", params);
        //分享的标题。
        bundle.putString("title", title);
        //分享的消息摘要。
        bundle.putString("summary", summary);
        bundle.putString("appName", App.getInstance().getPackageName());
        shareApi.shareToQQ(getActivity(), bundle, new QqShareListener(this));
      } else {
        ToastUtil.showText(getContext(), "请先安装" + "：QQ");
      }
    } else if (platform == 2) {
      if (FragmentUtil.isPackageInstalled(getActivity(), "com.tencent.mm")) {
        Intent intent = new Intent(getActivity(), WXShareEntryActivity.class);
        intent.putExtra(ApiConstants.wxShareTypeKey, 1);
        intent.putExtra(ApiConstants.shareWechatUrlKey, params);
        intent.putExtra(ApiConstants.shareWechatTitleKey, title);
        intent.putExtra(ApiConstants.shareWechatDescriptionKey, summary);
        getActivity().startActivity(intent);
      } else {
        ToastUtil.showText(getContext(), "请先安装" + "：微信");
      }
    } else if (platform == 3) {
      if (FragmentUtil.isPackageInstalled(getActivity(), "com.tencent.mobileqq")) {
        if (shareApi == null) {
          shareApi = Tencent.createInstance("YOUR_QQ_APP_ID", App.getInstance());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        //这条分享消息被好友点击后的跳转URL。
        bundle.putString("targetUrl", params);
        //分享的标题。
        bundle.putString("title", title);
        //分享的消息摘要。
        bundle.putString("summary", summary);
        // The Qzone bundle carries an empty image url list.
        ArrayList<String> netArrList = new ArrayList<>();
        bundle.putStringArrayList("imageUrl", netArrList);
        shareApi.shareToQzone(getActivity(), bundle, new QzoneShareListener(this));
      } else {
        ToastUtil.showText(getContext(), "请先安装" + "：QQ");
      }
    }
  }
}
