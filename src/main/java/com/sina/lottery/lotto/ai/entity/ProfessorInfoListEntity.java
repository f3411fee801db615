/*
 * Mutable holder, built on BaseEntity, for a list of ProfessorInfo with a count and a show flag.
 * The count is stored separately and is not kept in step with the size of the list.
 */
package com.sina.lottery.lotto.ai.entity;

import com.sina.lottery.base.json.JsonAttribute;
import com.sina.lottery.common.entity.BaseEntity;

import java.util.List;

/**
 * <p>描述：命题专家实体信息类</p>
 * <p>功能：命题专家实体信息类</p>
 *
 */
public class ProfessorInfoListEntity extends BaseEntity {

    private boolean isShow;

    private int count;

    /**
     * The same list is named items here and in the annotation, but professorInfos in its accessors
     * and in toString.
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

    public void setProfessorInfos(List<ProfessorInfo> professorInfos) {
        this.items = professorInfos;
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
