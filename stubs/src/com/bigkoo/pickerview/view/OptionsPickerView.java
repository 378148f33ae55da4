// Stand-in for Android-PickerView's OptionsPickerView (library not served): a bottom Dialog with 1-3 linked NumberPicker wheels that reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title, cancelText, submitText;
    private final int dividerColor, textColorCenter, contentTextSize;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, String cancelText,
                             String submitText, int dividerColor, int textColorCenter, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(cancelText, pad);
        TextView titleView = barText(title, pad);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        final TextView submit = barText(submitText, pad);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout wheels = new LinearLayout(context);
        final NumberPicker[] pickers = new NumberPicker[options2Items == null ? 1 : options3Items == null ? 2 : 3];
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setWrapSelectorWheel(false);
            // NumberPicker takes a text colour and size only from Android 10 (API 29), so on older
            // versions the wheels keep the platform's look. On those versions textColorCenter and
            // contentTextSize are ignored, while the library's own wheels use them on every
            // version. Where they are applied, the centre colour also paints the rows above and
            // below, which the library draws in a separate outer colour.
            if (Build.VERSION.SDK_INT >= 29) {
                pickers[i].setTextColor(textColorCenter);
                pickers[i].setTextSize(contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
            }
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        NumberPicker.OnValueChangeListener linker = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refresh(pickers, picker == pickers[0] ? 1 : 2);
            }
        };
        pickers[0].setOnValueChangedListener(linker);
        if (pickers.length > 1) {
            pickers[1].setOnValueChangedListener(linker);
        }
        refresh(pickers, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(pickers[0].getValue(), pickers.length > 1 ? pickers[1].getValue() : 0,
                            pickers.length > 2 ? pickers[2].getValue() : 0, submit);
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF057DFF);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Fills the wheels from level `from` on, each from the choice on the wheel before it. */
    private void refresh(NumberPicker[] pickers, int from) {
        for (int level = from; level < pickers.length; level++) {
            List<?> items;
            if (level == 0) {
                items = options1Items;
            } else if (level == 1) {
                items = at(options2Items, pickers[0].getValue());
            } else {
                items = at(at(options3Items, pickers[0].getValue()), pickers[1].getValue());
            }
            int count = items == null ? 0 : items.size();
            String[] texts = new String[Math.max(count, 1)];
            texts[0] = "";
            for (int i = 0; i < count; i++) {
                Object item = items.get(i);
                String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
                texts[i] = text == null ? "" : text;
            }
            pickers[level].setDisplayedValues(null);
            pickers[level].setMinValue(0);
            pickers[level].setMaxValue(texts.length - 1);
            pickers[level].setDisplayedValues(texts);
            pickers[level].setValue(0);
        }
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }
}
