/*
 * Three-level holder for a page of the user's posts: the data list holds one DataBean per post,
 * and each post holds its text, creation time, image list and optional video links; no logic.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

/**
 * A page of the user's own circle posts.
 */
public class MyPublishBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String content;
        private String createdAt;
        /**
         * Each picture is an ImagesBean object with a path, not a bare string as in
         * StudyArticleBean's coverImages.
         */
        private List<ImagesBean> images;
        /**
         * Both video strings are null unless set.
         */
        private String videoUrl;
        private String videoPreviewUrl;

        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getCreatedAt() { return createdAt; }
        public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
        public List<ImagesBean> getImages() { return images; }
        public void setImages(List<ImagesBean> images) { this.images = images; }
        public String getVideoUrl() { return videoUrl; }
        public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
        public String getVideoPreviewUrl() { return videoPreviewUrl; }
        public void setVideoPreviewUrl(String videoPreviewUrl) { this.videoPreviewUrl = videoPreviewUrl; }

        public static class ImagesBean {
            /**
             * One path string per image.
             */
            private String path;

            public String getPath() { return path; }
            public void setPath(String path) { this.path = path; }
        }
    }
}
