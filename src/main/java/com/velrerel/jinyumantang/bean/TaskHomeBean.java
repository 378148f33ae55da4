/*
 * Holds one task summary: a user type number plus two groups of task entries, one for beginner
 * tasks and one for everyday tasks, where each entry is a String. The class only stores and
 * returns values. It does no parsing, checking or defaulting, so object fields stay null and the
 * int stays 0 until their setters run.
 */
package com.velrerel.jinyumantang.bean;

public class TaskHomeBean {

    /**
     * A plain int with no meaning assigned in this class. It stays 0 until setUserType is called.
     */
    private int userType;
    /**
     * Null until setBeginnerTasks is called, so reading an entry through getBeginnerTasks()
     * without a check can throw.
     */
    private BeginnerTasksBean beginnerTasks;
    private EverydayTasksBean everydayTasks;

    public BeginnerTasksBean getBeginnerTasks() {
        return beginnerTasks;
    }

    public EverydayTasksBean getEverydayTasks() {
        return everydayTasks;
    }

    public int getUserType() {
        return userType;
    }

    public void setBeginnerTasks(BeginnerTasksBean beginnerTasks) {
        this.beginnerTasks = beginnerTasks;
    }

    public void setEverydayTasks(EverydayTasksBean everydayTasks) {
        this.everydayTasks = everydayTasks;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Field names use underscores, and their accessors keep them, as in getComplete_profile and
     * setComplete_profile. Renaming a field therefore means renaming its getter and setter to
     * match.
     */
    public static class BeginnerTasksBean {
        private String complete_profile;
        private String invite_family;

        public String getComplete_profile() {
            return complete_profile;
        }

        public String getInvite_family() {
            return invite_family;
        }

        public void setComplete_profile(String complete_profile) {
            this.complete_profile = complete_profile;
        }

        public void setInvite_family(String invite_family) {
            this.invite_family = invite_family;
        }
    }

    /**
     * Eight independent String entries, each kept exactly as set. Any conversion to a number or
     * flag is left to the caller.
     */
    public static class EverydayTasksBean {
        private String checkin;
        private String collect;
        private String comment;
        private String like;
        private String questionnaire;
        private String quiz;
        private String quiz_game;
        private String share;

        public String getCheckin() {
            return checkin;
        }

        public String getCollect() {
            return collect;
        }

        public String getComment() {
            return comment;
        }

        public String getLike() {
            return like;
        }

        public String getQuestionnaire() {
            return questionnaire;
        }

        public String getQuiz() {
            return quiz;
        }

        public String getQuiz_game() {
            return quiz_game;
        }

        public String getShare() {
            return share;
        }

        public void setCheckin(String checkin) {
            this.checkin = checkin;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public void setQuestionnaire(String questionnaire) {
            this.questionnaire = questionnaire;
        }

        public void setQuiz(String quiz) {
            this.quiz = quiz;
        }

        public void setQuiz_game(String quiz_game) {
            this.quiz_game = quiz_game;
        }

        public void setShare(String share) {
            this.share = share;
        }
    }
}
