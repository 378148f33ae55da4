/*
 * Copies a string to the system clipboard as a plain-text clip and confirms it with a short toast
 * showing the text followed by "已复制".
 */
package com.velrerel.jinyumantang.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class ClipboardHelper {


    private Context context;

    private ClipboardManager  clipboardManager;
    private ClipData  clipData;



    public ClipboardHelper(Context context){
        this.context = context;
    }

    public void copyText(String content){
        // The clipboard service is looked up on every call, so the helper only needs the context
        // it keeps.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipData = ClipData.newPlainText("text", content);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context,content+" 已复制",Toast.LENGTH_SHORT).show();

    }
}
