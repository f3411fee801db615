/*
 * Mutable holder for one item of a draw list: issue number, date, and red and blue results as
 * string lists. It has the same fields as PreviousForecastListEntity, minus the description, and
 * it does not extend BaseEntity.
 */
package com.sina.lottery.lotto.ai.entity;

import java.util.List;

/**
 * <p>描述：双色球上期开奖列表中item实体信息类</p>
 * <p>功能：双色球上期开奖列表中item实体信息类</p>
 *
 */
public class SsqItemEntity {
	
	private List<String> blueResult;
	
	private String date;
	
	private String issueNo;
	
	private List<String> redResult;

	public List<String> getBlueResult() {
		return this.blueResult;
	}

	public String getDate() {
		return this.date;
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

	public void setIssueNo(String issueNo) {
		this.issueNo = issueNo;
	}

	public void setRedResult(List<String> redResult) {
		this.redResult = redResult;
	}
}
