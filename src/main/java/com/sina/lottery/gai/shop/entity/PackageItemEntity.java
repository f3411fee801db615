/*
 * Plain data holder for one package entry, with a getter and setter for each field and no logic of
 * its own. PackageItemAdapter reads appimg, packname, subtitle and subtitle1 to draw a row, and
 * packname with packType to open the detail screen. The other fields, such as prices, share data,
 * images and timing, are carried here but are not read by the adapters in this document.
 */
package com.sina.lottery.gai.shop.entity;

import com.sina.lottery.base.json.BaseConstants;

import java.util.List;

public class PackageItemEntity {

	/**
	 * A wildcard list whose element type is not fixed, so callers must cast each element they
	 * read.
	 */
	private List<?> appDetail;

	private String ifShow;
	private String url;
	/**
	 * Starts at MarketDiscount.DEFAULT, so getType returns null only after setType(null).
	 */
	private BaseConstants.MarketDiscount type = BaseConstants.MarketDiscount.DEFAULT;
	private String packname;
	private String appimg;
	private String packType;
	private String subtitle;
	private String subtitle1;
	private String endtime;
	/**
	 * Like resTime below, this stays 0 if never set.
	 */
	private long endtimestamp;
	private long resTime;
	private String shareUrl;
	private String shareTitle;
	private String des;
	private String teamId;
	private String round;
	private String price;
	private String oldprice;
	private String img;
	/**
	 * getIOSimg and getiOSimg both return this same field, and setIOSimg and setiOSimg both write
	 * it.
	 */
	private String iOSimg;

	public List<?> getAppDetail() {
		return appDetail;
	}

	public String getAppimg() {
		return appimg;
	}

	public String getDes() {
		return des;
	}

	public String getEndtime() {
		return endtime;
	}

	public long getEndtimestamp() {
		return endtimestamp;
	}

	public String getIOSimg() {
		return iOSimg;
	}

	public String getIfShow() {
		return ifShow;
	}

	public String getImg() {
		return img;
	}

	public String getOldprice() {
		return oldprice;
	}

	public String getPackType() {
		return packType;
	}

	public String getPackname() {
		return packname;
	}

	public String getPrice() {
		return price;
	}

	public long getResTime() {
		return resTime;
	}

	public String getRound() {
		return round;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getSubtitle1() {
		return subtitle1;
	}

	public String getTeamId() {
		return teamId;
	}

	public BaseConstants.MarketDiscount getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public String getiOSimg() {
		return iOSimg;
	}

	public void setAppDetail(List<?> appDetail) {
		this.appDetail = appDetail;
	}

	public void setAppimg(String appimg) {
		this.appimg = appimg;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setEndtimestamp(long endtimestamp) {
		this.endtimestamp = endtimestamp;
	}

	public void setIOSimg(String iOSimg) {
		this.iOSimg = iOSimg;
	}

	public void setIfShow(String ifShow) {
		this.ifShow = ifShow;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setOldprice(String oldprice) {
		this.oldprice = oldprice;
	}

	public void setPackType(String packType) {
		this.packType = packType;
	}

	public void setPackname(String packname) {
		this.packname = packname;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setResTime(long resTime) {
		this.resTime = resTime;
	}

	public void setRound(String round) {
		this.round = round;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setSubtitle1(String subtitle1) {
		this.subtitle1 = subtitle1;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public void setType(BaseConstants.MarketDiscount type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setiOSimg(String iOSimg) {
		this.iOSimg = iOSimg;
	}
}
