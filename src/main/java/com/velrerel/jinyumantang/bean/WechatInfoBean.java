/*
 * Plain holder carrying the WeChat nickname, head-image url and unionid as strings, with no logic.
 */
package com.velrerel.jinyumantang.bean;

/**
 * WeChat user info handed to the bind-mobile screen.
 */
public class WechatInfoBean {
    private String nickname;
    private String headimgurl;
    /**
     * unionid is kept as given; nothing here checks that it is set.
     */
    private String unionid;

    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimgurl() { return headimgurl; }
    public void setHeadimgurl(String headimgurl) { this.headimgurl = headimgurl; }
    public String getUnionid() { return unionid; }
    public void setUnionid(String unionid) { this.unionid = unionid; }
}
