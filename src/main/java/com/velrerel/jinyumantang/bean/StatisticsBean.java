/*
 * Plain holder pairing a label string with an int value that stays zero until set.
 */
package com.velrerel.jinyumantang.bean;

/**
 * One labelled counter of the mine page.
 */
public class StatisticsBean {
    private String label;
    private int value;

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
}
