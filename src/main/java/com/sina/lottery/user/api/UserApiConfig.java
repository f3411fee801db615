/*
 * Holds the user-module request URLs, built by joining a gateway host with a cat1 action name and
 * caller, format and version parameters. Slots written as %s-style placeholders are filled in
 * order by whoever formats the URL, with values such as version, version code, auth code, channel
 * or sign. Every URL field is static and reassignable, and setBaseUrl rebuilds the gateway-based
 * ones when the host changes.
 */
package com.sina.lottery.user.api;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.common.api.LotteryUrls;

public class UserApiConfig {
	/**
	 * Read only while the class initialises: COMMON_QUERY and COMMON_PARAMS copy its value then,
	 * so reassigning it later changes neither.
	 */
	public static String CALLER_NAME = "android";
	public final static String COMMON_QUERY = "?__caller__=" +
			CALLER_NAME + "&format=json&__version__=%1s&__verno__=%2s";
	/**
	 * Captures BaseApplication.versionName once, at class initialisation, so a later change to it
	 * is not seen here.
	 */
	public final static String VERSION_PARAM = "&__version__=" + BaseApplication.versionName;
	public final static String VERNO_PARAM = "&__verno__=" + BaseApplication.versionCode;
	public final static String COMMON_PARAMS = "&__caller__=" + CALLER_NAME
			+ VERSION_PARAM + VERNO_PARAM + "&format=json";

	public static String baseUrl = LotteryUrls.gatewayEntry;

	/**
	 * Needs two arguments, the auth code then the channel; %2$s names the second argument
	 * explicitly.
	 */
	public static String wechatTokenUrl = baseUrl + "?cat1=wechatAccessToken"
			+ COMMON_PARAMS + "&code=%1s&chnl=%2$s";

	/**
	 * Takes one argument, the version code.
	 */
	public static String isSetPwdUrl = baseUrl + "?cat1=issetPwd&__caller__=android&__verno__=%1s&format=json";

	public static String weixinUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=%1s&openid=%2s";
	public static String weiboUserInfoUrl = "https://api.weibo.com/2/users/show.json?uid=%1$s&access_token=%2$s";
	public static String thirdUserInfoUrl = baseUrl + COMMON_QUERY + "&thirdTypes=1,2&cat1=userInfo";
	public static String launchInformUrl = LotteryUrls.viewHost + "/api/launch/inform" + UserApiConfig.COMMON_QUERY;
	public static String userAgreementUrl = "https://app-portal.example/ai/app/userAgreement.d.html";
	public static String protocolUrl = "https://app-portal.example/ai/app/protocal.d.html" + LotteryUrls.QueryParams.jsonQuery +
			"&ag=android";
	/**
	 * Takes three arguments in order: version and version code for COMMON_QUERY's slots, then the
	 * sign.
	 */
	public static String balanceUrl = baseUrl + COMMON_QUERY + "&cat1=getBalance&sign=%3s";

	/**
	 * This rebuild uses the same cat1 values and query layouts as the field initialisers, so only
	 * the host changes. weixinUserInfoUrl and the others not listed keep their old value.
	 */
	public static void setBaseUrl(String baseUrl) {
		UserApiConfig.baseUrl = baseUrl;
		UserApiConfig.wechatTokenUrl = baseUrl + "?cat1=wechatAccessToken" + COMMON_PARAMS + "&code=%1s&chnl=%2$s";
		UserApiConfig.isSetPwdUrl = baseUrl + "?cat1=issetPwd&__caller__=android&__verno__=%1s&format=json";
		UserApiConfig.thirdUserInfoUrl = baseUrl + COMMON_QUERY + "&thirdTypes=1,2&cat1=userInfo";
		UserApiConfig.balanceUrl = baseUrl + COMMON_QUERY + "&cat1=getBalance&sign=%3s";
	}

	/**
	 * Scene codes sent as strings; the codes skip "10" and DEFAULT is "0".
	 */
	public enum SmsBizType {
		/**
		 * 注册场景
		 */
		PHONE_REGISTER("1"),
		/**
		 * 登录场景
		 */
		PHONE_LOGIN("2"),
		/**
		 * 设置支付密码
		 */
		SET_PAY_PASSWORD("3"),
		/**
		 * 修改支付密码
		 */
		UPDATE_PAY_PASSWORD("4"),
		/**
		 * 第三方登录
		 */
		THIRD_LOGIN("5"),
		/**
		 * 更换手机号
		 */
		PHONE_UPDATE("6"),
		/**
		 * 修改登录密码
		 */
		UPDATE_LOGIN_PWD("7"),
		/**
		 * 忘记登录密码
		 */
		FORGET_LOGIN_PWD("8"),
		/**
		 * 更换手机号,新增场景
		 */
		PHONE_UPDATE_NEW("9"),
		/**
		 * 注销账号场景
		 */
		CLOSE_ACCOUNT("11"),

		DEFAULT("0");

		String value;

		SmsBizType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
