/*
 * Plain holder of eight string fields with getters and setters. Every value, counters and flags
 * included, stays text, so callers parse numbers themselves, and a missing field reads as null.
 */
package com.velrerel.jinyumantang.bean;

/**
 * Message a web page sends to the app; the counters are decimal strings.
 */
public class H5BackBean {
    private String action;
    /**
     * Kept as text; Integer.parseInt throws on null or non-numeric input, so convert with care.
     */
    private String likeCount;
    private String commentCount;
    /**
     * Both has-flags are strings too, unlike the int flags of StudyArticleBean.DataBean.
     */
    private String hasCollected;
    private String hasLiked;
    private String url;
    private String title;
    private String summary;

    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public String getLikeCount() { return likeCount; }
    public void setLikeCount(String likeCount) { this.likeCount = likeCount; }
    public String getCommentCount() { return commentCount; }
    public void setCommentCount(String commentCount) { this.commentCount = commentCount; }
    public String getHasCollected() { return hasCollected; }
    public void setHasCollected(String hasCollected) { this.hasCollected = hasCollected; }
    public String getHasLiked() { return hasLiked; }
    public void setHasLiked(String hasLiked) { this.hasLiked = hasLiked; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
}
