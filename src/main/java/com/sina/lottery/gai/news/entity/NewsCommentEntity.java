/*
 * Getter-only holder for one comment, with no setters and no logic. Every field is a String, so
 * numeric-looking values such as agree, against, length and vote come as text, and a caller doing
 * arithmetic or sorting on them has to parse them first. A missing key leaves its getter returning
 * null.
 */
package com.sina.lottery.gai.news.entity;

/**
 * One comment of a news article's comment list (a reply in a thread), filled from JSON.
 */
public class NewsCommentEntity {
    /**
     * These fields carry no serialized-name annotations. A JSON reader that matches by field name
     * needs them spelled exactly as the keys, and renaming one would leave it null.
     */
    private String against;
    private String agree;
    private String area;
    private String channel;
    private String config;
    private String content;
    private String ip;
    private String length;
    private String level;
    private String mid;
    private String newsid;
    private String nick;
    private String parent;
    private String rank;
    private String status;
    private String thread;
    private String time;
    private String uid;
    private String usertype;
    private String vote;

    public String getAgainst() {
        return against;
    }

    public String getAgree() {
        return agree;
    }

    public String getArea() {
        return area;
    }

    public String getChannel() {
        return channel;
    }

    public String getConfig() {
        return config;
    }

    public String getContent() {
        return content;
    }

    public String getIp() {
        return ip;
    }

    public String getLength() {
        return length;
    }

    public String getLevel() {
        return level;
    }

    public String getMid() {
        return mid;
    }

    public String getNewsid() {
        return newsid;
    }

    public String getNick() {
        return nick;
    }

    public String getParent() {
        return parent;
    }

    public String getRank() {
        return rank;
    }

    public String getStatus() {
        return status;
    }

    public String getThread() {
        return thread;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getVote() {
        return vote;
    }
}
