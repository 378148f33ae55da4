/*
 * Describes one carousel entry as a plain mutable record. It holds ids, a display name, image and
 * link strings, timestamps kept as raw strings, and review fields, each exposed through a getter
 * and setter with no checks.
 */
package com.velrerel.jinyumantang.bean;

/**
 * Shares BannerBean's field names but does not extend SimpleBannerInfo, so it cannot be passed
 * where that XBanner type is required. It adds postUserId, reviewStatus and reviewType.
 */
public class Carousel {
    private int ableShare;
    private int carouselId;
    /**
     * Times are stored as unparsed strings, and no format is enforced when they are set.
     */
    private String createTime;
    private int createUserId;
    private int id;
    private String image;
    private String modDate;
    private String name;
    private int postUserId;
    private String reviewStatus;
    private String reviewType;
    /**
     * sort is a String here, whereas BannerBean holds it as an int. Ordering by it therefore
     * compares text, so "10" sorts before "9" unless it is parsed first.
     */
    private String sort;
    private String url;

    public int getAbleShare() {
        return this.ableShare;
    }

    public int getCarouselId() {
        return this.carouselId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getCreateUserId() {
        return this.createUserId;
    }

    public int getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getModDate() {
        return this.modDate;
    }

    public String getName() {
        return this.name;
    }

    public int getPostUserId() {
        return this.postUserId;
    }

    public String getReviewStatus() {
        return this.reviewStatus;
    }

    public String getReviewType() {
        return this.reviewType;
    }

    public String getSort() {
        return this.sort;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAbleShare(int ableShare) {
        this.ableShare = ableShare;
    }

    public void setCarouselId(int carouselId) {
        this.carouselId = carouselId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setModDate(String modDate) {
        this.modDate = modDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostUserId(int postUserId) {
        this.postUserId = postUserId;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
