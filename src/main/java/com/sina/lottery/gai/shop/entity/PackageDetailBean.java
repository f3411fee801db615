/*
 * Holds one package's detail: its name, a share URL, and its PackageInfoEntity items split into a
 * team list and a round list, with a plain getter and setter for each field.
 */
package com.sina.lottery.gai.shop.entity;

import java.util.List;

public class PackageDetailBean {

	private String packname;
	private List<PackageInfoEntity> team;
	private List<PackageInfoEntity> round;
	private String shareUrl;

	public String getPackname() {
		return packname;
	}

	public List<PackageInfoEntity> getRound() {
		return round;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public List<PackageInfoEntity> getTeam() {
		return team;
	}

	public void setPackname(String packname) {
		this.packname = packname;
	}

	public void setRound(List<PackageInfoEntity> round) {
		this.round = round;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setTeam(List<PackageInfoEntity> team) {
		this.team = team;
	}
}
