/*
 * Plain holder of one activity plan's id, name, address, planned time, review state and creation
 * time, with getters and setters and no checks.
 */
package com.velrerel.jinyumantang.bean;

/**
 * Activity plan awaiting review.
 */
public class Plan {
    private int id;
    private String name;
    private String address;
    /**
     * planTime and createTime stay text and are never parsed here, so their format is whatever was
     * set.
     */
    private String planTime;
    private String reviewType;
    private String createTime;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getPlanTime() { return planTime; }
    public void setPlanTime(String planTime) { this.planTime = planTime; }
    public String getReviewType() { return reviewType; }
    public void setReviewType(String reviewType) { this.reviewType = reviewType; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
}
