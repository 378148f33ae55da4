/*
 * Wrapper holding a single Course, with a getter and setter and no logic.
 */
package com.velrerel.jinyumantang.bean;

/**
 * One course of an extended-interest entry.
 */
public class ExtendedInterestCourses {
    private Course course;

    public Course getCourse() { return course; }
    public void setCourse(Course course) { this.course = course; }
}
