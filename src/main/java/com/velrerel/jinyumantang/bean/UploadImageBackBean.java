/*
 * Plain holder with one field, the path string returned by the upload.
 */
package com.velrerel.jinyumantang.bean;

/**
 * Reply to a file upload: the stored path.
 */
public class UploadImageBackBean {
    private String path;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
