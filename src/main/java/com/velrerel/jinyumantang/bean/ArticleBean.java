/*
 * Holds one article's title, link, image list and three long counters as a mutable record. Each
 * getter returns the stored field unchanged, and each setter overwrites it with no validation and
 * no derived values.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

public class ArticleBean {
    private long appraiseNumber;
    private List<String> articleImages;
    private String articleUrl;
    private long likeNumber;
    private long reportNumber;
    private String title;

    public long getAppraiseNumber() {
        return appraiseNumber;
    }

    public List<String> getArticleImages() {
        return articleImages;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public long getLikeNumber() {
        return likeNumber;
    }

    public long getReportNumber() {
        return reportNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setAppraiseNumber(long appraiseNumber) {
        this.appraiseNumber = appraiseNumber;
    }

    /**
     * Keeps the caller's list reference instead of a copy, so later edits to that list show
     * through getArticleImages. Null is stored as given.
     */
    public void setArticleImages(List<String> articleImages) {
        this.articleImages = articleImages;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setLikeNumber(long likeNumber) {
        this.likeNumber = likeNumber;
    }

    public void setReportNumber(long reportNumber) {
        this.reportNumber = reportNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
