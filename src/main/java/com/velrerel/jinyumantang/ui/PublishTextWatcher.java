/*
 * Keeps the publish text within maxTextLength and shows the starting hint only while the field is
 * empty.
 */
package com.velrerel.jinyumantang.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.velrerel.jinyumantang.common.ToastUtil;

class PublishTextWatcher implements TextWatcher{
    final PublishActivity activity;

    PublishTextWatcher(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length is checked after trimming, but the cut keeps the first maxTextLength characters
        // of the raw text and puts the cursor at the end. setText re-enters this watcher with text
        // short enough to pass.
        if(s.toString().trim().length()>activity.maxTextLength){
            activity.etPublishContent.setText(s.toString().substring(0,activity.maxTextLength));
            activity.etPublishContent.setSelection(activity.maxTextLength);
            ToastUtil.showText(activity,"您最多能输入"+activity.maxTextLength+"个字");
        }
        // The hint is hidden on every change here; afterTextChanged shows it again when the field
        // ends up empty.
        activity.tvPublishHint.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        //这里是当删除光编辑中的所有内容时，显示编辑初始提示
        if (TextUtils.isEmpty(editable.toString())){
            activity. tvPublishHint.setVisibility(View.VISIBLE);
        }else {
            activity.tvPublishHint.setVisibility(View.GONE);
        }
    }
}
