/*
 * Holds one course record as a flat mutable bean: counters, per-user flags, publishing state,
 * media links and text fields, all set and read through matching accessors. Nothing is derived, so
 * each getter returns exactly what its setter last stored. List and category references are kept,
 * not copied. The category reuses the nested category type from GameBean, so Course depends on
 * that class's shape.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

public class Course {
    /**
     * category and categoryId are stored separately, and setCategory does not update categoryId.
     * categoryIds is a further independent String, so all three stay consistent only if callers
     * set them together.
     */
    private GameBean.CourseBean.CategoryBean category;
    private int categoryId;
    private String categoryIds;
    /**
     * These counters are ints, unlike the long counts in ArticleBean and CircleItem, so a count
     * above 2147483647 cannot be held here.
     */
    private int collectionCount;
    private int commentCount;
    private String content;
    private String courseUrl;
    /**
     * coverImage1 through coverImage3 and the coverImages list are independent: setting the list
     * does not fill the three single fields, nor the reverse. A list of three URLs therefore
     * leaves coverImage1 null unless it is set too.
     */
    private String coverImage1;
    private String coverImage2;
    private String coverImage3;
    private List<String> coverImages;
    /**
     * createdAt and updatedAt are raw strings. createdBy and updatedBy are ints set separately, so
     * updating one pair leaves the other unchanged.
     */
    private String createdAt;
    private int createdBy;
    private String externalUrl;
    private int forwardCount;
    private String from;
    /**
     * hasCollected, hasLiked, hasQuiz and hasRead are ints rather than booleans. No range is
     * enforced, so any int value set is returned as is.
     */
    private int hasCollected;
    private int hasLiked;
    private int hasQuiz;
    private int hasRead;
    private int id;
    /**
     * isDraft, isOrigin, isPublish and isTop follow the same int pattern. The class applies no
     * rule between them, so isDraft 1 together with isPublish 1 is accepted.
     */
    private int isDraft;
    private int isOrigin;
    private int isPublish;
    private int isTop;
    private int likeCount;
    /**
     * mp3Name and mp3Url are separate strings, and nothing checks that a name is set only when a
     * URL is.
     */
    private String mp3Name;
    private String mp3Url;
    /**
     * order is a plain int stored as given, and this class does not sort anything by it.
     */
    private int order;
    private String orientedGroup;
    /**
     * orientedGroup is a String label and orientedGroupId an int, and the two are set
     * independently.
     */
    private int orientedGroupId;
    private int point;
    /**
     * readingTime and point are bare ints, and this class does not fix the unit of readingTime.
     */
    private int readingTime;
    /**
     * relateCategories is a single String, separate from categoryIds, and no splitting or parsing
     * happens here.
     */
    private String relateCategories;
    /**
     * The review fields are Strings, as in Carousel, and no allowed values are checked.
     */
    private String reviewStatus;
    private String reviewType;
    private String summary;
    private String title;
    private String updatedAt;
    private int updatedBy;
    /**
     * videoUrl, videoPreviewUrl, courseUrl and externalUrl are four independent strings, so any of
     * them may be null while the others are set.
     */
    private String videoPreviewUrl;
    private String videoUrl;
    private int viewCount;

    /**
     * Returns the stored GameBean category object. Changes made through this reference affect
     * every holder of the same object.
     */
    public GameBean.CourseBean.CategoryBean getCategory() {
        return this.category;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryIds() {
        return this.categoryIds;
    }

    public int getCollectionCount() {
        return this.collectionCount;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public String getContent() {
        return this.content;
    }

    public String getCourseUrl() {
        return this.courseUrl;
    }

    public String getCoverImage1() {
        return this.coverImage1;
    }

    public String getCoverImage2() {
        return this.coverImage2;
    }

    public String getCoverImage3() {
        return this.coverImage3;
    }

    public List<String> getCoverImages() {
        return this.coverImages;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public int getCreatedBy() {
        return this.createdBy;
    }

    public String getExternalUrl() {
        return this.externalUrl;
    }

    public int getForwardCount() {
        return this.forwardCount;
    }

    public String getFrom() {
        return this.from;
    }

    public int getHasCollected() {
        return this.hasCollected;
    }

    public int getHasLiked() {
        return this.hasLiked;
    }

    public int getHasQuiz() {
        return this.hasQuiz;
    }

    public int getHasRead() {
        return this.hasRead;
    }

    public int getId() {
        return this.id;
    }

    public int getIsDraft() {
        return this.isDraft;
    }

    public int getIsOrigin() {
        return this.isOrigin;
    }

    public int getIsPublish() {
        return this.isPublish;
    }

    public int getIsTop() {
        return this.isTop;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public String getMp3Name() {
        return this.mp3Name;
    }

    public String getMp3Url() {
        return this.mp3Url;
    }

    public int getOrder() {
        return this.order;
    }

    public String getOrientedGroup() {
        return this.orientedGroup;
    }

    public int getOrientedGroupId() {
        return this.orientedGroupId;
    }

    public int getPoint() {
        return this.point;
    }

    public int getReadingTime() {
        return this.readingTime;
    }

    public String getRelateCategories() {
        return this.relateCategories;
    }

    public String getReviewStatus() {
        return this.reviewStatus;
    }

    public String getReviewType() {
        return this.reviewType;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public int getUpdatedBy() {
        return this.updatedBy;
    }

    public String getVideoPreviewUrl() {
        return this.videoPreviewUrl;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public int getViewCount() {
        return this.viewCount;
    }

    public void setCategory(GameBean.CourseBean.CategoryBean category) {
        this.category = category;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setCoverImage1(String coverImage1) {
        this.coverImage1 = coverImage1;
    }

    public void setCoverImage2(String coverImage2) {
        this.coverImage2 = coverImage2;
    }

    public void setCoverImage3(String coverImage3) {
        this.coverImage3 = coverImage3;
    }

    /**
     * Stores the list reference itself, so later edits to that list are visible through
     * getCoverImages.
     */
    public void setCoverImages(List<String> coverImages) {
        this.coverImages = coverImages;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setForwardCount(int forwardCount) {
        this.forwardCount = forwardCount;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHasCollected(int hasCollected) {
        this.hasCollected = hasCollected;
    }

    public void setHasLiked(int hasLiked) {
        this.hasLiked = hasLiked;
    }

    public void setHasQuiz(int hasQuiz) {
        this.hasQuiz = hasQuiz;
    }

    public void setHasRead(int hasRead) {
        this.hasRead = hasRead;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDraft(int isDraft) {
        this.isDraft = isDraft;
    }

    public void setIsOrigin(int isOrigin) {
        this.isOrigin = isOrigin;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMp3Name(String mp3Name) {
        this.mp3Name = mp3Name;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOrientedGroup(String orientedGroup) {
        this.orientedGroup = orientedGroup;
    }

    public void setOrientedGroupId(int orientedGroupId) {
        this.orientedGroupId = orientedGroupId;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setReadingTime(int readingTime) {
        this.readingTime = readingTime;
    }

    public void setRelateCategories(String relateCategories) {
        this.relateCategories = relateCategories;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setVideoPreviewUrl(String videoPreviewUrl) {
        this.videoPreviewUrl = videoPreviewUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
