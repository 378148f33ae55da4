/*
 * Describes one preview item for IThumbViewInfo: an image url, a video url, a user name and the
 * thumbnail's on-screen bounds. Because the item travels by Parcel, writeToParcel and the Parcel
 * constructor must handle the four fields in the same order: url, bounds, user, videoUrl.
 */
package com.velrerel.jinyumantang.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class UserViewInfo implements IThumbViewInfo {

    private String url;
    private Rect mBounds; // 记录坐标
    private String videoUrl;
    /**
     * Starts as an empty string, so it is null only if setUser(null) is called or a parcel carried
     * a null.
     */
    private String user = ""; // 用户名

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public String getUser() {
        return user;
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public UserViewInfo(String url) {
        this.url = url;
    }

    /**
     * The video url comes first and the image url second. Swapping the arguments compiles and
     * stores each url in the other's field.
     */
    public UserViewInfo(String videoUrl, String url) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. A new field has to be added at the
     * same position in both methods.
     */
    protected UserViewInfo(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
        user = in.readString();
        videoUrl = in.readString();
    }

    public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel in) {
            return new UserViewInfo(in);
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
        dest.writeString(user);
        dest.writeString(videoUrl);
    }
}
