/*
 * Plain data holder for one review item: its id, title, review state text, type code and creation
 * time, plus its list of QuestionsLists entries; no logic or checks.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

/**
 * Questionnaire or vote awaiting review; ptype 1 is a questionnaire, 2 a vote.
 */
public class Inquire {
    private int id;
    private String title;
    private String reviewType;
    /**
     * Kept as a raw int; any value other than 1 or 2 is stored as given.
     */
    private int ptype;
    /**
     * Null until set, not an empty list.
     */
    private List<QuestionsLists> questionsLists;
    private String createTime;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getReviewType() { return reviewType; }
    public void setReviewType(String reviewType) { this.reviewType = reviewType; }
    public int getPtype() { return ptype; }
    public void setPtype(int ptype) { this.ptype = ptype; }
    public List<QuestionsLists> getQuestionsLists() { return questionsLists; }
    public void setQuestionsLists(List<QuestionsLists> questionsLists) { this.questionsLists = questionsLists; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
}
