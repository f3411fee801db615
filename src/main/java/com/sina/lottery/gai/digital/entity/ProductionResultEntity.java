/*
 * Extends BaseEntity with a boolean status, an IssueInfoEntity and five GameResultDescEntity
 * slots: ssqds_s, ssqds_d, ssqauto, ssqman and ssqexp. Each slot stands alone, is null until set,
 * and is read or written through a plain accessor.
 */
package com.sina.lottery.gai.digital.entity;

import com.sina.lottery.gai.base.entity.BaseEntity;
import com.sina.lottery.lotto.ai.entity.GameResultDescEntity;
import com.sina.lottery.lotto.ai.entity.IssueInfoEntity;

public class ProductionResultEntity extends BaseEntity {

    /**
     * A primitive boolean, so it reads false when never set; its getter is isStatus.
     */
    private boolean status;
    private IssueInfoEntity issueInfo;
    /**
     * In DigitalHitResult ssqds_s and ssqds_d are lists, but here each name holds a single
     * GameResultDescEntity, so values cannot pass directly between the two classes.
     */
    private GameResultDescEntity ssqds_s;
    private GameResultDescEntity ssqds_d;
    private GameResultDescEntity ssqauto;
    private GameResultDescEntity ssqman;
    private GameResultDescEntity ssqexp;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }


    public GameResultDescEntity getSsqexp() {
        return ssqexp;
    }

    public void setSsqexp(GameResultDescEntity ssqexp) {
        this.ssqexp = ssqexp;
    }

    public IssueInfoEntity getIssueInfo() {
        return issueInfo;
    }

    public void setIssueInfo(IssueInfoEntity issueInfo) {
        this.issueInfo = issueInfo;
    }

    public GameResultDescEntity getSsqds_s() {
        return ssqds_s;
    }

    public void setSsqds_s(GameResultDescEntity ssqds_s) {
        this.ssqds_s = ssqds_s;
    }

    public GameResultDescEntity getSsqds_d() {
        return ssqds_d;
    }

    public void setSsqds_d(GameResultDescEntity ssqds_d) {
        this.ssqds_d = ssqds_d;
    }

    public GameResultDescEntity getSsqauto() {
        return ssqauto;
    }

    public void setSsqauto(GameResultDescEntity ssqauto) {
        this.ssqauto = ssqauto;
    }

    public GameResultDescEntity getSsqman() {
        return ssqman;
    }

    public void setSsqman(GameResultDescEntity ssqman) {
        this.ssqman = ssqman;
    }

}
