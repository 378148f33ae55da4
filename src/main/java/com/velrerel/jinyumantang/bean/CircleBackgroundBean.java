/*
 * Plain holder for one path string, with a getter and setter and no checks.
 */
package com.velrerel.jinyumantang.bean;

/**
 * Cover picture of the circle page.
 */
public class CircleBackgroundBean {
    private String path;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
