/*
 * Hosts a WebFragment that shows the url passed in the intent. The title, position, article id,
 * article type and share flag extras are copied into the fragment's arguments. On back press the
 * fragment handles it first. For article urls the activity then asks the server for the course
 * detail and lets WebArticleCallback return the latest counts as the result and close the screen,
 * while other urls close at once.
 */
package com.velrerel.jinyumantang.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.common.FragmentUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.ui.fragment.WebFragment;

public class WebActivity extends BaseActivity {

  private WebFragment webFragment;
  private String url;
  /**
   * The item's position in the caller's list, -1 when the extra is absent; WebArticleCallback
   * returns it in the result intent.
   */
  int position;

  @Override public void onBackPressed() {
    // When the fragment returns true it has consumed the press, and the activity does nothing
    // more.
    if (!webFragment.handleBackPressed()) {
      // Article pages with a query skip the normal back action; the activity is finished by
      // WebArticleCallback after the detail reply.
      if(url.contains("article")){
        // 取 url 查询串中第一个参数的值作为 courseId
        String courseId = "";
        // With nothing after the "?", no request is sent and the back press does nothing; with no
        // "?", the page closes as usual.
        if(url.contains("?")){
          // Example: for "article?courseId=12&from=list" the query "courseId=12&from=list" splits
          // into two pairs, and the first, "courseId=12", gives 12. Without an "&", as in "?id=7",
          // the whole query gives 7.
          String[] temp0 = url.split("\\?");
          if(temp0.length>1){
            String temp1 = temp0[1];
            if(temp1.contains("&")){
              String[] temp2 = temp1.split("&");
              if(temp2.length>1){
                String temp3 = temp2[0];
                if(temp1.contains("=")){
                  String[] temp4 = temp3.split("=");
                  if(temp4.length>1){
                    courseId = temp4[1];
                  }
                }
              }
            }else if(temp1.contains("=")){
              String[] temp4 = temp1.split("=");
              if(temp4.length>1){
                courseId = temp4[1];
              }
            }
            // The request is sent even when courseId stayed empty because no "=" pair was found.
            RequestParams params = new RequestParams();
            params.put("courseId", courseId);
            ApiManager.getInstance()
                .postJson(ApiConstants.courseDetailPath, params, new WebArticleCallback(this), null);
          }
        }else{
          super.onBackPressed();
        }
      }else{
        super.onBackPressed();
      }
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    immersive = true;
    super.onCreate(savedInstanceState);

    // 把传过来的参数赋值给 url
    url = getIntent().getStringExtra(ApiConstants.urlExtraKey);
    position = getIntent().getIntExtra(ApiConstants.positionKey, -1);
    String title = getIntent().getStringExtra(ApiConstants.webTitleExtraKey);
    int articleId = getIntent().getIntExtra(ApiConstants.courseIdExtraKey, 0);
    int articleType = getIntent().getIntExtra(ApiConstants.articleTypeKey, 0);
    int shareFlag = getIntent().getIntExtra(ApiConstants.shareFlagExtraKey, 0);
    // 创建WebFragment，并存进参数 url
    webFragment = new WebFragment();

    Bundle bundle = new Bundle();
    // Each extra goes into the fragment's arguments under the same key the caller used.
    bundle.putString(ApiConstants.urlExtraKey, url);
    bundle.putInt(ApiConstants.positionKey, position);
    bundle.putInt(ApiConstants.courseIdExtraKey, articleId);
    bundle.putInt(ApiConstants.articleTypeKey, articleType);
    bundle.putString(ApiConstants.webTitleExtraKey, title);
    bundle.putInt(ApiConstants.shareFlagExtraKey, shareFlag);
    // 将参数传递给 WebFragment
    webFragment.setArguments(bundle);

    // The fragment is added with its class name as its tag.
    FragmentUtil.addRootFragment(getSupportFragmentManager(), webFragment,
        WebFragment.class.getName());
  }
}
