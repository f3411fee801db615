/*
 * Holds a title, a description and a list of HitNumberBean results, all null until set and exposed
 * through plain getters and setters. The list reference is stored and returned unchanged.
 */
package com.sina.lottery.lotto.ai.entity;

import java.util.List;

public class HitDsItemEntity {
    private String title;
    private String desc;
    private List<HitNumberBean> result;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<HitNumberBean> getResult() {
        return result;
    }

    public void setResult(List<HitNumberBean> result) {
        this.result = result;
    }

}
