/*
 * Plain holder for one school name string, with a getter and setter.
 */
package com.velrerel.jinyumantang.bean;

/**
 * One school of the school picker.
 */
public class SchoolBean {
    private String name;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
