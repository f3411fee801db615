/*
 * Describes a user profile: ID, nickname, image, phone, two password flags, an international
 * marker, balance, expiry and a list of linked third-party entries. The outer class and the nested
 * ThirdConfigBean are plain beans. Values pass through the setters unchanged, and no method
 * validates or derives anything. The list is the only link between the two types: the outer object
 * holds ThirdConfigBean instances, and the bean has no reference back.
 */
package com.sina.lottery.system_user.entity;

import java.util.List;

public class UserInfoEntity {

    private String id;
    private String nickname;
    private String member_img;
    private String phone;
    /**
     * The two password fields are boxed Booleans that start false rather than null, so a freshly
     * built object reads as having neither set. A null passed to a setter still replaces that
     * default.
     */
    private Boolean password = false;
    private Boolean pay_password = false;
    /**
     * Stored as a String while the other flags are Booleans; no code here interprets its value.
     */
    private String is_international;
    /**
     * A double here, unlike the String balance in UserAccountV2Entity; it is 0.0 until set.
     */
    private double balance;
    private String expireTime;
    /**
     * Null until setThirdConfig is called. The getter returns the stored list itself, so changes a
     * caller makes to it show up in this object.
     */
    private List<ThirdConfigBean> thirdConfig;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMember_img() {
        return member_img;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getPassword() {
        return password;
    }

    public void setPassword(Boolean password) {
        this.password = password;
    }

    public Boolean getPay_password() {
        return pay_password;
    }

    public void setPay_password(Boolean pay_password) {
        this.pay_password = pay_password;
    }

    public String getIs_international() {
        return is_international;
    }

    public void setIs_international(String is_international) {
        this.is_international = is_international;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public List<ThirdConfigBean> getThirdConfig() {
        return thirdConfig;
    }

    public void setThirdConfig(List<ThirdConfigBean> thirdConfig) {
        this.thirdConfig = thirdConfig;
    }

    public static class ThirdConfigBean {

        private String id;
        private String third_type;
        private String third_nickname;
        private String third_desc;
        /**
         * Like the outer flags, these start false and can be set to null.
         */
        private Boolean if_used = false;
        private Boolean third_status = false;
        private String third_id;

        public String getThird_id() {
            return third_id;
        }

        public void setThird_id(String third_id) {
            this.third_id = third_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getThird_type() {
            return third_type;
        }

        public void setThird_type(String third_type) {
            this.third_type = third_type;
        }

        public String getThird_desc() {
            return third_desc;
        }

        public void setThird_desc(String third_desc) {
            this.third_desc = third_desc;
        }

        public Boolean getIf_used() {
            return if_used;
        }

        public void setIf_used(Boolean if_used) {
            this.if_used = if_used;
        }

        public Boolean getThird_status() {
            return third_status;
        }

        public void setThird_status(Boolean third_status) {
            this.third_status = third_status;
        }

        public String getThird_nickname() {
            return third_nickname;
        }

        public void setThird_nickname(String third_nickname) {
            this.third_nickname = third_nickname;
        }
    }
}
