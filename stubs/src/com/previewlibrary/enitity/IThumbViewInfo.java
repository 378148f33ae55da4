// Stand-in for previewlibrary's IThumbViewInfo (library not served): one previewed item (url, thumbnail bounds, optional video).
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;
import android.support.annotation.Nullable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    @Nullable
    String getVideoUrl();
}
