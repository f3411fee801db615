package com.sina.lottery.system_user.entity;

import android.content.Context;

import com.velnolio.utils.storage.SharedPreferencesUtil;

/**
 * 账户中心信息
 */
public class UserCenterEntity {

    /**
     * This is the preferences file that holds the cached login state and the profile fields listed
     * below.
     */
    public static final String SP_USER_CENTER_V2 = "sp_user_center_v2";

    /**
     * The first-install flags live in a separate file, so clearing the user center file does not
     * reset them.
     */
    public static final String SP_INSTALL_CONTROL = "sp_install_control";

    //是否是第一次安装
    public static final String IS_FIRST_INSTALL_BY_LOGIN = "is_first_install_by_login";

    //是否是第一次安装
    public static final String IS_FIRST_INSTALL_BY_USER = "is_first_install_by_user";


    /**
     * 用户信息版本
     */
    public static final String USER_INFO_VERSION = "user_info_version";

    /**
     * Jwt认证Token
     */
    public static final String JWTTOKEN = "JwtToken";

    /**
     * Jwt的生成时间
     */
    public static final String JWTCREATETIME = "jwt_create_time";


    /**
     * token失效时间
     */
    public static final String JWTEXPIRYDATE = "jwt_expiry_date";

    /**
     * 彩票MemberId
     */
    public static final String LOTTERY_MEMBER_ID = "lottery_member_id";

    /**
     * 用户头像Url
     */
    public static final String USERICONURL = "user_icon_url";

    /**
     * 用户名
     */
    public static final String USERNAME = "user_name";

    /**
     * 用户绑定的手机
     */
    public static final String USERPHONENUM = "user_phone_num";

    /**
     * 是否已绑定微博
     */
    public static final String WEIBO_TYPE = "weibo_type";

    /**
     * 微博UserId
     */
    public static final String WEIBO_USER_ID = "weibo_user_id";

    /**
     * 微博userIcon
     */
    public static final String WEIBO_USER_ICON = "weibo_user_icon";

    /**
     * 微博userName
     */
    public static final String WEIBO_USER_NAME = "weibo_user_name";

    /**
     * 绑定的微博uid
     */
    public static final String BIND_WB_UID = "bind_wb_uid";

    /**
     * 是否已绑定微信
     */
    public static final String WX_TYPE = "wx_type";

    /**
     * 微信UserId
     */
    public static final String WX_USER_ID = "wx_user_id";

    /**
     * 微信UnionId
     */
    public static final String WX_UNION_ID = "wx_union_id";

    /**
     * 微信userIcon
     */
    public static final String WX_USER_ICON = "wx_user_icon";

    /**
     * 微信userName
     */
    public static final String WX_USER_NAME = "wx_user_name";

    /**
     * 微博AccessToken
     */
    public static final String WEIBO_ACCESS_TOKEN = "weibo_access_token";

    /**
     * 微信AccessToken
     */
    public static final String WX_ACCESS_TOKEN = "wx_access_token";

    /**
     * 设置用户信息版本
     *
     * @param context     context
     * @param userVersion 用户版本
     */
    public void setUserInfoVersion(Context context, int userVersion) {
        // Each getter below casts the stored value to its own type. A key must always be written
        // with the same type, or the cast fails at runtime.
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, USER_INFO_VERSION, userVersion);
    }

    /**
     * 获取用户信息版本
     *
     * @param context context
     * @return 用户信息版本
     */
    public int getUserInfoVersion(Context context) {
        // Returns 0 when no version has been stored yet.
        return (int) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, USER_INFO_VERSION, 0);
    }

    /**
     * 设置Jwttoken
     *
     * @param context  context
     * @param jwttoken string
     */
    public void setJwttoken(Context context, String jwttoken) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, JWTTOKEN, jwttoken);
    }

    /**
     * 获取Jwttoken
     *
     * @param context context
     * @return String
     */
    public String getJwttoken(Context context) {
        // Returns an empty string when no token is stored. Callers should treat empty as not
        // logged in.
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, JWTTOKEN, "");
    }

    /**
     * 设置JwtCreateTime
     *
     * @param context  context
     * @param jwttoken long
     */
    public void setJwtcreatetime(Context context, long jwttoken) {
        // The create time and the expiry date are stored as longs, both defaulting to 0L. An
        // expiry of 0 is earlier than any real timestamp.
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, JWTCREATETIME, jwttoken);
    }

    /**
     * 获取Jwt创建时间
     *
     * @param context context
     * @return long
     */
    public long getJwtcreatetime(Context context) {
        // The default must stay the long literal 0L. An int default would make the cast to long
        // fail.
        return (long) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, JWTCREATETIME, 0L);
    }

    /**
     * 设置JwtExpiryDate
     *
     * @param context  context
     * @param jwttoken long
     */
    public void setJwtexpirydate(Context context, long jwttoken) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, JWTEXPIRYDATE, jwttoken);
    }

    /**
     * 获取JwtExpiryDate
     *
     * @param context context
     * @return long
     */
    public long getJwtexpirydate(Context context) {
        return (long) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, JWTEXPIRYDATE, 0L);
    }

    /**
     * 用户彩票的MemberId
     *
     * @param context          context
     * @param lotteryMemberId String
     */
    public void setLotteryMemberId(Context context, String lotteryMemberId) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, LOTTERY_MEMBER_ID, lotteryMemberId);
    }

    /**
     * 获取用户彩票的MemberId
     *
     * @param context context
     * @return String
     */
    public String getLotteryMemberId(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, LOTTERY_MEMBER_ID, "");
    }

    /**
     * 设置UserIconUri
     *
     * @param context     context
     * @param userIconUri String
     */
    public void setUsericonurl(Context context, String userIconUri) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, USERICONURL, userIconUri);
    }

    /**
     * 获取UserIcon
     *
     * @param context context
     * @return String
     */
    public String getUsericonurl(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, USERICONURL, "");
    }

    /**
     * 设置UserName
     *
     * @param context  context
     * @param username String
     */
    public void setUsername(Context context, String username) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, USERNAME, username);
    }

    /**
     * 获取UserName
     *
     * @param context context
     * @return String
     */
    public String getUsername(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, USERNAME, "");
    }

    /**
     * 设置用户已绑定的手机
     *
     * @param context      context
     * @param userPhoneNum String
     */
    public void setUserphonenum(Context context, String userPhoneNum) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, USERPHONENUM, userPhoneNum);
    }

    /**
     * 获取用户已绑定的手机号
     *
     * @param context context
     * @return String
     */
    public String getUserphonenum(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, USERPHONENUM, "");
    }

    /**
     * 设置weibo的type
     *
     * @param context context
     */
    public void setWeiboType(Context context) {
        // This always writes the fixed marker "1"; there is no setter for clearing it, and the
        // getter returns an empty string until it is set.
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, WEIBO_TYPE, "1");
    }

    /**
     * 获取weibo的type
     *
     * @param context context
     * @return String
     */
    public String getWeiboType(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, WEIBO_TYPE, "");
    }

    /**
     * 设置微博UserId
     *
     * @param context     context
     * @param weiboUserId String
     */
    public void setWeiboUserId(Context context, String weiboUserId) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, WEIBO_USER_ID, weiboUserId);
    }

    /**
     * 获取微博UserId
     *
     * @param context context
     * @return String
     */
    public String getWeiboUserId(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, WEIBO_USER_ID, "");
    }

    /**
     * 设置微博UserIcon
     *
     * @param context       context
     * @param weiboUserIcon String
     */
    public void setWeiboUserIcon(Context context, String weiboUserIcon) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, WEIBO_USER_ICON, weiboUserIcon);
    }

    /**
     * 获取微博UserIcon
     *
     * @param context context
     * @return String
     */
    public String getWeiboUserIcon(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, WEIBO_USER_ICON, "");
    }

    /**
     * 设置微博UserName
     *
     * @param context       context
     * @param weiboUserName String
     */
    public void setWeiboUserName(Context context, String weiboUserName) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, WEIBO_USER_NAME, weiboUserName);
    }

    /**
     * 获取微博UserName
     *
     * @param context context
     * @return String
     */
    public String getWeiboUserName(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, WEIBO_USER_NAME, "");
    }

    /**
     * 设置绑定的微博Uid
     *
     * @param context  context
     * @param bindWbUid String
     */
    public void setBindWbUid(Context context, String bindWbUid) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, BIND_WB_UID, bindWbUid);
    }

    /**
     * 获取绑定的微博Uid
     *
     * @param context context
     * @return String
     */
    public String getBindWbUid(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, BIND_WB_UID, "");
    }

    /**
     * 设置微信的type
     *
     * @param context context
     */
    public void setWxType(Context context) {
        // This always writes "2", which is different from the Weibo marker "1".
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, WX_TYPE, "2");
    }

    /**
     * 获取微信的type
     *
     * @param context context
     * @return String
     */
    public String getWxType(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, WX_TYPE, "");
    }

    /**
     * 设置微信UserId
     *
     * @param context  context
     * @param wxUserId String
     */
    public void setWxUserId(Context context, String wxUserId) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, WX_USER_ID, wxUserId);
    }

    /**
     * 获取微信UserId
     *
     * @param context context
     * @return String
     */
    public String getWxUserId(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, WX_USER_ID, "");
    }

    /**
     * 设置微信 unionId
     *
     * @param context  context
     * @param wxUnionId String
     */
    public void setWxUnionId(Context context, String wxUnionId) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, WX_UNION_ID, wxUnionId);
    }

    /**
     * 获取微信 unionId
     *
     * @param context context
     * @return String
     */
    public String getWxUnionId(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, WX_UNION_ID, "");
    }

    /**
     * 设置微信UserIcon
     *
     * @param context     context
     * @param wxUserIcon  String
     */
    public void setWxUserIcon(Context context, String wxUserIcon) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, WX_USER_ICON, wxUserIcon);
    }

    /**
     * 获取微信UserIcon
     *
     * @param context context
     * @return String
     */
    public String getWxUserIcon(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, WX_USER_ICON, "");
    }

    /**
     * 设置微信UserName
     *
     * @param context     context
     * @param wxUserName  String
     */
    public void setWxUserName(Context context, String wxUserName) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, WX_USER_NAME, wxUserName);
    }

    /**
     * 获取微信UserName
     *
     * @param context context
     * @return String
     */
    public String getWxUserName(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, WX_USER_NAME, "");
    }

    /**
     * 设置微博AccessToken
     *
     * @param context          context
     * @param weiboAccessToken String
     */
    public void setWeiboAccessToken(Context context, String weiboAccessToken) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, WEIBO_ACCESS_TOKEN, weiboAccessToken);
    }

    /**
     * 获取微博AccessToken
     *
     * @param context context
     * @return String
     */
    public String getWeiboAccessToken(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, WEIBO_ACCESS_TOKEN, "");
    }

    /**
     * 设置微信AccessToken
     *
     * @param context        context
     * @param wxAccessToken String
     */
    public void setWxAccessToken(Context context, String wxAccessToken) {
        SharedPreferencesUtil.put(context, SP_USER_CENTER_V2, WX_ACCESS_TOKEN, wxAccessToken);
    }

    /**
     * 获取微信AccessToken
     *
     * @param context context
     * @return String
     */
    public String getWxAccessToken(Context context) {
        return (String) SharedPreferencesUtil.get(context, SP_USER_CENTER_V2, WX_ACCESS_TOKEN, "");
    }

    /**
     * 设置是否是第一次安装
     */
    public void setLoginIsFirstShow(Context context, boolean isFirst) {
        // The stored value is a boolean, which matches the cast in the getter.
        SharedPreferencesUtil.put(context, SP_INSTALL_CONTROL, IS_FIRST_INSTALL_BY_LOGIN, isFirst);
    }

    //获取是否是第一次安装
    public boolean getLoginIsFirstShow(Context context) {
        // Defaults to true, so a fresh install shows the login prompt until the flag is set to
        // false.
        return (boolean) SharedPreferencesUtil.get(context, SP_INSTALL_CONTROL, IS_FIRST_INSTALL_BY_LOGIN, true);
    }

    //设置是否是第一次安装
    public void setUserIsFirstShow(Context context, boolean isFirst) {
        SharedPreferencesUtil.put(context, SP_INSTALL_CONTROL, IS_FIRST_INSTALL_BY_USER, isFirst);
    }

    //获取是否是第一次安装
    public boolean getUserIsFirstShow(Context context) {
        // Works independently of the login flag, with its own key and the same default of true.
        return (boolean) SharedPreferencesUtil.get(context, SP_INSTALL_CONTROL, IS_FIRST_INSTALL_BY_USER, true);
    }
}
