/*
 * Builds a row of equal-width tabs, each an icon over a title, from arrays handed in beforehand,
 * and tracks which tab is selected. setTabData and setTextStyle only store values. build() creates
 * the views and applies the stored selection, so it has to run after both and again whenever they
 * change. Taps go through TabClick to the listener, and the visible selection changes only through
 * setSelectStyle.
 */
package com.velrerel.jinyumantang.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom tab bar: one icon over one title per tab, in equal widths. A tap only reports the tab to
 * the listener; the selection changes when the host calls setSelectStyle, so the host may refuse
 * a tab (for example until the user logs in). Icons are expected to be state lists that react to
 * the selected state.
 */
public class TabLayoutView extends LinearLayout {

    /**
     * Receives the index of the tapped tab.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * The arrays are empty by default, so calling build() before setTabData creates no tabs.
     */
    private String[] titles = new String[0];
    private int[] icons = new int[0];
    private int selectedPosition;
    private int textSizeSp = 12;
    /**
     * These are colour resource ids; 0 means the title colour is left as it is.
     */
    private int selectedColorRes;
    private int normalColorRes;
    private OnTabSelectedListener listener;

    public TabLayoutView(Context context) {
        this(context, null);
    }

    public TabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * titles and icons are paired by index; selected is the tab shown as selected after build().
     */
    public void setTabData(String[] titles, int[] icons, int selected) {
        this.titles = titles;
        this.icons = icons;
        this.selectedPosition = selected;
    }

    /**
     * Title size in sp and the colour resources for the selected and the other tabs.
     */
    public void setTextStyle(int textSizeSp, int selectedColorRes, int normalColorRes) {
        this.textSizeSp = textSizeSp;
        this.selectedColorRes = selectedColorRes;
        this.normalColorRes = normalColorRes;
    }

    /**
     * Creates the tab views from the data given so far, replacing any earlier ones.
     */
    public void build() {
        removeAllViews();
        int padding = dp(4);
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);

            ImageView icon = new ImageView(getContext());
            // The titles decide how many tabs there are. A missing or zero icon entry leaves that
            // tab's image empty; for example, three titles with two icons give a third tab without
            // an image.
            if (i < icons.length && icons[i] != 0) {
                icon.setImageResource(icons[i]);
            }
            tab.addView(icon, new LayoutParams(dp(24), dp(24)));

            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp(2);
            tab.addView(title, titleParams);

            tab.setOnClickListener(new TabClick(i));
            // Width 0 with weight 1 splits the bar evenly among all tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Applies the stored selection now that the tab views exist.
        setSelectStyle(selectedPosition);
    }

    public void setOnItemOnclickListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the tab at position as selected (icon state and title colour) and all others as not.
     */
    public void setSelectStyle(int position) {
        // The position is stored even when it is out of range, so a later build() reuses it. A
        // position with no tab, such as -1, leaves every tab unselected.
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is assumed to be a tab from build(), with the icon at index 0 and the
            // title at index 1. Any other child added to this layout would break these casts.
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.getChildAt(0).setSelected(selected);
            TextView title = (TextView) tab.getChildAt(1);
            title.setSelected(selected);
            int colorRes = selected ? selectedColorRes : normalColorRes;
            if (colorRes != 0) {
                title.setTextColor(ContextCompat.getColor(getContext(), colorRes));
            }
        }
    }

    private int dp(int value) {
        // Adding 0.5 before truncation rounds to the nearest pixel; at density 1.5, 3dp is 4.5 +
        // 0.5, which gives 5 pixels.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Holds the tab's index as fixed when build() created it.
     */
    private class TabClick implements View.OnClickListener {
        private final int position;

        TabClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Without a listener the tap selects the tab directly.
            if (listener != null) {
                listener.onTabSelected(position);
            } else {
                setSelectStyle(position);
            }
        }
    }
}
