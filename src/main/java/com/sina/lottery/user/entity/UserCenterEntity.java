/*
 * Acts as a stateless facade over MmkvUtils: each getter and setter pair reads or writes one key
 * in a named store. Most keys live in the SP_USER_CENTER_V2 store, while the two first-install
 * flags live in SP_INSTALL_CONTROL. Reads come in two forms, getValueFrom with a Context and
 * getAppValue without one, but both name the same store and key, so either form sees what a setter
 * wrote. Each getter casts the returned Object to the type its setter stores, so a key must always
 * be written with one type. The new-user coupon flag is keyed per member by asking the user
 * service for the current member id.
 */
package com.sina.lottery.user.entity;

import android.content.Context;

import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.prefs.MmkvUtils;

public class UserCenterEntity {

    /**
     * Store name shared by every key below except the two first-install flags.
     */
    public static final String SP_USER_CENTER_V2 = "sp_user_center_v2";



    /**
     * Separate store that holds only the two first-install flags.
     */
    public static final String SP_INSTALL_CONTROL = "sp_install_control";
    public static final String IS_FIRST_INSTALL_BY_LOGIN = "is_first_install_by_login";
    public static final String IS_FIRST_INSTALL_BY_USER = "is_first_install_by_user";

    //用户中心-v2
    public static final String USER_INFO_VERSION = "user_info_version";
    /**
     * Key under which setAccessToken and both getAccessToken overloads keep the access token.
     */
    public static final String JWTTOKEN = "JwtToken";
    public static final String LOTTERY_MEMBER_ID = "lottery_member_id";
    public static final String JWTCREATETIME = "jwt_create_time";

    public static final String KEY_USER_COUPON_SIZE = "KEY_USER_COUPON_SIZE";

    public static final String WX_USER_NAME = "wx_user_name";
    public static final String WX_USER_ICON = "wx_user_icon";
    public static final String WX_ACCESS_TOKEN = "wx_access_token";
    public static final String WX_UNION_ID = "wx_union_id";
    public static final String WX_USER_ID = "wx_user_id";
    public static final String WX_TYPE = "wx_type";

    public static final String WEIBO_USER_NAME = "weibo_user_name";
    public static final String WEIBO_USER_ICON = "weibo_user_icon";
    public static final String WEIBO_ACCESS_TOKEN = "weibo_access_token";

    public static final String WEIBO_USER_ID = "weibo_user_id";
    public static final String WEIBO_TYPE = "weibo_type";

    public static final String ACCESS_TOKEN_NEED_REFRESH_TIME = "ACCESS_TOKEN_NEED_REFRESH_TIME";
    public static final String REFRESH_TOKEN_EXPIRE_TIME = "REFRESH_TOKEN_EXPIRE_TIME";
    public static final String REFRESH_TOKEN = "REFRESH_TOKEN";

    public static final String KEY_USER_IS_LOTTO_VIP = "KEY_USER_IS_LOTTO_VIP";
    public static final String KEY_USER_HTTP_SUCCESS_LOTTO_VIP = "KEY_USER_HTTP_SUCCESS_LOTTO_VIP";

    public static final String SP_CREATE_TIME = "sp_user_center_create_time";
    public static final String USERNAME = "user_name";
    public static final String USERPHONENUM = "user_phone_num";
    public static final String USERICONURL = "user_icon_url";

    public static final String BIND_WB_UID = "bind_wb_uid";

    /**
     * 微信APP登录相关
     */
    public String getWxUnionId(Context context) {
        // Returns "" when no union id has been stored, so callers test for empty rather than null.
        return (String) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, WX_UNION_ID, "");
    }

    public void setWxUnionId(Context context, String unionId) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, WX_UNION_ID, unionId);
    }

    public String getWxUserName(Context context) {
        return (String) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, WX_USER_NAME, "");
    }

    public void setWxUserName(Context context, String name) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, WX_USER_NAME, name);
    }


    public String getWxUserIcon(Context context) {
        return (String) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, WX_USER_ICON, "");
    }

    public void setWxUserIcon(Context context, String url) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, WX_USER_ICON, url);
    }

    public String getWxAccessToken(Context context) {
        return (String) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, WX_ACCESS_TOKEN, "");
    }

    public void setWxAccessToken(Context context, String token) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, WX_ACCESS_TOKEN, token);
    }

    public String getWxUserId(Context context) {
        return (String) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, WX_USER_ID, "");
    }

    public void setWxUserId(Context context, String name) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, WX_USER_ID, name);
    }

    public String getWxType(Context context) {
        return (String) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, WX_TYPE, "");
    }

    /**
     * Takes no value: it always writes the constant "2" as the WeChat login type.
     */
    public void setWxType(Context context) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, WX_TYPE, "2");
    }

    /**
     * 微博APP登录相关
     */
    public String getWeiboUserName(Context context) {
        return (String) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, WEIBO_USER_NAME, "");
    }

    public void setWeiboUserName(Context context, String url) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, WEIBO_USER_NAME, url);
    }

    public String getWeiboUserId(Context context) {
        return (String) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, WEIBO_USER_ID, "");
    }

    public void setWeiboUserId(Context context, String id) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, WEIBO_USER_ID, id);
    }

    public String getWeiboType(Context context) {
        return (String) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, WEIBO_TYPE, "");
    }

    public void setWeiboType(Context context) {
        // Likewise always writes the constant "1" as the weibo login type, so the two type keys
        // can be told apart.
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, WEIBO_TYPE, "1");
    }

    public String getWeiboUserIcon(Context context) {
        return (String) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, WEIBO_USER_ICON, "");
    }

    public void setWeiboUserIcon(Context context, String url) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, WEIBO_USER_ICON, url);
    }

    public String getWeiboAccessToken(Context context) {
        return (String) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, WEIBO_ACCESS_TOKEN, "");
    }

    public void setWeiboAccessToken(Context context, String token) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, WEIBO_ACCESS_TOKEN, token);
    }

    public void setRefreshToken(Context context, String refreshToken) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, REFRESH_TOKEN, refreshToken);

    }

    public String getRefreshToken() {
        // Context-free read through getAppValue of the same store and key that setRefreshToken
        // writes; "" when unset.
        return (String) MmkvUtils.getAppValue(SP_USER_CENTER_V2, REFRESH_TOKEN, "");

    }

    public void setAccessTokenNeedRefreshTime(Context context, long refreshTime) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, ACCESS_TOKEN_NEED_REFRESH_TIME, refreshTime);

    }

    public long getAccessTokenNeedRefreshTime(Context context) {
        // The default is a boxed 0L, so the cast unboxes cleanly when nothing is stored; a value
        // stored as another boxed type would fail the cast.
        return (long) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, ACCESS_TOKEN_NEED_REFRESH_TIME, 0L);
    }

    public void setRefreshTokenExpireTime(Context context, long expireTime) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, REFRESH_TOKEN_EXPIRE_TIME, expireTime);

    }

    public long getRefreshTokenExpireTime(Context context) {
        // 0 when never set; units are whatever the caller passed to setRefreshTokenExpireTime.
        return (long) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, REFRESH_TOKEN_EXPIRE_TIME, 0L);
    }

    public void setAccessToken(Context context, String token) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, JWTTOKEN, token);
    }

    public String getAccessToken(Context context) {
        return (String) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, JWTTOKEN, "");
    }
    public String getAccessToken() {
        // Same key as the Context overload above, read without a Context through getAppValue.
        return (String) MmkvUtils.getAppValue( SP_USER_CENTER_V2, JWTTOKEN, "");
    }

    public void setLotteryMemberId(Context context, String id) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, LOTTERY_MEMBER_ID, id);
    }

    public String getLotteryMemberId(Context context) {
        return (String) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, LOTTERY_MEMBER_ID, "");
    }

    public String getLotteryMemberId() {
        // Context-free overload of the member id read; both overloads return "" when no id is
        // stored.
        return (String) MmkvUtils.getAppValue(SP_USER_CENTER_V2, LOTTERY_MEMBER_ID, "");
    }

    public void setCreateTime(Context context, long time) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, SP_CREATE_TIME, time);
    }

    public long getCreateTime() {
        // Reads the key written by setCreateTime and returns 0 when none is stored.
        return (long) MmkvUtils.getAppValue(SP_USER_CENTER_V2, SP_CREATE_TIME, 0L);
    }

    public void setUserInfoVersion(Context context, int version) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, USER_INFO_VERSION, version);
    }

    public int getUserInfoVersion(Context context) {
        // Returns 0 before any version has been written.
        return (int) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, USER_INFO_VERSION, 0);
    }

    public void setUsername(Context context, String username) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, USERNAME, username);
    }

    public String getUsername() {
        return (String) MmkvUtils.getAppValue(SP_USER_CENTER_V2, USERNAME, "");
    }

    public void setUsericonurl(Context context, String iconurl) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, USERICONURL, iconurl);
    }

    public String getUsericonurl() {
        return (String) MmkvUtils.getAppValue(SP_USER_CENTER_V2, USERICONURL, "");
    }

    public void setUserphonenum(Context context, String phonenum) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, USERPHONENUM, phonenum);
    }

    public String getUserphonenum() {
        return (String) MmkvUtils.getAppValue(SP_USER_CENTER_V2, USERPHONENUM, "");
    }

    public void setUserIsFirstShow(Context context, boolean userIsFirstShow) {
        MmkvUtils.putTo(context, SP_INSTALL_CONTROL, IS_FIRST_INSTALL_BY_USER, userIsFirstShow);
    }

    public boolean getUserIsFirstShow(Context context) {
        // Defaults to true, so this reads true until setUserIsFirstShow(false) has been called
        // once.
        return (boolean) MmkvUtils.getValueFrom(context, SP_INSTALL_CONTROL, IS_FIRST_INSTALL_BY_USER, true);
    }

    public void setLoginIsFirstShow(Context context, boolean userIsFirstShow) {
        MmkvUtils.putTo(context, SP_INSTALL_CONTROL, IS_FIRST_INSTALL_BY_LOGIN, userIsFirstShow);
    }

    public boolean getLoginIsFirstShow(Context context) {
        // Same first-show logic as getUserIsFirstShow, but under its own key in the
        // install-control store.
        return (boolean) MmkvUtils.getValueFrom(context, SP_INSTALL_CONTROL, IS_FIRST_INSTALL_BY_LOGIN, true);
    }

    public int getUserCouponSize(Context context) {
        // The default -1 separates "never stored" from a stored count of 0.
        return (int) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, KEY_USER_COUPON_SIZE, -1);
    }

    public void setUserCouponSize(Context context, int couponSize) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, KEY_USER_COUPON_SIZE, couponSize);
    }

    //是否领取过新用户优惠券
    public void setIsHavePickNewUserCoupon(Context context, Boolean member) {
        // The key includes the current member id, so each member gets a separate flag; switching
        // members reads a different key.
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, pickNewUserCouponKey(), member);
    }

    public Boolean getIsHavePickNewUserCoupon(Context context) {
        // Returns FALSE for a member whose key has never been written.
        return (Boolean) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, pickNewUserCouponKey(), Boolean.FALSE);
    }

    private String pickNewUserCouponKey(){
        // Builds the key on every call, so it follows whoever is logged in at that moment; for
        // member id "123" the key is "have_pick_new_user_123", and a null id would give
        // "have_pick_new_user_null".
        return "have_pick_new_user_"+ RouterUtils.getUserService().getMemberId();
    }


    //用户是否绑定微博账号
    public void setBindWbUid(Context context, String wb_uid) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, BIND_WB_UID, wb_uid);
    }

    public String getBindWbUid(Context context) {
        // Returns "" when no weibo uid is bound.
        return (String) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, BIND_WB_UID, "");
    }

    /**
     * 是否是专业版彩签
     */
    public boolean getUserLottoVip(Context context) {
        // false when nothing is stored, the same as an explicit non-VIP value.
        return (boolean) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, KEY_USER_IS_LOTTO_VIP, false);
    }

    public void setUserIsLottoVip(Context context, boolean value) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, KEY_USER_IS_LOTTO_VIP, value);
    }

    public void setUserLottoVipHttpSuccess(Context context, boolean value) {
        // Kept apart from the VIP value itself, so a stored false can be told apart by whether
        // this flag was also set.
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, KEY_USER_HTTP_SUCCESS_LOTTO_VIP, value);
    }

    public boolean getUserLottoVipHttpSuccess(Context context) {
        return (boolean) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, KEY_USER_HTTP_SUCCESS_LOTTO_VIP, false);
    }

    public void setUserSeeCouponTimeS(Context context, long value) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, KEY_USER_SEE_COUPON_TIME, value);
    }
    public long getUserSeeCouponTimeS(Context context) {
        // Returns 0 when never set; the value is stored and returned as given, with no conversion.
        return (long) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, KEY_USER_SEE_COUPON_TIME, 0L);
    }


    public void setUserSeeMarketTimeS(Context context, long value) {
        MmkvUtils.putTo(context, SP_USER_CENTER_V2, KEY_USER_SEE_MARKET_TIME, value);
    }
    public long getUserSeeMarketTimeS(Context context) {
        // Same pattern as the coupon time, under its own key; 0 when unset.
        return (long) MmkvUtils.getValueFrom(context, SP_USER_CENTER_V2, KEY_USER_SEE_MARKET_TIME, 0L);
    }


    /**
     * These compile-time constants are declared after the methods that use them; field order does
     * not matter for static final string constants.
     */
    public static final String KEY_USER_SEE_COUPON_TIME = "KEY_USER_SEE_COUPON_TIME";
    public static final String KEY_USER_SEE_MARKET_TIME = "KEY_USER_SEE_MARKET_TIME";


}
