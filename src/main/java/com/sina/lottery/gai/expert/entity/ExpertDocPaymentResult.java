package com.sina.lottery.gai.expert.entity;

/**
 * Payment state of a doc: action 1 asks for payment, 2 means bought (open the detail).
 */
public class ExpertDocPaymentResult {

    /**
     * Without an action in the answer this stays 0, which is neither 1 nor 2.
     */
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
