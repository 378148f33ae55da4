/*
 * Holds one category's study progress: its id, its name, a show flag and a list of
 * CourseProcessDetailListBean entries. Each entry has a course id, a title, a read status and two
 * URL strings. The classes only store and return values.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

public class StudyProgressBean {

    private int categoryId;
    private String categoryName;
    /**
     * Starts as true, so a new instance counts as shown until setShow(false) is called. The
     * accessors isShow and setShow follow the boolean property name show.
     */
    private boolean isShow = true;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Has no initializer, so getCourseProcessDetailList returns null until it is set; callers must
     * check before iterating.
     */
    private List<CourseProcessDetailListBean> courseProcessDetailList;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<CourseProcessDetailListBean> getCourseProcessDetailList() {
        return courseProcessDetailList;
    }

    public void setCourseProcessDetailList(List<CourseProcessDetailListBean> courseProcessDetailList) {
        this.courseProcessDetailList = courseProcessDetailList;
    }

    public static class CourseProcessDetailListBean {

        private int courseId;
        private String title;
        /**
         * An int with no range check; any value is stored.
         */
        private int readStatus;
        private String courseUrl;
        /**
         * courseUrl and quizUrl are kept as raw strings and are not validated as URLs.
         */
        private String quizUrl;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public String getCourseUrl() {
            return courseUrl;
        }

        public void setCourseUrl(String courseUrl) {
            this.courseUrl = courseUrl;
        }

        public String getQuizUrl() {
            return quizUrl;
        }

        public void setQuizUrl(String quizUrl) {
            this.quizUrl = quizUrl;
        }
    }
}
