// Stand-in for Android-PickerView's OptionsPickerBuilder (library not served): collects the texts and colours of an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title = "";
    private String cancelText = "取消";
    private String submitText = "确定";
    private int dividerColor = 0xFFD5D5D5;
    private int textColorCenter = 0xFF2A2A2A;
    private int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        this.title = textContentTitle;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String textContentCancel) {
        this.cancelText = textContentCancel;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String textContentConfirm) {
        this.submitText = textContentConfirm;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        this.contentTextSize = textSizeContent;
        return this;
    }

    /**
     * On Android below 10 (API 29), the view drops the centre text colour and the content size set
     * here, while the library applies them on every version.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(context, listener, title, cancelText, submitText, dividerColor, textColorCenter, contentTextSize);
    }
}
