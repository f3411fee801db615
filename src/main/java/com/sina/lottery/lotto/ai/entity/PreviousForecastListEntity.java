/*
 * Mutable holder, built on BaseEntity, for one past issue: its issue number, date, description
 * text, and the red and blue results as lists of strings. The accessors only store and return
 * references, so no ordering, size or format of the results is enforced here.
 */
package com.sina.lottery.lotto.ai.entity;

import com.sina.lottery.common.entity.BaseEntity;

import java.util.List;

/**
 * <p>描述：上期产品列表信息实体类</p>
 * <p>功能：上期产品列表信息实体类</p>
 *
 */
public class PreviousForecastListEntity extends BaseEntity {
	
	private List<String> blueResult;
	
	private String date;
	
	private String desc;
	
	private String issueNo;
	
	private List<String> redResult;

	public List<String> getBlueResult() {
		return this.blueResult;
	}

	public String getDate() {
		return this.date;
	}

	public String getDesc() {
		return this.desc;
	}

	public String getIssueNo() {
		return this.issueNo;
	}

	public List<String> getRedResult() {
		return this.redResult;
	}

	public void setBlueResult(List<String> blueResult) {
		this.blueResult = blueResult;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setIssueNo(String issueNo) {
		this.issueNo = issueNo;
	}

	public void setRedResult(List<String> redResult) {
		this.redResult = redResult;
	}
}
