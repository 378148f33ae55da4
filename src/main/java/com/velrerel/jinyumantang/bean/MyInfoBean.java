/*
 * Plain holder of the profile's fields with getters and setters and no logic; strings stay null
 * and ints zero until set, so an unset sex or type reads as 0.
 */
package com.velrerel.jinyumantang.bean;

/**
 * The logged-in user's profile.
 */
public class MyInfoBean {
    private String name;
    private String avatar;
    /**
     * sex and type are int codes stored as given; their meaning is not defined here.
     */
    private int sex;
    private int type;
    private String school;
    private String address;
    /**
     * telephone is a string, which keeps a leading zero or a plus sign.
     */
    private String telephone;
    /**
     * grade, schoolClass and studentId are strings, so leading zeros in an id survive.
     */
    private String grade;
    private String schoolClass;
    private String studentId;
    /**
     * province, city and region are three separate strings; joining them for display is left to
     * callers.
     */
    private String province;
    private String city;
    private String region;
    private String company;
    /**
     * pointLevel is text, while the numeric points live in PointRankBean.
     */
    private String pointLevel;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getSchool() { return school; }
    public void setSchool(String school) { this.school = school; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getTelephone() { return telephone; }
    public void setTelephone(String telephone) { this.telephone = telephone; }
    public String getGrade() { return grade; }
    public void setGrade(String grade) { this.grade = grade; }
    public String getSchoolClass() { return schoolClass; }
    public void setSchoolClass(String schoolClass) { this.schoolClass = schoolClass; }
    public String getStudentId() { return studentId; }
    public void setStudentId(String studentId) { this.studentId = studentId; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public String getPointLevel() { return pointLevel; }
    public void setPointLevel(String pointLevel) { this.pointLevel = pointLevel; }
}
