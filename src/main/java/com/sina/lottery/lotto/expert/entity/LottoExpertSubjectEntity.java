/*
 * Groups an expert's article entries into two lists, online and offline; either list stays null
 * until it is set.
 */
package com.sina.lottery.lotto.expert.entity;

import java.util.List;

public class LottoExpertSubjectEntity {
    private List<ItemDocEntity> offline;
    private List<ItemDocEntity> online;

    public List<ItemDocEntity> getOffline() {
        return offline;
    }

    public List<ItemDocEntity> getOnline() {
        return online;
    }

    public void setOffline(List<ItemDocEntity> offline) {
        this.offline = offline;
    }

    public void setOnline(List<ItemDocEntity> online) {
        this.online = online;
    }
}
