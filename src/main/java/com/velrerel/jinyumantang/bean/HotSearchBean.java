/*
 * Plain holder for a single term string, with a getter and setter.
 */
package com.velrerel.jinyumantang.bean;

/**
 * One hot search term.
 */
public class HotSearchBean {
    private String term;

    public String getTerm() { return term; }
    public void setTerm(String term) { this.term = term; }
}
