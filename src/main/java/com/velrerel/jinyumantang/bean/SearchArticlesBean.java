/*
 * Empty class with no fields or methods; instances hold no data.
 */
package com.velrerel.jinyumantang.bean;

public class SearchArticlesBean {
}
