/*
 * Each method builds and shows a QMUI dialog in one call: a share grid, a bottom list, a
 * text-input confirm dialog or a single-choice list. Each one adds its items or actions to a
 * builder, attaches one of the package's small listener classes that wraps the caller's callback,
 * then builds and shows the dialog at once. The listeners dismiss the dialog themselves and report
 * back by index, tag or typed text. The methods return nothing, so callers never hold the dialog.
 */
package com.velrerel.jinyumantang.common;

import android.content.Context;
import android.text.InputType;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.constant.Constants;
import com.velrerel.jinyumantang.ui.callback.ConfirmCallback;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;
import com.velrerel.jinyumantang.ui.callback.ShareListener;

import java.util.ArrayList;
import java.util.List;

public class DialogHelper {

    /**
     * 分享对话框
     */
    public static void showShareDialog(Context context, ShareListener listener) {
        com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomGridSheetBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomGridSheetBuilder(context);
        // icon resource, text, tag, style
        builder.addItem(R.mipmap.share_wechat, "分享到微信", Integer.valueOf(0), 0);
        builder.addItem(R.mipmap.share_qq, "分享到QQ", Integer.valueOf(1), 0);
        builder.addItem(R.mipmap.share_moments, "分享到微信朋友圈", Integer.valueOf(2), 0);
        builder.addItem(R.mipmap.share_qzone, "分享到QQ空间", Integer.valueOf(3), 0);
        builder.setOnSheetItemClickListener(new ShareActionListener(listener));
        builder.build().show();
    }

    /**
     * 列表对话框
     */
    public static void showListDialog(Context context,
                                      ArrayList<String> list,
                                      OnItemSelectListener listener) {
        com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder(context);
        // Items are added in list order, so the position passed to OnItemSelectListener is an
        // index into this list; list must not be null.
        for (int i = 0; i < list.size(); i++) {
            builder.addItem(list.get(i));
        }
        builder.setOnSheetItemClickListener(new ItemClickListener(listener));
        builder.build().show();
    }

    /**
     * 显示带输入框的确认对话框
     */
    public static void showConfirmDialog(Context context,
                                         String title,
                                         String message,
                                         String cancelText,
                                         String confirmText,
                                         final ConfirmCallback listener) {
        com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle(title);
        // The message becomes the input field's placeholder, not body text, so it shows only while
        // the field is empty.
        builder.setPlaceholder(message);
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction(cancelText, new CancelListener(listener));
        // The confirm listener keeps the builder so it can read the typed text from the builder's
        // EditText when pressed.
        builder.addAction(confirmText, new InputConfirmListener(builder, listener, context));
        builder.create(Constants.DIALOG_STYLE).show();
    }

    /**
     * 显示单选列表对话框
     */
    public static void showSingleChoiceDialog(Context context,
                                              final List<String> list,
                                              final OnItemSelectListener listener) {
        String[] array = new String[list.size()];
        // toArray fills the presized array and returns it; setCheckedIndex(0) below then marks the
        // first entry as chosen before the user picks.
        array = list.toArray(array);
        com.qmuiteam.qmui.widget.dialog.QMUIDialog.CheckableDialogBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.CheckableDialogBuilder(context);
        builder.setCheckedIndex(0);
        builder.addItems(array, new ListItemClickListener(listener));
        builder.create(Constants.DIALOG_STYLE).show();
    }
}
