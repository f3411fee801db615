/*
 * Holds the data for one match entry, along with the roles and experts attached to it. Plain
 * fields are read and written through getters and setters that have no logic of their own. Most
 * match values are kept as strings, and newslistCount is the only int. The three lists hold nested
 * RolelistBean, ExpertListBean or String items. Nothing here validates, converts or copies values,
 * so the next getter returns exactly what a caller set.
 */
package com.sina.lottery.gai.expert.entity;

import com.sina.lottery.common.entity.BaseEntity;

import java.util.List;

public class ExpertMatchEntity extends BaseEntity {

    private String _id;
    private String _item;
    private String lastModifed;
    private List<RolelistBean> rolelist;
    private List<ExpertListBean> expertList;
    /**
     * An int kept apart from newslist. Neither setNewslistCount nor setNewslist touches the other,
     * so a caller that replaces the list must also set this count if the two are to agree. A count
     * that was never set reads 0.
     */
    private int newslistCount;

    /**
     * The yes/no style fields, such as is_recommend and is_hot, stay raw strings here.
     * ItemExpertDocEntity instead decodes its is_recommend to a Boolean, so reading these values
     * is left to callers.
     */
    private String is_recommend;
    private String is_hot;
    private String match_id;
    private String match_no;
    private String date;
    private String h_fs;
    private String a_fs;
    private String league;
    private String h_team;
    private String a_team;
    private String h_desc;
    private String a_desc;
    private String num;

    private List<String> newslist;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getMatch_no() {
        return match_no;
    }

    public void setMatch_no(String match_no) {
        this.match_no = match_no;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getH_fs() {
        return h_fs;
    }

    public void setH_fs(String h_fs) {
        this.h_fs = h_fs;
    }

    public String getA_fs() {
        return a_fs;
    }

    public void setA_fs(String a_fs) {
        this.a_fs = a_fs;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getH_team() {
        return h_team;
    }

    public void setH_team(String h_team) {
        this.h_team = h_team;
    }

    public String getA_team() {
        return a_team;
    }

    public void setA_team(String a_team) {
        this.a_team = a_team;
    }

    public String getH_desc() {
        return h_desc;
    }

    public void setH_desc(String h_desc) {
        this.h_desc = h_desc;
    }

    public String getA_desc() {
        return a_desc;
    }

    public void setA_desc(String a_desc) {
        this.a_desc = a_desc;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_item() {
        return _item;
    }

    public void set_item(String _item) {
        this._item = _item;
    }

    public int getNewslistCount() {
        return newslistCount;
    }

    public void setNewslistCount(int newslistCount) {
        this.newslistCount = newslistCount;
    }

    public String getLastModifed() {
        return lastModifed;
    }

    public void setLastModifed(String lastModifed) {
        this.lastModifed = lastModifed;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this entity. On a new instance it is null until setRolelist is called.
     */
    public List<RolelistBean> getRolelist() {
        return rolelist;
    }

    public void setRolelist(List<RolelistBean> rolelist) {
        this.rolelist = rolelist;
    }

    public List<ExpertListBean> getExpertList() {
        return expertList;
    }

    /**
     * Stores the caller's list by reference, so later edits the caller makes to that list show up
     * through getExpertList.
     */
    public void setExpertList(List<ExpertListBean> expertList) {
        this.expertList = expertList;
    }

    public List<String> getNewslist() {
        return newslist;
    }

    public void setNewslist(List<String> newslist) {
        this.newslist = newslist;
    }

    /**
     * Static nested type, so it can be created without an outer ExpertMatchEntity. Each instance
     * is one entry of rolelist, and every value, platformIsThird included, is held as an
     * uninterpreted string.
     */
    public static class RolelistBean {

        private String platformOrder;
        private String platformIsThird;
        private String platformLogo;
        private String platformName;
        private String expertRoleId;

        public String getExpertRoleId() {
            return expertRoleId;
        }

        public void setExpertRoleId(String expertRoleId) {
            this.expertRoleId = expertRoleId;
        }

        public String getPlatformIsThird() {
            return platformIsThird;
        }

        public void setPlatformIsThird(String platformIsThird) {
            this.platformIsThird = platformIsThird;
        }

        public String getPlatformLogo() {
            return platformLogo;
        }

        public void setPlatformLogo(String platformLogo) {
            this.platformLogo = platformLogo;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        /**
         * platformOrder is a string, so any ordering by it is textual unless the caller parses it
         * first: "10" sorts before "9".
         */
        public String getPlatformOrder() {
            return platformOrder;
        }

        public void setPlatformOrder(String platformOrder) {
            this.platformOrder = platformOrder;
        }
    }

    /**
     * Static nested type for one entry of expertList, carrying only a nickname string and a head
     * image string.
     */
    public static class ExpertListBean {

        private String expertNickname;
        private String expertHeadImg;

        public String getExpertNickname() {
            return expertNickname;
        }

        public void setExpertNickname(String expertNickname) {
            this.expertNickname = expertNickname;
        }

        public String getExpertHeadImg() {
            return expertHeadImg;
        }

        public void setExpertHeadImg(String expertHeadImg) {
            this.expertHeadImg = expertHeadImg;
        }

    }
}
