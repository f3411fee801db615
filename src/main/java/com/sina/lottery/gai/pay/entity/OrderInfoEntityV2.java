/*
 * Serializable order summary used at payment: amounts and prices, balance and wallet data, coupon
 * and wallet switches, and an optional list of match schedule lines. Amounts mix types: balance,
 * otherPay and salePrice are doubles, while orderAmount, sourcePrice and discount are strings. The
 * boxed Boolean switches stay null unless set, except detailShow, which starts false.
 */
package com.sina.lottery.gai.pay.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class OrderInfoEntityV2 implements Serializable {

    private double balance;
    private String balanceTitle;
    /**
     * Read only by onlyCanUseRecharge.
     */
    public String balanceType;// 2 仅支持充值
    /**
     * Has no default, so it stays null unless set.
     */
    private List<MatchScheduleEntity> detail;
    /**
     * Starts as false, unlike the other Boolean fields, which start null.
     */
    private Boolean detailShow = false;
    private String discount;
    private String gameType;
    private String matchId;
    /**
     * Public with no accessor, and null if never set, so unboxing it without a check throws a
     * NullPointerException.
     */
    public Boolean couponEnabled; // 是否支持优惠券
    private String memberId;
    private String orderAmount;
    private String orderDesc;
    private String orderName;
    private String orderNo;
    private double otherPay;
    private String pdtId;
    private double salePrice;
    private String sourcePrice;
    /**
     * Null unless set, and the getter returns it boxed, so callers must check for null before
     * unboxing.
     */
    private Boolean walletEnabled;
    /**
     * Public wallet data with no accessor.
     */
    public UserWalletBean userWallet;

    public double getBalance() {
        return balance;
    }

    public String getBalanceTitle() {
        return balanceTitle;
    }

    public List<MatchScheduleEntity> getDetail() {
        return detail;
    }

    public Boolean getDetailShow() {
        return detailShow;
    }

    public String getDiscount() {
        return discount;
    }

    public String getGameType() {
        return gameType;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getOtherPay() {
        return otherPay;
    }

    public String getPdtId() {
        return pdtId;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public String getSourcePrice() {
        return sourcePrice;
    }

    public Boolean getWalletEnabled() {
        return walletEnabled;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBalanceTitle(String balanceTitle) {
        this.balanceTitle = balanceTitle;
    }

    public void setDetail(List<MatchScheduleEntity> detail) {
        this.detail = detail;
    }

    public void setDetailShow(Boolean detailShow) {
        this.detailShow = detailShow;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOtherPay(double otherPay) {
        this.otherPay = otherPay;
    }

    public void setPdtId(String pdtId) {
        this.pdtId = pdtId;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSourcePrice(String sourcePrice) {
        this.sourcePrice = sourcePrice;
    }

    public void setWalletEnabled(Boolean walletEnabled) {
        this.walletEnabled = walletEnabled;
    }

    /**
     * TextUtils.equals is null-safe, so a null balanceType returns false. Only the exact string
     * "2" returns true; for example, "02" does not.
     */
    public boolean onlyCanUseRecharge() {
        return TextUtils.equals("2", balanceType);
    }
}
