/*
 * Plain mutable holder for one product entry: a count, an id, a type, a price kept as text and a
 * checked flag, each read and written through one accessor pair with no checks.
 */
package com.sina.lottery.lotto.ai.entity;

/**
 * <p>描述：智能命题产品信息实体类</p>
 * <p>功能：智能命题产品信息实体类</p>
 *
 */
public class PdtInfo {
	
	private int count;
	
	private String pdtId;
	
	private String pdtType;
	
	private String price;

	/**
	 * Starts false; isChecked and setChecked expose it under the bean property name checked, not
	 * Checked.
	 */
	private boolean Checked;

	public boolean isChecked() {
		return Checked;
	}

	public void setChecked(boolean checked) {
		Checked = checked;
	}

	public int getCount() {
		return this.count;
	}

	public String getPdtId() {
		return this.pdtId;
	}

	public String getPdtType() {
		return this.pdtType;
	}

	public String getPrice() {
		return this.price;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPdtId(String pdtId) {
		this.pdtId = pdtId;
	}

	public void setPdtType(String pdtType) {
		this.pdtType = pdtType;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}
