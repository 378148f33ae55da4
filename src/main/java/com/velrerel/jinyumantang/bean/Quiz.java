/*
 * Holds one quiz question with its analysis, course reference, answer choices and review fields.
 * It carries the same fields as Quizzes except for the choice list type. Converting between the
 * two therefore needs each choice mapped explicitly, because List<GameBean.QuizChoicesBean> and
 * List<String> cannot be assigned to each other.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

public class Quiz {
    private String analysis;

    /**
     * A String here, whereas GameBean stores a whole CourseBean, so the two cannot be assigned
     * directly.
     */
    private String course;

    /**
     * Set separately from course and never checked against it.
     */
    private int courseId;

    private String createdAt;

    private int id;

    /**
     * This holds GameBean.QuizChoicesBean objects, while Quizzes uses the same name for a list of
     * plain strings.
     */
    private List<GameBean.QuizChoicesBean> quizChoices;

    /**
     * Kept as free text, and no fixed set of values is enforced; the same holds for reviewType.
     */
    private String reviewStatus;

    private String reviewType;

    private String title;

    /**
     * trueOrFalse and type are ints stored without any range check.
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

    public List<GameBean.QuizChoicesBean> getQuizChoices() {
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

    public void setQuizChoices(List<GameBean.QuizChoicesBean> quizChoices) {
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
