/*
 * Holds app-level settings as plain fields with a getter and setter each: download links, an
 * Android version code, an online flag and a service phone number.
 */
package com.velrerel.jinyumantang.bean;

public class BaseUrlBean {
    /**
     * Every field starts with a non-null default: empty strings, and 1 for the two ints. A fresh
     * instance therefore returns non-null values from every getter until a setter stores null.
     */
    private String androidDownloadUrl = "";
    private int androidVersionCode = 1;
    private String downloadUrl = "";
    private int isOnline = 1;
    private String serviceMobile = "";

    public String getAndroidDownloadUrl() {
        return this.androidDownloadUrl;
    }

    public int getAndroidVersionCode() {
        return this.androidVersionCode;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public int getIsOnline() {
        return this.isOnline;
    }

    public String getServiceMobile() {
        return this.serviceMobile;
    }

    public void setAndroidDownloadUrl(String androidDownloadUrl) {
        this.androidDownloadUrl = androidDownloadUrl;
    }

    public void setAndroidVersionCode(int androidVersionCode) {
        this.androidVersionCode = androidVersionCode;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setServiceMobile(String serviceMobile) {
        this.serviceMobile = serviceMobile;
    }
}
