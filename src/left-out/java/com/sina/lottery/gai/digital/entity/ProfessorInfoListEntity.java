/*
 * Carries a show flag, a count and a list of ProfessorInfo on top of BaseEntity; toString prints
 * all three.
 */
package com.sina.lottery.gai.digital.entity;

import com.velnolio.json.JsonAttribute;
import com.sina.lottery.gai.base.entity.BaseEntity;

import java.util.List;

public class ProfessorInfoListEntity extends BaseEntity {

    private boolean isShow;
    /**
     * Set on its own, so it need not match the size of the list.
     */
    private int count;
    /**
     * The field and the annotation say items, but the accessors and toString say professorInfos;
     * renaming one leaves the others as they are.
     */
    @JsonAttribute("items")
    private List<ProfessorInfo> items;

    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ProfessorInfo> getProfessorInfos() {
        return items;
    }

    public void setProfessorInfos(List<ProfessorInfo> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "ProfessorInfoListEntity{" +
                "isShow=" + isShow +
                ", count=" + count +
                ", professorInfos=" + items +
                '}';
    }
}
