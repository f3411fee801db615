/*
 * Mutable holder for one page of SsqItemEntity items, with totalPages as an int and remain kept as
 * a string; no accessor checks that these values agree.
 */
package com.sina.lottery.lotto.ai.entity;

import java.util.List;

/**
 * <p>描述：双色球上期开奖列表</p>
 * <p>功能：双色球上期开奖列表</p>
 *
 */
public class SsqListEntity {
	
	private List<SsqItemEntity> items;
	
	private String remain;
	
	private int totalPages;

	public List<SsqItemEntity> getItems() {
		return this.items;
	}

	public String getRemain() {
		return this.remain;
	}

	public int getTotalPages() {
		return this.totalPages;
	}

	public void setItems(List<SsqItemEntity> items) {
		this.items = items;
	}

	public void setRemain(String remain) {
		this.remain = remain;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
}
