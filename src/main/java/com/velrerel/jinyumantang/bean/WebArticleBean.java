/*
 * Holds one article or course record as plain fields with getters and setters, plus a nested
 * CategoryBean for its category. No value is parsed, checked or converted here. Counts such as
 * likeCount and commentCount are Strings, while viewCount is an int. The flags hasCollected and
 * hasLiked are Strings, while hasQuiz, hasRead, isOrigin, isPublish and isTop are ints, so callers
 * convert each according to its own type. Unset object fields stay null, and unset ints stay 0,
 * which looks the same as a real 0.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

public class WebArticleBean {

    /**
     * Both the category object and categoryId are kept. Setting one does not update the other, so
     * the two can disagree.
     */
    private CategoryBean category;
    private int categoryId;
    /**
     * Counts are stored as Strings. Turning one into a number, as Integer.parseInt("12") gives 12,
     * is left to the caller, and that call fails on null or non-numeric text.
     */
    private String collectionCount;
    private String commentCount;
    private String content;
    private String courseUrl;
    /**
     * Three separate cover image fields, kept alongside the coverImages list. Nothing here keeps
     * the fields and the list consistent.
     */
    private String coverImage1;
    private String coverImage2;
    private String coverImage3;
    /**
     * Timestamps are kept as plain text; no date parsing or time zone handling happens in this
     * class.
     */
    private String createdAt;
    private int createdBy;
    private String externalUrl;
    private String forwardCount;
    /**
     * These two flags are Strings, unlike the int flags that follow, so a check on them compares
     * text, not numbers.
     */
    private String hasCollected;
    private String hasLiked;
    private int hasQuiz;
    private int hasRead;
    private int id;
    private int isOrigin;
    private int isPublish;
    private int isTop;
    private String likeCount;
    /**
     * order and point are plain ints with no range enforced. Any value, including a negative one,
     * is stored as given.
     */
    private int order;
    private int point;
    private String summary;
    private String title;
    private String updatedAt;
    private int updatedBy;
    private String videoPreviewUrl;
    private String videoUrl;
    /**
     * The only count held as an int. It reads 0 when unset.
     */
    private int viewCount;
    /**
     * An unbounded wildcard list, so each element comes back as Object and needs a cast. The
     * getter hands out the stored list itself.
     */
    private List<?> coverImages;

    public CategoryBean getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCollectionCount() {
        return collectionCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public String getCoverImage1() {
        return coverImage1;
    }

    public String getCoverImage2() {
        return coverImage2;
    }

    public String getCoverImage3() {
        return coverImage3;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getForwardCount() {
        return forwardCount;
    }

    public String getHasCollected() {
        return hasCollected;
    }

    public String getHasLiked() {
        return hasLiked;
    }

    public int getHasQuiz() {
        return hasQuiz;
    }

    public int getHasRead() {
        return hasRead;
    }

    public int getId() {
        return id;
    }

    public int getIsOrigin() {
        return isOrigin;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public int getOrder() {
        return order;
    }

    public int getPoint() {
        return point;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getVideoPreviewUrl() {
        return videoPreviewUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewCount() {
        return viewCount;
    }

    public List<?> getCoverImages() {
        return coverImages;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCollectionCount(String collectionCount) {
        this.collectionCount = collectionCount;
    }

    public void setCommentCount(String commentCount) {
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

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setForwardCount(String forwardCount) {
        this.forwardCount = forwardCount;
    }

    public void setHasCollected(String hasCollected) {
        this.hasCollected = hasCollected;
    }

    public void setHasLiked(String hasLiked) {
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

    public void setIsOrigin(int isOrigin) {
        this.isOrigin = isOrigin;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPoint(int point) {
        this.point = point;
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

    public void setCoverImages(List<?> coverImages) {
        this.coverImages = coverImages;
    }

    /**
     * Describes the article's category. With a parentId and a children list, categories can
     * reference one another, but no code here walks or checks those links.
     */
    public static class CategoryBean {
        /**
         * Typed as Object, so callers check its runtime type before treating it as text.
         */
        private Object description;
        private int id;
        private String name;
        /**
         * A plain int whose unset default is 0, so an unset parent reads the same as a parent with
         * id 0.
         */
        private int parentId;
        private int type;
        private String createdAt;
        private String updatedAt;
        /**
         * Untyped like coverImages; each element is an Object and needs a cast.
         */
        private List<?> children;

        public Object getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getParentId() {
            return parentId;
        }

        public int getType() {
            return type;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public List<?> getChildren() {
            return children;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setChildren(List<?> children) {
            this.children = children;
        }
    }
}
