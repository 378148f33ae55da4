/*
 * Groups several result lists with total, page and size numbers. Every list starts as an empty
 * ArrayList, so each getter returns an empty list rather than null until a setter replaces it. A
 * setter given null makes its getter return null from then on.
 */
package com.velrerel.jinyumantang.bean;

import java.util.ArrayList;
import java.util.List;

public class ReviewBean {

    /**
     * total, page and size start at 0 and are independent. Nothing here checks them against the
     * lists' sizes.
     */
    private int total = 0;
    private int page = 0;
    private int size = 0;

    /**
     * Returns the live list, so items added through it change this bean; the same holds for every
     * list getter here.
     */
    public List<Plan> getPlan() {
        return plan;
    }

    public void setPlan(List<Plan> plan) {
        this.plan = plan;
    }

    /**
     * Although declared between accessors, each list field is initialized when the object is
     * created, so no list is null until a setter passes null.
     */
    private List<Plan> plan = new ArrayList<>();

    public List<QuizGame> getQuizGame() {
        return quizGame;
    }

    public void setQuizGame(List<QuizGame> quizGame) {
        this.quizGame = quizGame;
    }

    private List<QuizGame> quizGame = new ArrayList<>();

    public List<Quiz> getQuiz() {
        return quiz;
    }

    public void setQuiz(List<Quiz> quiz) {
        this.quiz = quiz;
    }

    private List<Quiz> quiz = new ArrayList<>();
    private List<Inquire> inquire = new ArrayList<>();

    public List<Carousel> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<Carousel> carousel) {
        this.carousel = carousel;
    }

    private List<Carousel> carousel = new ArrayList<>();
    private List<Course> course = new ArrayList<>();
    private List<Extended> extended = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }


    public List<Inquire> getInquire() {
        return inquire;
    }

    public void setInquire(List<Inquire> inquire) {
        this.inquire = inquire;
    }


    public List<Course> getCourse() {
        return course;
    }

    public void setCourse(List<Course> course) {
        this.course = course;
    }

    public List<Extended> getExtended() {
        return extended;
    }

    public void setExtended(List<Extended> extended) {
        this.extended = extended;
    }

}
