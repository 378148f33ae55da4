/*
 * Two-level holder for a page of articles: data holds one DataBean per article, with its id, text,
 * media links and counters; getters and setters only, no logic.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

/**
 * A page of study articles.
 */
public class StudyArticleBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * Int id, zero until set.
         */
        private int id;
        private String title;
        private String summary;
        /**
         * Cover pictures are plain strings here, unlike the path objects of MyPublishBean.
         */
        private List<String> coverImages;
        /**
         * videoUrl, videoPreviewUrl and courseUrl are independent strings; any of them may be
         * null.
         */
        private String videoUrl;
        private String videoPreviewUrl;
        private String courseUrl;
        /**
         * The three counters are ints, unlike the text counters in H5BackBean, so copying values
         * from an H5BackBean needs a parse.
         */
        private int forwardCount;
        private int commentCount;
        private int likeCount;
        /**
         * hasCollected and hasLiked are int flags stored as given; nothing here limits them to
         * particular values.
         */
        private int hasCollected;
        private int hasLiked;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getSummary() { return summary; }
        public void setSummary(String summary) { this.summary = summary; }
        public List<String> getCoverImages() { return coverImages; }
        public void setCoverImages(List<String> coverImages) { this.coverImages = coverImages; }
        public String getVideoUrl() { return videoUrl; }
        public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
        public String getVideoPreviewUrl() { return videoPreviewUrl; }
        public void setVideoPreviewUrl(String videoPreviewUrl) { this.videoPreviewUrl = videoPreviewUrl; }
        public String getCourseUrl() { return courseUrl; }
        public void setCourseUrl(String courseUrl) { this.courseUrl = courseUrl; }
        public int getForwardCount() { return forwardCount; }
        public void setForwardCount(int forwardCount) { this.forwardCount = forwardCount; }
        public int getCommentCount() { return commentCount; }
        public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
        public int getLikeCount() { return likeCount; }
        public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
        public int getHasCollected() { return hasCollected; }
        public void setHasCollected(int hasCollected) { this.hasCollected = hasCollected; }
        public int getHasLiked() { return hasLiked; }
        public void setHasLiked(int hasLiked) { this.hasLiked = hasLiked; }
    }
}
