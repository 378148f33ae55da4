/*
 * Plain holder of three strings, title, content and creation time, with getters and setters;
 * createdAt stays text and is never parsed here.
 */
package com.velrerel.jinyumantang.bean;

/**
 * One system message.
 */
public class MessageBean {
    private String title;
    private String content;
    private String createdAt;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
}
