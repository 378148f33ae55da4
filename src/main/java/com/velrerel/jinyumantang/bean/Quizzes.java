/*
 * Holds one quiz question whose choices are plain strings. It has the same fields as Quiz, but
 * quizChoices is List<String>, so choice ids, order and per-choice titles are not available here.
 * Each accessor just reads or writes its field.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

public class Quizzes {
    private String analysis;

    private String course;

    private int courseId;

    private String createdAt;

    /**
     * id and courseId are independent ints; no link between them is checked.
     */
    private int id;

    /**
     * Null until setQuizChoices runs. The setter keeps the caller's list, so later edits to that
     * list appear here.
     */
    private List<String> quizChoices;

    private String reviewStatus;

    private String reviewType;

    private String title;

    /**
     * An int, not a boolean, so any integer is stored and readers decide how to test it.
     */
    private int trueOrFalse;

    private int type;

    public String getAnalysis() {
        return analysis;
    }

    public String getCourse() {
        return course;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public List<String> getQuizChoices() {
        return quizChoices;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getReviewType() {
        return reviewType;
    }

    public String getTitle() {
        return title;
    }

    public int getTrueOrFalse() {
        return trueOrFalse;
    }

    public int getType() {
        return type;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuizChoices(List<String> quizChoices) {
        this.quizChoices = quizChoices;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrueOrFalse(int trueOrFalse) {
        this.trueOrFalse = trueOrFalse;
    }

    public void setType(int type) {
        this.type = type;
    }
}
