/*
 * Stores one question with its answer list and display fields. Each accessor only reads or writes
 * its own field, with no checks between fields.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

/**
 * question list
 */
public class QuestionsLists {
    private int id;
    private String imgUrl;
    private int inquireId;
    /**
     * Not checked against the size of questionAnswers, so a value larger than the list, zero or
     * negative is kept as given.
     */
    private int maxSelect;
    /**
     * Null until setQuestionAnswers runs. The getter returns the stored list itself, not a copy.
     */
    private List<QuestionAnswers> questionAnswers;
    /**
     * A String, so comparing as text puts "10" before "9".
     */
    private String seq;
    private String source;
    private int status;
    private String title;
    /**
     * Holds an int with no range check.
     */
    private int typeDesc;

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getInquireId() {
        return inquireId;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public List<QuestionAnswers> getQuestionAnswers() {
        return questionAnswers;
    }

    public String getSeq() {
        return seq;
    }

    public String getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeDesc() {
        return typeDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInquireId(int inquireId) {
        this.inquireId = inquireId;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setQuestionAnswers(List<QuestionAnswers> questionAnswers) {
        this.questionAnswers = questionAnswers;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeDesc(int typeDesc) {
        this.typeDesc = typeDesc;
    }
}
