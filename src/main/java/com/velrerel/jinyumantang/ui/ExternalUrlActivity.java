/*
 * Shows one course or a series of courses that link to outside pages, each with a title, up to
 * three cover images and the page in a BridgeWebView, and lets the user review or approve it
 * through a ReviewDialog. With an extendInfo JSON extra the courses come from the parsed Extended
 * object, and currentIndex, together with the previous and next buttons, selects which one
 * bindCourse shows. Without it, one course comes from separate intent extras and paging is hidden.
 * The type extra then picks review or approval wording and dialog setup, and onDestroy dismisses
 * the dialog.
 */
package com.velrerel.jinyumantang.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.bean.Course;
import com.velrerel.jinyumantang.bean.Extended;
import com.velrerel.jinyumantang.bean.ExtendedInterestCourses;
import com.velrerel.jinyumantang.dialog.ReviewDialog;
import com.velrerel.jinyumantang.widget.jsbridge.BridgeWebView;

import java.util.List;

public class ExternalUrlActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.course_thumble1)
    ImageView courseThumble1;
    @BindView(R.id.course_thumble2)
    ImageView courseThumble2;
    @BindView(R.id.course_thumble3)
    ImageView courseThumble3;
    @BindView(R.id.course_url)
    BridgeWebView courseUrl;
    @BindView(R.id.course_title)
    TextView courseTitle;
    @BindView(R.id.btn_examine)
    Button btnExamine;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_pre)
    Button btnPre;

    /**
     * Built once in onCreate and shared with the listener classes, which reach it through this
     * package-private field.
     */
    ReviewDialog reviewDialog = null;
    private Extended extended = null;

    /**
     * Index of the course shown in extendInfo mode; bindCourse expects 0 <= currentIndex <
     * courseCount.
     */
    int currentIndex = 0;
    int courseCount = 0;

    private String title = "";
    private String coverImage1 = "";
    private String coverImage2 = "";
    private String coverImage3 = "";
    private String externalUrl = "";
    private String contentType = "";
    private int contentId = 0;
    private String type = "";
    private String extraValue = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_url);
        ButterKnife.bind(this);

        String extentInfoStr = getIntent().getStringExtra("extendInfo");
        if (!TextUtils.isEmpty(extentInfoStr)) {
            try {
                // Any exception while parsing or reading the object, a null Extended included, is
                // caught below and closes the screen.
                extended = JSON.parseObject(extentInfoStr, Extended.class);

                List<ExtendedInterestCourses> courses = extended.getExtendedInterestCourses();
                if (courses != null && courses.size() > 0) {
                    courseCount = courses.size();
                    // bindCourse shows the course at index 0 and sets the paging buttons for the
                    // course count.
                    bindCourse();
                    btnPre.setOnClickListener(new PrevPageClickListener(this));
                    btnNext.setOnClickListener(new NextPageClickListener(this));
                }
                // This runs after bindCourse, so contentId ends as the Extended object's id rather
                // than the first course's.
                contentId = extended.getId();

            } catch (Exception e) {
                // finish alone does not stop onCreate, so the return keeps the dialog setup below
                // from running.
                finish();
                return;
            }
        } else {
            //获取外链地址
            title = getIntent().getStringExtra("courseTitle");
            coverImage1 = getIntent().getStringExtra("courseImageUrl1");
            coverImage2 = getIntent().getStringExtra("courseImageUrl2");
            coverImage3 = getIntent().getStringExtra("courseImageUrl3");
            externalUrl = getIntent().getStringExtra("courseExternalUrl");
            contentType = getIntent().getStringExtra("contentType");
            contentId = getIntent().getIntExtra("contentId", 0);
            type = getIntent().getStringExtra("type");
            extraValue = getIntent().getStringExtra(ApiConstants.urlExtraKey);

            courseTitle.setText(title);
            if (!TextUtils.isEmpty(coverImage1)) {
                Glide.with(this).load(coverImage1).into(courseThumble1);
            }
            if (!TextUtils.isEmpty(coverImage2)) {
                Glide.with(this).load(coverImage2).into(courseThumble2);
            }
            if (!TextUtils.isEmpty(coverImage3)) {
                Glide.with(this).load(coverImage3).into(courseThumble3);
            }
            if (!TextUtils.isEmpty(externalUrl)) {
                courseUrl.loadUrl(externalUrl);
            }
            btnNext.setVisibility(View.GONE);
            btnPre.setVisibility(View.GONE);
        }

        // type is filled from the intent only in the extras branch or by bindCourse; with
        // extendInfo but no courses it stays empty and the approval branch is taken.
        if ("review".equals(type)) {
            btnExamine.setText("审核");
            reviewDialog = new ReviewDialog(this, R.style.MyDialogStyle);
            // Review mode passes 0 as the first setup argument and approval mode passes 1; review
            // results go to ReviewDialogListener and a commit finishes the screen.
            reviewDialog.setup(0, contentId, contentType, new ReviewDialogListener(this));
            reviewDialog.setOnCommitListener(new FinishOnCommitListener(this));
        } else {
            btnExamine.setText("审批");
            reviewDialog = new ReviewDialog(this, R.style.MyDialogStyle);
            reviewDialog.setup(1, contentId, contentType, new ExamineResultCallback(this));
            reviewDialog.setOnCommitListener(new ExternalUrlCommitCallback(this));
        }
        reviewDialog.setCancelable(true);
        reviewDialog.setCanceledOnTouchOutside(true);
        btnExamine.setOnClickListener(new ExternalUrlShowDialogListener(this));
        ivBack.setOnClickListener(new ExternalUrlBackListener(this));
    }

    @Override
    protected void onDestroy() {

        // Dismissing here keeps a still-open dialog from outliving the activity's window.
        if (reviewDialog != null) {
            reviewDialog.dismiss();
        }
        reviewDialog = null;
        super.onDestroy();
    }


    final void bindCourse() {
        // Reads everything from the course at currentIndex; contentType, type and extraValue still
        // come from the intent, so they are the same for every course.
        Course courseObject = extended.getExtendedInterestCourses().get(currentIndex).getCourse();
        title = courseObject.getTitle();
        coverImage1 = courseObject.getCoverImage1();
        coverImage2 = courseObject.getCoverImage2();
        coverImage3 = courseObject.getCoverImage3();
        externalUrl = courseObject.getExternalUrl();
        contentType = getIntent().getStringExtra("contentType");
        contentId = courseObject.getId();
        type = getIntent().getStringExtra("type");
        extraValue = getIntent().getStringExtra(ApiConstants.urlExtraKey);
        btnNext.setVisibility(View.VISIBLE);

        courseTitle.setText(title);
        if (!TextUtils.isEmpty(coverImage1)) {
            Glide.with(this).load(coverImage1).into(courseThumble1);
        }
        if (!TextUtils.isEmpty(coverImage2)) {
            Glide.with(this).load(coverImage2).into(courseThumble2);
        }
        if (!TextUtils.isEmpty(coverImage3)) {
            Glide.with(this).load(coverImage3).into(courseThumble3);
        }
        if (!TextUtils.isEmpty(externalUrl)) {
            courseUrl.loadUrl(externalUrl);
        }

        // Buttons follow the position: with three courses, index 0 shows only next, index 1 both
        // and index 2 only previous; a single course shows neither.
        if (courseCount > 1) {

            if (currentIndex == 0) {
                btnNext.setVisibility(View.VISIBLE);
                btnPre.setVisibility(View.GONE);
            } else if (currentIndex < (courseCount - 1)) {
                btnNext.setVisibility(View.VISIBLE);
                btnPre.setVisibility(View.VISIBLE);
            } else {
                btnNext.setVisibility(View.GONE);
                btnPre.setVisibility(View.VISIBLE);
            }
        } else {
            btnNext.setVisibility(View.GONE);
            btnPre.setVisibility(View.GONE);
        }
    }
}
