/*
 * Mutable holder, built on BaseEntity, that groups issue information with five
 * GameResultDescEntity slots, one per named field, plus a status flag. Each slot is set and read
 * on its own. Any slot that is not set stays null, and status stays false, so readers must handle
 * missing slots.
 */
package com.sina.lottery.lotto.ai.entity;

import com.sina.lottery.common.entity.BaseEntity;

/**
 * <p>描述：开奖结果实体类</p>
 * <p>功能：开奖结果实体类</p>
 *
 */
public class ProductionResultEntity extends BaseEntity {

    private IssueInfoEntity issueInfo;

    private GameResultDescEntity ssqauto;

     /**
      * The accessors keep the underscore of ssqds_d and ssqds_s, so under JavaBeans naming the
      * property names match the field names exactly.
      */
     private GameResultDescEntity ssqds_d;

    private GameResultDescEntity ssqds_s;

    private GameResultDescEntity ssqexp;

    private GameResultDescEntity ssqman;

    /**
     * Primitive flag read through isStatus, so it can never be null and defaults to false.
     */
    private boolean status;

    public IssueInfoEntity getIssueInfo() {
        return issueInfo;
    }

    public void setIssueInfo(IssueInfoEntity issueInfo) {
        this.issueInfo = issueInfo;
    }

    public GameResultDescEntity getSsqauto() {
        return ssqauto;
    }

    public void setSsqauto(GameResultDescEntity ssqauto) {
        this.ssqauto = ssqauto;
    }

    public GameResultDescEntity getSsqds_d() {
        return ssqds_d;
    }

    public void setSsqds_d(GameResultDescEntity ssqds_d) {
        this.ssqds_d = ssqds_d;
    }

    public GameResultDescEntity getSsqds_s() {
        return ssqds_s;
    }

    public void setSsqds_s(GameResultDescEntity ssqds_s) {
        this.ssqds_s = ssqds_s;
    }

    public GameResultDescEntity getSsqexp() {
        return ssqexp;
    }

    public void setSsqexp(GameResultDescEntity ssqexp) {
        this.ssqexp = ssqexp;
    }

    public GameResultDescEntity getSsqman() {
        return ssqman;
    }

    public void setSsqman(GameResultDescEntity ssqman) {
        this.ssqman = ssqman;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
