/*
 * Plain holder pairing an option's text with the color it is drawn in; values are stored as given.
 */
package com.velrerel.jinyumantang.bean;

/**
 * One text option of a popup list; color is a color resource id.
 */
public class TextBean {
    private String content;
    private int color;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
}
