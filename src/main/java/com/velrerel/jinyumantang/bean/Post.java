/*
 * Plain holder pairing a post's text with a list of UserViewInfo items; the list is null until set
 * rather than empty.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

/**
 * A post with its text and its pictures (or video).
 */
public class Post {
    private String content;
    private List<UserViewInfo> imgUrlList;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public List<UserViewInfo> getImgUrlList() { return imgUrlList; }
    public void setImgUrlList(List<UserViewInfo> imgUrlList) { this.imgUrlList = imgUrlList; }
}
