// Stand-in for previewlibrary's MySimpleTarget (library not served): the loader reports a preview image's outcome here.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(@Nullable Drawable errorDrawable);
}
