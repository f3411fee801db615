/*
 * Carries a user's account state: a VIP flag and VIP text, a balance and expiry time as strings,
 * and deposit and gift amounts as doubles. Accessors store and return values unchanged, and
 * toString prints every field.
 */
package com.sina.lottery.user.entity;

public class UserAccountV2Entity {
    /**
     * Defaults to FALSE, so getIsVip returns a non-null value unless null is passed to setIsVip.
     */
    private Boolean isVip = Boolean.FALSE;
    private String vip;
    private String balance;
    private String expireTime;
    /**
     * Unlike balance, deposit and gift are numbers and default to 0.0 when never set.
     */
    private double deposit;
    private double gift;

    public Boolean getIsVip() {
        return isVip;
    }

    public void setIsVip(Boolean aVip) {
        isVip = aVip;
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
        // String fields are printed in single quotes and numbers and the Boolean without them, so
        // a null string appears as 'null'.
        return "UserAccountV2Entity{" +
                "isVip=" + isVip +
                ", vip='" + vip + '\'' +
                ", balance='" + balance + '\'' +
                ", expireTime='" + expireTime + '\'' +
                ", deposit=" + deposit +
                ", gift=" + gift +
                '}';
    }
}
