package com.sina.lottery.gai.pay.entity;

/**
 * The answer of a charge request (payCharge / payChargeCard): the charge number, the way it is paid
 * ("0" wallet, others through a third-party payment) and the payment SDK's order string.
 */
public class ChargeEntityV2 {
    /**
     * Fields are filled by name from the response, so renaming one breaks parsing.
     */
    private String chargeNo;
    private String chargeWay;
    private String payInfo;

    public String getChargeNo() {
        return chargeNo;
    }

    public String getChargeWay() {
        return chargeWay;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
