/*
 * Holds a user's profile as the server describes it, namely id, nickname, phone, avatar, a
 * password-set marker, a pay-password flag, an international marker, expiry, balance and linked
 * third-party accounts. Most fields have plain accessors, but the password field is kept as a
 * string and exposed only as a Boolean. gift, deposit and create_time are public strings with no
 * accessors. ThirdConfigBean describes one linked third-party account.
 */
package com.sina.lottery.user.entity;

import android.text.TextUtils;

import java.util.List;

public class UserInfoEntity {

    private String memberId;
    private String nickname;
    private String phone;
    /**
     * Raw marker string; getPwd turns it into a Boolean.
     */
    private String pwd;
    private String headImg;
    /**
     * Defaults to FALSE so getPay_password is non-null unless set to null.
     */
    private Boolean pay_password = Boolean.FALSE;
    /**
     * null until setThirdAccounts is called, so callers must handle a missing list.
     */
    private List<ThirdConfigBean> thirdAccounts;
    private String is_international;
    private String expireTime;
    private double balance;
    public String gift;
    public String deposit;
    public String create_time;

    public String getIs_international() {
        return is_international;
    }

    public void setIs_international(String is_international) {
        this.is_international = is_international;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getPwd() {
        // true only when the stored string is exactly "1": "1" gives true, while "0", "" or null
        // give false, because TextUtils.equals tolerates null.
        return TextUtils.equals("1",pwd);
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public Boolean getPay_password() {
        return pay_password;
    }

    public void setPay_password(Boolean pay_password) {
        this.pay_password = pay_password;
    }

    public List<ThirdConfigBean> getThirdAccounts() {
        return thirdAccounts;
    }

    public void setThirdAccounts(List<ThirdConfigBean> thirdAccounts) {
        this.thirdAccounts = thirdAccounts;
    }


    /**
     * One linked third-party account: its id, type and nickname through accessors, and its image
     * through a public field.
     */
    public static class ThirdConfigBean {

        private String thirdId;
        private String thirdType;
        private String thirdNickname;
        /**
         * Public field with no accessor, read and written directly.
         */
        public String thirdImg;

        public String getThirdId() {
            return thirdId;
        }

        public void setThirdId(String thirdId) {
            this.thirdId = thirdId;
        }

        public String getThirdType() {
            return thirdType;
        }

        public void setThirdType(String thirdType) {
            this.thirdType = thirdType;
        }

        public String getThirdNickname() {
            return thirdNickname;
        }

        public void setThirdNickname(String thirdNickname) {
            this.thirdNickname = thirdNickname;
        }
    }
}
