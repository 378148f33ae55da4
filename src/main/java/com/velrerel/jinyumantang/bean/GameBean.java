/*
 * Holds a game item as nested data: the outer object carries id, title, type, timestamps and a
 * list of answer choices, while CourseBean and its CategoryBean describe the linked course and its
 * category. Every class here only stores and returns fields, and nothing validates, copies or
 * derives a value. Fields therefore stay null or zero until their setters run. The nested classes
 * are static, so each can be created on its own, and Quiz reuses QuizChoicesBean for its own
 * choice list.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

public class GameBean {

    /**
     * The full course object and the courseId on the next line are set independently. Nothing
     * keeps courseId equal to course.getId(), so a reader must choose which one to trust when they
     * differ.
     */
    private CourseBean course;
    private int courseId;//课程id
    /**
     * Kept as raw text and never parsed here, so any format passes through unchanged; the same
     * holds for every createdAt and updatedAt field in this file.
     */
    private String createdAt;//创建时间
    private int id;//知识天地课程id
    private String title;//文章标题
    /**
     * Null until setQuizChoices runs. The choices are not sorted by their order field here, so a
     * caller wanting a stable sequence must sort them itself.
     */
    private List<QuizChoicesBean> quizChoices;
    /**
     * An int with no range check; any value is stored as given.
     */
    private int type;


    public CourseBean getCourse() {
        return course;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean and in any other holder of the same list.
     */
    public List<QuizChoicesBean> getQuizChoices() {
        return quizChoices;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list are seen
     * here too.
     */
    public void setQuizChoices(List<QuizChoicesBean> quizChoices) {
        this.quizChoices = quizChoices;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One answer choice. quizId is just an int and no reference to an owning object is kept, so a
     * choice moved into another list keeps its old quizId unless it is reset.
     */
    public static class QuizChoicesBean {
        private int id;
        private int quizId;
        private String title;
        private String option;
        /**
         * Stored only; no comparator or sorting in this class uses it.
         */
        private int order;
        private String createdAt;

        public int getId() {
            return id;
        }

        public int getQuizId() {
            return quizId;
        }

        public String getTitle() {
            return title;
        }

        public String getOption() {
            return option;
        }

        public int getOrder() {
            return order;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQuizId(int quizId) {
            this.quizId = quizId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }

    /**
     * Mirrors a course record: counters, int flags, several URL strings, cover image fields and a
     * nested category.
     */
    public static class CourseBean {

        /**
         * The category object and categoryId are stored separately, just as course and courseId
         * are in the outer class. Neither is updated when the other changes.
         */
        private CategoryBean category;
        private int categoryId;
        /**
         * Typed as Object, so any value can be stored and a reader must check the runtime type
         * before casting. The same holds for from and relateCategories.
         */
        private Object categoryIds;
        /**
         * The counts are plain ints with no lower bound. Nothing here increments them, so they
         * change only through their setters.
         */
        private int collectionCount;
        private int commentCount;
        private String courseUrl;
        /**
         * The three numbered cover fields and the coverImages list are separate storage. Setting
         * one never updates the others, so a filled list can coexist with null numbered fields.
         */
        private String coverImage1;
        private String coverImage2;
        private String coverImage3;
        private String createdAt;
        private int createdBy;
        /**
         * externalUrl, courseUrl, videoPreviewUrl and videoUrl are independent strings. None falls
         * back to another when null, and none is checked as a URL.
         */
        private String externalUrl;
        private int forwardCount;
        private Object from;
        /**
         * These has and is fields are ints rather than booleans, so any integer is accepted and
         * callers must decide how to test them.
         */
        private int hasCollected;
        private int hasLiked;
        private int hasQuiz;
        private int hasRead;
        private int id;
        private int isDraft;
        private int isOrigin;
        private int isPublish;
        private int isTop;
        private int likeCount;
        /**
         * order, point and readingTime are plain ints with no unit or range enforced here.
         */
        private int order;
        private int point;
        private int readingTime;
        private Object relateCategories;
        private String summary;
        private String title;
        private String updatedAt;
        private int updatedBy;
        private String videoPreviewUrl;
        private String videoUrl;
        private int viewCount;
        /**
         * Has no initializer, so getCoverImages returns null until setCoverImages runs.
         */
        private List<String> coverImages;

        public CategoryBean getCategory() {
            return category;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public Object getCategoryIds() {
            return categoryIds;
        }

        public int getCollectionCount() {
            return collectionCount;
        }

        public int getCommentCount() {
            return commentCount;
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

        public int getForwardCount() {
            return forwardCount;
        }

        public Object getFrom() {
            return from;
        }

        public int getHasCollected() {
            return hasCollected;
        }

        public int getHasLiked() {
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

        public int getIsDraft() {
            return isDraft;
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

        public int getLikeCount() {
            return likeCount;
        }

        public int getOrder() {
            return order;
        }

        public int getPoint() {
            return point;
        }

        public int getReadingTime() {
            return readingTime;
        }

        public Object getRelateCategories() {
            return relateCategories;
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

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryIds(Object categoryIds) {
            this.categoryIds = categoryIds;
        }

        public void setCollectionCount(int collectionCount) {
            this.collectionCount = collectionCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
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

        public void setForwardCount(int forwardCount) {
            this.forwardCount = forwardCount;
        }

        public void setFrom(Object from) {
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

        public void setOrder(int order) {
            this.order = order;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setReadingTime(int readingTime) {
            this.readingTime = readingTime;
        }

        public void setRelateCategories(Object relateCategories) {
            this.relateCategories = relateCategories;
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

        public List<String> getCoverImages() {
            return coverImages;
        }

        public void setCoverImages(List<String> coverImages) {
            this.coverImages = coverImages;
        }

        /**
         * One category node. parentId is a number only and this class does not resolve it to an
         * object, so walking up the tree needs a lookup by id.
         */
        public static class CategoryBean {
            private int id;
            private int type;
            private int parentId;
            private String name;
            /**
             * Unlike name, this is typed as Object, so its runtime type must be checked before
             * use.
             */
            private Object description;
            private int isHidden;
            private int isDefault;
            private int order;
            private String createdAt;
            private String updatedAt;
            /**
             * The wildcard lets any list be stored, but elements can only be read as Object, and
             * the compiler allows adding only null through getChildren.
             */
            private List<?> children;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getParentId() {
                return parentId;
            }

            public String getName() {
                return name;
            }

            public Object getDescription() {
                return description;
            }

            public int getIsHidden() {
                return isHidden;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public int getOrder() {
                return order;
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

            public void setId(int id) {
                this.id = id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setIsHidden(int isHidden) {
                this.isHidden = isHidden;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            /**
             * Stores the given list as is; a null argument makes getChildren return null.
             */
            public void setChildren(List<?> children) {
                this.children = children;
            }
        }
    }
}
