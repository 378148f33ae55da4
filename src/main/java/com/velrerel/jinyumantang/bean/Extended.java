/*
 * Groups a list of ExtendedInterestCourses under one record that also holds an id, a course
 * category id, a creation time and a review type, all exposed through plain accessors.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

public class Extended {
    /**
     * courseCategoryId is a String while id is an int, so the caller has to convert a numeric
     * category id, for example "12" to 12.
     */
    private String courseCategoryId;
    private String createAt;
    private List<ExtendedInterestCourses> extendedInterestCourses;
    private int id;
    private String reviewType;

    public String getCourseCategoryId() {
        return this.courseCategoryId;
    }

    public String getCreateAt() {
        return this.createAt;
    }

    public List<ExtendedInterestCourses> getExtendedInterestCourses() {
        return this.extendedInterestCourses;
    }

    public int getId() {
        return this.id;
    }

    public String getReviewType() {
        return this.reviewType;
    }

    public void setCourseCategoryId(String courseCategoryId) {
        this.courseCategoryId = courseCategoryId;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void setExtendedInterestCourses(List<ExtendedInterestCourses> extendedInterestCourses) {
        this.extendedInterestCourses = extendedInterestCourses;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }
}
