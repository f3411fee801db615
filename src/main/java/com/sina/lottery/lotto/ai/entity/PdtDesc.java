/*
 * Holds one descriptive record as plain mutable fields: several counts, several texts, a layout,
 * type strings, a list of Condition objects and a validity flag. Callers fill it through the
 * setters and read it back through the getters. No method checks or derives a value, so every
 * field keeps whatever was last set, and the int fields read as 0 until set.
 */
package com.sina.lottery.lotto.ai.entity;

import java.util.List;

public class PdtDesc {
	
	private int amount;
	
	private int blueCount;
	
	/**
	 * The setter stores the caller's list reference itself, so later changes to that list are seen
	 * through getConditions.
	 */
	private List<Condition> conditions;
	
	private int count;
	
	private String desc;
	
	private String desc1;
	
	private String desc2;
	
	private String layout;
	
	private int redCount;
	
	private String type;
	
	private String typeCn;
	
	public Boolean getValid() {
		return isValid;
	}

	public void setValid(Boolean valid) {
		isValid = valid;
	}

	/**
	 * Boxed Boolean that starts at false; passing null to setValid makes getValid return null, so
	 * callers unboxing it must handle that case.
	 */
	private Boolean isValid=false;

	public int getAmount() {
		return this.amount;
	}

	public int getBlueCount() {
		return this.blueCount;
	}

	public List<Condition> getConditions() {
		return this.conditions;
	}

	public int getCount() {
		return this.count;
	}

	public String getDesc() {
		return this.desc;
	}

	public String getDesc1() {
		return this.desc1;
	}

	public String getDesc2() {
		return this.desc2;
	}

	public String getLayout() {
		return this.layout;
	}

	public int getRedCount() {
		return this.redCount;
	}

	public String getType() {
		return this.type;
	}

	public String getTypeCn() {
		return this.typeCn;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setBlueCount(int blueCount) {
		this.blueCount = blueCount;
	}

	public void setConditions(List<Condition> conditions) {
		this.conditions = conditions;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDesc1(String desc1) {
		this.desc1 = desc1;
	}

	public void setDesc2(String desc2) {
		this.desc2 = desc2;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public void setRedCount(int redCount) {
		this.redCount = redCount;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypeCn(String typeCn) {
		this.typeCn = typeCn;
	}
}
