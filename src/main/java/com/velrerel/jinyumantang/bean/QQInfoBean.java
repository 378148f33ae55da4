/*
 * Plain holder of three strings; open_id keeps the underscore of the "open_id" key that
 * QqUserInfoListener adds to the QQ profile JSON.
 */
package com.velrerel.jinyumantang.bean;

/**
 * QQ user info handed to the bind-mobile screen.
 */
public class QQInfoBean {
    private String nickname;
    private String figureurl;
    private String open_id;

    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getFigureurl() { return figureurl; }
    public void setFigureurl(String figureurl) { this.figureurl = figureurl; }
    public String getOpen_id() { return open_id; }
    public void setOpen_id(String open_id) { this.open_id = open_id; }
}
