/*
 * Plain holder of two ints, point and rank, each zero until set, with getters and setters.
 */
package com.velrerel.jinyumantang.bean;

/**
 * The user's points and rank.
 */
public class PointRankBean {
    private int point;
    private int rank;

    public int getPoint() { return point; }
    public void setPoint(int point) { this.point = point; }
    public int getRank() { return rank; }
    public void setRank(int rank) { this.rank = rank; }
}
