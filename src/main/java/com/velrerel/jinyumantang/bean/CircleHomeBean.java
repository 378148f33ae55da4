/*
 * Models one page of circle posts. The outer object carries the item list with page, size and
 * total counters, and each CircleItem nests its category, author, comments and images as small
 * Serializable beans. The outer class is not Serializable, so only CircleItem objects and the
 * beans they reference can go through Java serialization. All accessors store and return
 * references directly, so a list set on one object stays shared with the caller.
 */
package com.velrerel.jinyumantang.bean;

import java.io.Serializable;
import java.util.List;

public class CircleHomeBean {
    /**
     * Holds the caller's list as given. It may be null or empty, and nothing here checks it
     * against size or total.
     */
    private List<CircleItem> data;
    /**
     * page, size and total are independent ints. Nothing derives one from another, so total, for
     * example, is not recomputed when data changes.
     */
    private int page;
    private int size;
    private int total;

    /**
     * Implements Serializable, as do CategoryBean, CircleCommentsBean, ImageBean and UserBean. The
     * list objects themselves must also be serializable.
     */
    public static class CircleItem implements Serializable {
        private CategoryBean category;
        private List<CircleCommentsBean> circleComments;
        /**
         * commentCount is a long kept apart from circleComments. Nothing ties it to
         * circleComments.size(), so the two can differ, for example 25 against 3.
         */
        private long commentCount;
        private String content;
        private String createdAt;
        private String detailUrl;
        /**
         * hasLiked, isPublic, status and reviewedBy are plain ints, and no allowed range is
         * enforced here.
         */
        private int hasLiked;
        private int id;
        private List<ImageBean> images;
        private int isPublic;
        /**
         * latitude, location and longitude are typed Object and hold whatever value is set. For a
         * CircleItem to serialize, those values must themselves be Serializable, or
         * ObjectOutputStream throws NotSerializableException.
         */
        private Object latitude;
        private long likeCount;
        private Object location;
        private Object longitude;
        /**
         * reviewedAt and createdAt are kept as raw strings, with no parsing or format check when
         * set.
         */
        private String reviewedAt;
        private int reviewedBy;
        private int status;
        /**
         * user and userId are stored separately, and setUser does not update userId. They stay
         * consistent only if both are set together.
         */
        private UserBean user;
        private int userId;
        /**
         * videoUrl and videoPreviewUrl are independent strings, and either may be set without the
         * other. The images list is kept separate from both.
         */
        private String videoPreviewUrl;
        private String videoUrl;

        /**
         * This is a nested static class, so instances need no enclosing CircleItem. It is a
         * distinct type from the GameBean category type that Course uses.
         */
        public static class CategoryBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return this.id;
            }

            public String getName() {
                return this.name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The user field here resolves to the sibling CircleItem.UserBean, so comment authors and
         * post authors share one type. As on CircleItem, userId and user are set independently.
         */
        public static class CircleCommentsBean implements Serializable {
            /**
             * circleId is stored as given. Nothing here checks it against the id of the CircleItem
             * whose list holds this comment.
             */
            private int circleId;
            private String content;
            private String createdAt;
            private int id;
            private UserBean user;
            private int userId;

            public int getCircleId() {
                return this.circleId;
            }

            public String getContent() {
                return this.content;
            }

            public String getCreatedAt() {
                return this.createdAt;
            }

            public int getId() {
                return this.id;
            }

            public UserBean getUser() {
                return this.user;
            }

            public int getUserId() {
                return this.userId;
            }

            public void setCircleId(int circleId) {
                this.circleId = circleId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        public static class ImageBean implements Serializable {
            private int circleId;
            private String createdAt;
            private int id;
            /**
             * order is stored as given. Nothing in this class sorts the images list by it, so
             * callers who want that order must sort the list themselves.
             */
            private int order;
            private String path;

            public int getCircleId() {
                return this.circleId;
            }

            public String getCreatedAt() {
                return this.createdAt;
            }

            public int getId() {
                return this.id;
            }

            public int getOrder() {
                return this.order;
            }

            public String getPath() {
                return this.path;
            }

            public void setCircleId(int circleId) {
                this.circleId = circleId;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        /**
         * It must be Serializable because both CircleItem and CircleCommentsBean hold a UserBean
         * field, and serializing either would fail otherwise.
         */
        public static class UserBean implements Serializable {
            private String avatar;
            private int id;
            private String name;
            /**
             * sex is a bare int, and no mapping to meanings is defined in this class.
             */
            private int sex;
            private String username;

            public String getAvatar() {
                return this.avatar;
            }

            public int getId() {
                return this.id;
            }

            public String getName() {
                return this.name;
            }

            public int getSex() {
                return this.sex;
            }

            public String getUsername() {
                return this.username;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        public CategoryBean getCategory() {
            return this.category;
        }

        /**
         * Returns the live list, not a copy, so adding to it changes this item's comments.
         */
        public List<CircleCommentsBean> getCircleComments() {
            return this.circleComments;
        }

        public long getCommentCount() {
            return this.commentCount;
        }

        public String getContent() {
            return this.content;
        }

        public String getCreatedAt() {
            return this.createdAt;
        }

        public String getDetailUrl() {
            return this.detailUrl;
        }

        public int getHasLiked() {
            return this.hasLiked;
        }

        public int getId() {
            return this.id;
        }

        public List<ImageBean> getImages() {
            return this.images;
        }

        public int getIsPublic() {
            return this.isPublic;
        }

        public Object getLatitude() {
            return this.latitude;
        }

        public long getLikeCount() {
            return this.likeCount;
        }

        public Object getLocation() {
            return this.location;
        }

        public Object getLongitude() {
            return this.longitude;
        }

        public String getReviewedAt() {
            return this.reviewedAt;
        }

        public int getReviewedBy() {
            return this.reviewedBy;
        }

        public int getStatus() {
            return this.status;
        }

        public UserBean getUser() {
            return this.user;
        }

        public int getUserId() {
            return this.userId;
        }

        public String getVideoPreviewUrl() {
            return this.videoPreviewUrl;
        }

        public String getVideoUrl() {
            return this.videoUrl;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        public void setCircleComments(List<CircleCommentsBean> circleComments) {
            this.circleComments = circleComments;
        }

        public void setCommentCount(long commentCount) {
            this.commentCount = commentCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public void setHasLiked(int hasLiked) {
            this.hasLiked = hasLiked;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImages(List<ImageBean> images) {
            this.images = images;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public void setLikeCount(long likeCount) {
            this.likeCount = likeCount;
        }

        public void setLocation(Object location) {
            this.location = location;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public void setReviewedAt(String reviewedAt) {
            this.reviewedAt = reviewedAt;
        }

        public void setReviewedBy(int reviewedBy) {
            this.reviewedBy = reviewedBy;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setVideoPreviewUrl(String videoPreviewUrl) {
            this.videoPreviewUrl = videoPreviewUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }

    /**
     * Returns the stored list directly. It is null until setData is called.
     */
    public List<CircleItem> getData() {
        return this.data;
    }

    public int getPage() {
        return this.page;
    }

    public int getSize() {
        return this.size;
    }

    public int getTotal() {
        return this.total;
    }

    public void setData(List<CircleItem> data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
