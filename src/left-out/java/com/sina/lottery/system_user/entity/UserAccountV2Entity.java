/*
 * Carries account details: a VIP flag and label, a balance and expiry kept as strings, and two
 * double amounts. It has no logic beyond its accessors and a toString that lists every field.
 */
package com.sina.lottery.system_user.entity;

/**
 * 账户中心,账户信息
 */
public class UserAccountV2Entity {

    /**
     * Starts as false, but setIsVip accepts null. A caller that unboxes getIsVip() to boolean
     * would then throw NullPointerException.
     */
    private Boolean isVip = false;
    private String vip;
    private String balance;
    private String expireTime;
    private double deposit;
    private double gift;

    public Boolean getIsVip() {
        return isVip;
    }

    public void setIsVip(Boolean vip) {
        isVip = vip;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public double getGift() {
        return gift;
    }

    public void setGift(double gift) {
        this.gift = gift;
    }

    @Override
    public String toString() {
        // Null strings print as 'null' inside the quotes. A fresh object gives isVip=false,
        // vip='null', balance='null', expireTime='null', deposit=0.0, gift=0.0.
        return "UserAccountV2Entity{" +
               "isVip=" + isVip +
               ", vip='" + vip +
               '\'' +
               ", balance='" + balance +
               '\'' +
               ", expireTime='" + expireTime +
               '\'' +
               ", deposit=" + deposit +
               ", gift=" + gift +
               '}';
    }
}
