/*
 * Plain data holder for one purchasable package row, read by PackageListRecycleAdapter. The
 * difference endtimestamp - resTime gives the remaining seconds, which decide the countdown
 * display and whether a tap opens the purchase screen. itemType decides where section headers
 * appear and whether the subtitle is shown. Every field except itemType starts at the Java
 * default.
 */
package com.sina.lottery.gai.shop.entity;

public class PackageInfoEntity {

	private String pdtIds;
	private String appimg;
	private String apptitle;
	private String endtime;
	private long endtimestamp;
	private String type;
	private String packType;
	private String packname;
	private String price;
	private long resTime;
	private String subtitle;
	private String subtitle1;
	private String mainTitle;
	/**
	 * Starts as DEFAULT, so an item that is never tagged neither shows its subtitle nor starts a
	 * TEAM section in the adapter.
	 */
	private PackageType itemType = PackageType.DEFAULT;

	public String getAppimg() {
		return appimg;
	}

	public String getApptitle() {
		return apptitle;
	}

	public String getEndtime() {
		return endtime;
	}

	public long getEndtimestamp() {
		return endtimestamp;
	}

	public PackageType getItemType() {
		return itemType;
	}

	public String getMainTitle() {
		return mainTitle;
	}

	public String getPackType() {
		return packType;
	}

	public String getPackname() {
		return packname;
	}

	public String getPdtIds() {
		return pdtIds;
	}

	public String getPrice() {
		return price;
	}

	public long getResTime() {
		return resTime;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getSubtitle1() {
		return subtitle1;
	}

	public String getType() {
		return type;
	}

	public void setAppimg(String appimg) {
		this.appimg = appimg;
	}

	public void setApptitle(String apptitle) {
		this.apptitle = apptitle;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setEndtimestamp(long endtimestamp) {
		this.endtimestamp = endtimestamp;
	}

	/**
	 * Returns this so the type can be set inside a chained expression while building an item.
	 */
	public PackageInfoEntity setItemType(PackageType itemType) {
		this.itemType = itemType;
		return this;
	}

	public void setMainTitle(String mainTitle) {
		this.mainTitle = mainTitle;
	}

	public void setPackType(String packType) {
		this.packType = packType;
	}

	public void setPackname(String packname) {
		this.packname = packname;
	}

	public void setPdtIds(String pdtIds) {
		this.pdtIds = pdtIds;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setResTime(long resTime) {
		this.resTime = resTime;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setSubtitle1(String subtitle1) {
		this.subtitle1 = subtitle1;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The adapter shows the subtitle only for ROUND items, and starts a new section header on a
	 * TEAM item that directly follows a ROUND item.
	 */
	public enum PackageType {
		DEFAULT,
		ROUND,
		TEAM
	}
}
