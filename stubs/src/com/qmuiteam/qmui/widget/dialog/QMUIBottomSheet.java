// Stand-in for QMUI 1.x's QMUIBottomSheet (library not served): a bottom Dialog with a grid builder (icons + text, tagged) and a list builder.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIBottomSheet extends Dialog {

    /**
     * This stub shows the sheet with the plain Dialog style and no slide-in animation; QMUI's own
     * sheet uses its bottom-sheet theme and animates the content up from the bottom when shown and
     * down when dismissed.
     */
    public QMUIBottomSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void setSheetContent(View content) {
        content.setBackgroundColor(Color.WHITE);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    public static class BottomGridSheetBuilder {
        public static final int FIRST_LINE = 0;
        public static final int SECOND_LINE = 1;
        private final Context mContext;
        private final List<View> mFirstLine = new ArrayList<>();
        private final List<View> mSecondLine = new ArrayList<>();
        private OnSheetItemClickListener mListener;

        public BottomGridSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomGridSheetBuilder addItem(int imageRes, CharSequence text, Object tag, int style) {
            LinearLayout item = new LinearLayout(mContext);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, dp(mContext, 12), 0, dp(mContext, 12));
            item.setTag(tag);
            ImageView icon = new ImageView(mContext);
            icon.setImageResource(imageRes);
            item.addView(icon, new LinearLayout.LayoutParams(dp(mContext, 48), dp(mContext, 48)));
            TextView label = new TextView(mContext);
            label.setText(text);
            label.setTextSize(12);
            label.setTextColor(Color.DKGRAY);
            label.setGravity(Gravity.CENTER);
            item.addView(label);
            (style == SECOND_LINE ? mSecondLine : mFirstLine).add(item);
            return this;
        }

        public BottomGridSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            final QMUIBottomSheet sheet = new QMUIBottomSheet(mContext);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            // This stub wraps each line into rows of four items and pads the last row with blank
            // cells, so the whole grid always fits the screen width. QMUI instead lays each line
            // out as a single row of equal-width items, which scrolls sideways when there are too
            // many to fit.
            for (List<View> line : new List[]{mFirstLine, mSecondLine}) {
                LinearLayout row = null;
                for (int i = 0; i < line.size(); i++) {
                    if (i % 4 == 0) {
                        row = new LinearLayout(mContext);
                        root.addView(row);
                    }
                    final View item = line.get(i);
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onClick(sheet, item);
                            }
                        }
                    });
                    row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                for (int i = line.size() % 4; i > 0 && i < 4; i++) {
                    row.addView(new View(mContext), new LinearLayout.LayoutParams(0, 0, 1));
                }
            }
            sheet.setSheetContent(root);
            return sheet;
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView);
        }
    }

    public static class BottomListSheetBuilder {
        private final Context mContext;
        private final List<String> mItems = new ArrayList<>();
        private OnSheetItemClickListener mListener;

        public BottomListSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomListSheetBuilder addItem(String textAndTag) {
            mItems.add(textAndTag);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            final QMUIBottomSheet sheet = new QMUIBottomSheet(mContext);
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < mItems.size(); i++) {
                final int position = i;
                final TextView item = new TextView(mContext);
                item.setText(mItems.get(i));
                item.setTag(mItems.get(i));
                item.setTextSize(16);
                item.setTextColor(Color.BLACK);
                item.setGravity(Gravity.CENTER);
                item.setPadding(0, dp(mContext, 14), 0, dp(mContext, 14));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onClick(sheet, item, position, mItems.get(position));
                        }
                    }
                });
                list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ScrollView scroll = new ScrollView(mContext);
            scroll.addView(list);
            sheet.setSheetContent(scroll);
            return sheet;
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }
    }
}
