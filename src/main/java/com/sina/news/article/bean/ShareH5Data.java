/*
 * Holds four int values, one per share target: friends, QQ, Weibo and WeChat; each is 0 until set.
 */
package com.sina.news.article.bean;

public class ShareH5Data {
    private int friends;

    private int qq;

    private int weibo;

    private int weixin;

    public int getFriends(){
        return friends;
    }

    public int getQq(){
        return qq;
    }

    public int getWeibo(){
        return weibo;
    }

    public int getWeixin(){
        return weixin;
    }

    public void setFriends(int friends){
        this.friends = friends;
    }

    public void setQq(int qq){
        this.qq = qq;
    }

    public void setWeibo(int weibo){
        this.weibo = weibo;
    }

    public void setWeixin(int weixin){
        this.weixin = weixin;
    }
}
