/*
 * Holds one parsed response about a set of matches with its experts, platform roles and news, with
 * no logic beyond getters and setters. It extends BaseEntity and nests two small beans:
 * ExpertListBean for an expert's head image and nickname, and RolelistBean for one platform entry.
 * Match items reuse ExpertMatchEntity from the common package. Each list getter returns the stored
 * list itself, so changes made through it show up in this object.
 */
package com.sina.lottery.gai.expert.entity;

import com.sina.lottery.common.entity.BaseEntity;
import com.sina.lottery.common.entity.ExpertMatchEntity;

import java.util.List;

public class ExpertMatchForZCEntity extends BaseEntity {
    /**
     * Stored apart from newslist. Setting either one leaves the other unchanged, so this count can
     * differ from newslist.size().
     */
    private int newslistCount;
    private String end;
    private String lastModifed;
    /**
     * num, prize, start and end are all Strings, so any arithmetic or numeric comparison needs
     * parsing first and has to handle null.
     */
    private String num;
    private String prize;
    private String start;
    /**
     * The accessors keep the leading underscore, as get_id and set_id, to match the field names.
     */
    private String _id;
    private String _item;
    private List<String> newslist;
    private List<ExpertMatchEntity> matchlist;
    private List<RolelistBean> rolelist;
    private List<ExpertListBean> expertList;

    public String getEnd() {
        return end;
    }

    public List<ExpertListBean> getExpertList() {
        return expertList;
    }

    public String getLastModifed() {
        return lastModifed;
    }

    public List<ExpertMatchEntity> getMatchlist() {
        return matchlist;
    }

    public List<String> getNewslist() {
        return newslist;
    }

    public int getNewslistCount() {
        return newslistCount;
    }

    public String getNum() {
        return num;
    }

    public String getPrize() {
        return prize;
    }

    public List<RolelistBean> getRolelist() {
        return rolelist;
    }

    public String getStart() {
        return start;
    }

    public String get_id() {
        return _id;
    }

    public String get_item() {
        return _item;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setExpertList(List<ExpertListBean> expertList) {
        this.expertList = expertList;
    }

    public void setLastModifed(String lastModifed) {
        this.lastModifed = lastModifed;
    }

    public void setMatchlist(List<ExpertMatchEntity> matchlist) {
        this.matchlist = matchlist;
    }

    public void setNewslist(List<String> newslist) {
        this.newslist = newslist;
    }

    public void setNewslistCount(int newslistCount) {
        this.newslistCount = newslistCount;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public void setRolelist(List<RolelistBean> rolelist) {
        this.rolelist = rolelist;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void set_item(String _item) {
        this._item = _item;
    }

    /**
     * Two plain String fields with no parsing. A value that was never set stays null.
     */
    public static class ExpertListBean {

        private String expertHeadImg;
        private String expertNickname;

        public String getExpertHeadImg() {
            return expertHeadImg;
        }

        public String getExpertNickname() {
            return expertNickname;
        }

        public void setExpertHeadImg(String expertHeadImg) {
            this.expertHeadImg = expertHeadImg;
        }

        public void setExpertNickname(String expertNickname) {
            this.expertNickname = expertNickname;
        }
    }

    /**
     * Every field is a String, including platformIsThird and platformOrder, so ordering by
     * platformOrder as text puts "10" before "9".
     */
    public static class RolelistBean {

        private String expertRoleId;
        private String platformLogo;
        private String platformName;
        private String platformIsThird;
        private String platformOrder;

        public String getExpertRoleId() {
            return expertRoleId;
        }

        public String getPlatformIsThird() {
            return platformIsThird;
        }

        public String getPlatformLogo() {
            return platformLogo;
        }

        public String getPlatformName() {
            return platformName;
        }

        public String getPlatformOrder() {
            return platformOrder;
        }

        public void setExpertRoleId(String expertRoleId) {
            this.expertRoleId = expertRoleId;
        }

        public void setPlatformIsThird(String platformIsThird) {
            this.platformIsThird = platformIsThird;
        }

        public void setPlatformLogo(String platformLogo) {
            this.platformLogo = platformLogo;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public void setPlatformOrder(String platformOrder) {
            this.platformOrder = platformOrder;
        }
    }
}
