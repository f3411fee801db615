/*
 * Holds one account log entry as read by AccountRecyclerAdapter. The boolean flag, the time string
 * and the amount string decide how a row is formatted, and the public label is read there
 * directly.
 */
package com.sina.lottery.gai.personal.entity;

import com.sina.lottery.common.entity.BaseEntity;

public class AccountListEntity extends BaseEntity{

    /**
     * A boxed Boolean with three states: null picks the neutral total format, true the plus format
     * and false the less format.
     */
    private Boolean amountFlag;
    /**
     * AccountRecyclerAdapter parses this with the pattern yyyy-MM-dd HH:mm:ss.
     */
    private String createTime;
    /**
     * Stays a string and is passed to the format strings as it is. It is never parsed as a number.
     */
    private String happenAmount;
    private String transType;
    private String walletLogNo;
    /**
     * This field is public and has no accessor. The adapter reads it directly and shows a space
     * when it is empty.
     */
    public String transTypeCn;

    public Boolean getAmountFlag() {
        return amountFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHappenAmount() {
        return happenAmount;
    }

    public String getTransType() {
        return transType;
    }

    public String getWalletLogNo() {
        return walletLogNo;
    }

    public void setAmountFlag(Boolean amountFlag) {
        this.amountFlag = amountFlag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHappenAmount(String happenAmount) {
        this.happenAmount = happenAmount;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setWalletLogNo(String walletLogNo) {
        this.walletLogNo = walletLogNo;
    }
}
