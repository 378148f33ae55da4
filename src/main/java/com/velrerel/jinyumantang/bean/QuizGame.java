/*
 * Holds one quiz game: its name, remark, URL, validity window, answer counters and the list of
 * Quizzes it contains. All members are plain accessors. Counts, limits and dates are stored as
 * given, never derived from or checked against one another.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

public class QuizGame {
    /**
     * Not compared to answersLimit here, so a count above the limit is stored without error.
     */
    private int answersCount;

    private int answersLimit;

    private String createdAt;

    private int id;

    private String name;

    /**
     * Separate from quizzes and not computed from quizzes.size(), so the two can disagree after
     * either setter runs.
     */
    private int quizCount;

    private String quizGameUrl;

    /**
     * Null until setQuizzes runs. The getter hands out the stored list itself.
     */
    private List<Quizzes> quizzes;

    private String remark;

    private String reviewStatus;

    private String reviewType;

    /**
     * validEnd and validStart are unparsed strings, so an end earlier than the start is accepted.
     */
    private String validEnd;

    private String validStart;

    public int getAnswersCount() {
        return answersCount;
    }

    public int getAnswersLimit() {
        return answersLimit;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQuizCount() {
        return quizCount;
    }

    public String getQuizGameUrl() {
        return quizGameUrl;
    }

    public List<Quizzes> getQuizzes() {
        return quizzes;
    }

    public String getRemark() {
        return remark;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getReviewType() {
        return reviewType;
    }

    public String getValidEnd() {
        return validEnd;
    }

    public String getValidStart() {
        return validStart;
    }

    public void setAnswersCount(int answersCount) {
        this.answersCount = answersCount;
    }

    public void setAnswersLimit(int answersLimit) {
        this.answersLimit = answersLimit;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuizCount(int quizCount) {
        this.quizCount = quizCount;
    }

    public void setQuizGameUrl(String quizGameUrl) {
        this.quizGameUrl = quizGameUrl;
    }

    public void setQuizzes(List<Quizzes> quizzes) {
        this.quizzes = quizzes;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public void setValidEnd(String validEnd) {
        this.validEnd = validEnd;
    }

    public void setValidStart(String validStart) {
        this.validStart = validStart;
    }
}
