/*
 * Carries one banner entry as a subclass of the XBanner library's SimpleBannerInfo. Its plain
 * fields are set and read through matching accessors, and it overrides the getXBannerUrl hook that
 * the base class declares.
 */
package com.velrerel.jinyumantang.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * Its field names match Carousel's, except that sort is an int here and Carousel's postUserId and
 * review fields are absent.
 */
public class BannerBean extends SimpleBannerInfo {
    private int ableShare;
    private int carouselId;
    private String createTime;
    private int createUserId;
    private int id;
    private String image;
    private String modDate;
    private String name;
    /**
     * Because sort is an int, it compares numerically without parsing, unlike Carousel.sort.
     */
    private int sort;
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

    public int getSort() {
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

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Overrides the hook declared by SimpleBannerInfo. Its result does not depend on image or url,
     * so setting those fields does not change what this method returns.
     */
    @Override
    public Object getXBannerUrl() {
        return null;
    }
}
