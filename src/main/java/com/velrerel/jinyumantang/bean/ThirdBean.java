/*
 * Plain holder for the user's QQ and WeChat binding values, stored and returned unchanged with no
 * checks.
 */
package com.velrerel.jinyumantang.bean;

/**
 * Third-party accounts bound to the user; an empty value means unbound.
 */
public class ThirdBean {
    private String qq;
    private String weixin;

    public String getQq() { return qq; }
    public void setQq(String qq) { this.qq = qq; }
    public String getWeixin() { return weixin; }
    public void setWeixin(String weixin) { this.weixin = weixin; }
}
