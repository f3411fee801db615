/*
 * Groups two lists of HitDsItemEntity, ssqds_d and ssqds_s, with one IssueInfoEntity. The fields
 * are declared between the accessors but act like any other private fields, each null until its
 * setter is called, and every list is stored and returned by reference.
 */
package com.sina.lottery.lotto.ai.entity;

import java.util.List;

public class DigitalHitResult {
    private List<HitDsItemEntity> ssqds_d;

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



    private List<HitDsItemEntity> ssqds_s;

    public IssueInfoEntity getIssueInfo() {
        return issueInfo;
    }

    public void setIssueInfo(IssueInfoEntity issueInfo) {
        this.issueInfo = issueInfo;
    }

    private IssueInfoEntity issueInfo;

}
