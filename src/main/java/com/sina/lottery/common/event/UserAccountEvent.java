/*
 * Account event that inherits the result flag from BaseEvent. It carries the balance as a string
 * and the deposit and gift amounts as doubles, which stay null or zero until set.
 */
package com.sina.lottery.common.event;

public class UserAccountEvent extends BaseEvent {
    private String balance;//账户余额
    private double deposit;//押金
    private double gift;//礼金

    public UserAccountEvent() {
    }


    public String getBalance() {
        return balance;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getGift() {
        return gift;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setGift(double gift) {
        this.gift = gift;
    }
}
