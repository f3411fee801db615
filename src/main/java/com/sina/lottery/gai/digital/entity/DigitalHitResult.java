/*
 * Pairs an IssueInfoEntity with two lists of HitDsItemEntity named ssqds_d and ssqds_s, using
 * plain getters and setters with no checks.
 */
package com.sina.lottery.gai.digital.entity;

import com.sina.lottery.lotto.ai.entity.HitDsItemEntity;
import com.sina.lottery.lotto.ai.entity.IssueInfoEntity;

import java.util.List;

public class DigitalHitResult {

    private IssueInfoEntity issueInfo;
    private List<HitDsItemEntity> ssqds_d;  //二星单式
    private List<HitDsItemEntity> ssqds_s;  //三星单式

    public IssueInfoEntity getIssueInfo() {
        return issueInfo;
    }

    public void setIssueInfo(IssueInfoEntity issueInfo) {
        this.issueInfo = issueInfo;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until set, and the same holds for
     * ssqds_s.
     */
    public List<HitDsItemEntity> getSsqds_d() {
        return ssqds_d;
    }

    public void setSsqds_d(List<HitDsItemEntity> ssqds_d) {
        this.ssqds_d = ssqds_d;
    }

    public List<HitDsItemEntity> getSsqds_s() {
        return ssqds_s;
    }

    public void setSsqds_s(List<HitDsItemEntity> ssqds_s) {
        this.ssqds_s = ssqds_s;
    }

}
