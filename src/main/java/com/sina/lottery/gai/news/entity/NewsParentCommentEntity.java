/*
 * Holds one comment's fields together with its replies, a liked flag, an access entity and a
 * local-message flag. Instances come from four constructors: empty, typed, copied field by field
 * from a NewsCommentEntity, or assembled from a CommentResultEntity and an access entity.
 * Everything else is plain getters and setters; only setItemType returns the instance, so a type
 * can be chained onto construction.
 */
package com.sina.lottery.gai.news.entity;

import android.text.TextUtils;

import com.sina.lottery.user.entity.CommentAccessEntity;

import java.util.List;

public class NewsParentCommentEntity {
    private String against;
    private String agree;
    private String area;
    private String channel;
    private String config;
    private String content;
    private String ip;
    /**
     * Defaults to NORMAL; only the typed constructor and setItemType change it, and setItemType
     * accepts null.
     */
    private CommentType itemType = CommentType.NORMAL;
    private String length;
    private String level;
    //评论id
    private String mid;
    private String newsid;
    //用户昵称
    private String nick;
    private String parent;
    private String rank;
    /**
     * No constructor fills this; replies must be attached with setReplys.
     */
    private List<NewsCommentEntity> replys;
    private String status;
    private String thread;
    //评论时间
    private String time;
    //用户Uid
    private String uid;
    private String usertype;
    private String vote;


    private boolean isUseLocalMsg = false;/*本地评论*/
    /**
     * Starts false in every constructor and changes only through setLiked.
     */
    private boolean isLiked = false;
    /**
     * Set only by the result constructor or setCommentAccessEntity.
     */
    private CommentAccessEntity commentAccessEntity;

    public NewsParentCommentEntity() {
    }

    /**
     * Leaves every data field null, so a row made this way carries only its type.
     */
    public NewsParentCommentEntity(CommentType itemType) {
        setItemType(itemType);
    }

    /**
     * Copies twenty fields; replys, itemType, the liked flag, the local-message flag and the
     * access entity keep their defaults, so a copied row is always NORMAL with null replies.
     */
    public NewsParentCommentEntity(NewsCommentEntity entity) {
        // A null source yields a row whose copied fields are all null.
        if (entity != null) {
            setStatus(entity.getStatus());
            setUsertype(entity.getUsertype());
            setThread(entity.getThread());
            setParent(entity.getParent());
            setLevel(entity.getLevel());
            setIp(entity.getIp());
            setArea(entity.getArea());
            setNewsid(entity.getNewsid());
            setMid(entity.getMid());
            setAgainst(entity.getAgainst());
            setContent(entity.getContent());
            setNick(entity.getNick());
            setLength(entity.getLength());
            setRank(entity.getRank());
            setTime(entity.getTime());
            setVote(entity.getVote());
            setConfig(entity.getConfig());
            setAgree(entity.getAgree());
            setChannel(entity.getChannel());
            setUid(entity.getUid());
        }
    }

    /**
     * For a result with content "hi", a null time, id "123" and no user, this gives content "hi",
     * time "", mid "123", a null nick and isUseLocalMsg false.
     */
    public NewsParentCommentEntity(CommentResultEntity result, CommentAccessEntity commentAccessEntity) {
        // Stored before the null checks, so it is kept even when result or its inner result is
        // null.
        this.commentAccessEntity = commentAccessEntity;
        if (result != null && result.getResult() != null) {
            // TextUtils.isEmpty is true for null or "", so content, time and mid are never null
            // once this branch runs.
            setContent(TextUtils.isEmpty(result.getResult().getContent()) ? "" : result.getResult().getContent());
            setTime(TextUtils.isEmpty(result.getResult().getTime()) ? "" : result.getResult().getTime());
            setMid(TextUtils.isEmpty(result.getResult().getId()) ? "" : result.getResult().getId());
            // Only a present user marks the row as local; without one, nick stays null and
            // isUseLocalMsg stays false.
            if (result.getResult().getUser() != null) {
                setNick(TextUtils.isEmpty(result.getResult().getUser().getNick()) ? "" : result.getResult().getUser().getNick());
                setUseLocalMsg(true);
            }
        }
    }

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

    public CommentAccessEntity getCommentAccessEntity() {
        return commentAccessEntity;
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

    public CommentType getItemType() {
        return itemType;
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

    public List<NewsCommentEntity> getReplys() {
        return replys;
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

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isUseLocalMsg() {
        return isUseLocalMsg;
    }

    public void setAgainst(String against) {
        this.against = against;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCommentAccessEntity(CommentAccessEntity commentAccessEntity) {
        this.commentAccessEntity = commentAccessEntity;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Returns this so the type can be set in the same expression that builds or passes the row.
     */
    public NewsParentCommentEntity setItemType(CommentType itemType) {
        this.itemType = itemType;
        return this;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setReplys(List<NewsCommentEntity> replys) {
        this.replys = replys;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUseLocalMsg(boolean useLocalMsg) {
        isUseLocalMsg = useLocalMsg;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }

    /**
     * NORMAL is the default; the other two values are only applied by explicit calls.
     */
    public enum CommentType {
        NORMAL,
        LATEST_TIP,
        HOT_TIP
    }
}
