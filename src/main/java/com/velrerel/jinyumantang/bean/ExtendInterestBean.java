/*
 * Two-level holder: the outer list has one DataBean per date group, each with its createdAt text
 * and a list of ExtendedInterestCourses, which in turn wrap a Course.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

/**
 * Extended-interest courses grouped by date.
 */
public class ExtendInterestBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String createdAt;
        /**
         * Null until set; callers that iterate it must check.
         */
        private List<ExtendedInterestCourses> extendedInterestCourses;

        public String getCreatedAt() { return createdAt; }
        public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
        public List<ExtendedInterestCourses> getExtendedInterestCourses() { return extendedInterestCourses; }
        public void setExtendedInterestCourses(List<ExtendedInterestCourses> extendedInterestCourses) { this.extendedInterestCourses = extendedInterestCourses; }
    }
}
