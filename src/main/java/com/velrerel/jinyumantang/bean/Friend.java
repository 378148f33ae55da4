/*
 * Pairs an image id and a list of image ids with a list of discussion texts, all stored and
 * returned through plain accessors.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

public class Friend {
    private List<String> discussContents;
    private int imageId;
    /**
     * The elements are boxed Integers, so a null entry throws NullPointerException if it is
     * unboxed into an int.
     */
    private List<Integer> imageList;

    public List<String> getDiscussContents() {
        return this.discussContents;
    }

    public int getImageId() {
        return this.imageId;
    }

    public List<Integer> getImageList() {
        return this.imageList;
    }

    public void setDiscussContents(List<String> discussContents) {
        this.discussContents = discussContents;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setImageList(List<Integer> imageList) {
        this.imageList = imageList;
    }
}
