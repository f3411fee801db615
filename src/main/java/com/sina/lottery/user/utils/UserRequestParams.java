/*
 * Builds the form maps for the user-center requests: each public builder starts from common, adds
 * its own entries, and passes the map to signed, except the balance map, which is returned
 * unsigned. Caller text goes through valueOf, so null becomes an empty string, while the
 * third-party builders read the stored account id, union id and token from UserCenterEntity
 * through the given Context. Each call returns a new HashMap owned by the caller.
 */
package com.sina.lottery.user.utils;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.entity.UserCenterEntity;

import java.util.HashMap;

/**
 * Parameters of the user requests sent to the gateway; "cat1" names the service, and each map is
 * signed with "sign" added last.
 */
public class UserRequestParams {

    /**
     * Holds the entries every request shares: caller name, version code and name, the json format
     * and the service name cat1. A new map is made on each call, so a builder can add to it
     * freely.
     */
    private static HashMap<String, String> common(String cat1) {
        HashMap<String, String> params = new HashMap<>();
        params.put("__caller__", UserApiConfig.CALLER_NAME);
        params.put("__verno__", String.valueOf(AppInfo.getVersionCode()));
        params.put("__version__", AppInfo.getVersionName());
        params.put("format", "json");
        params.put("cat1", cat1);
        return params;
    }

    /**
     * The signature is built from the map as it stands, so it covers every entry already present
     * but not "sign" itself; an entry added after this call is not covered.
     */
    private static HashMap<String, String> signed(HashMap<String, String> params) {
        params.put("sign", ParamSigner.buildSignature(params));
        return params;
    }

    /**
     * Turns both null and "" into "", so no entry added through it is null and the key is always
     * present.
     */
    private static String valueOf(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Signed as the query of balanceUrl, so it holds no "sign" of its own.
     */
    public static HashMap<String, String> buildBalanceParams() {
        // Only the five common entries, with cat1 set to "getBalance".
        return common("getBalance");
    }

    public static HashMap<String, String> buildLogOffParams(String pwd) {
        HashMap<String, String> params = common("closeAccount");
        // A null password is sent as an empty string rather than left out.
        params.put("pwd", valueOf(pwd));
        return signed(params);
    }

    public static HashMap<String, String> buildSmsSendParams(String phone, String areaCode, String scene) {
        HashMap<String, String> params = common("smsSend");
        params.put("phone", valueOf(phone));
        params.put("areaCode", valueOf(areaCode));
        params.put("scene", valueOf(scene));
        return signed(params);
    }

    public static HashMap<String, String> buildSmsCheckParams(String areaCode, String phone, String code,
                                                              UserApiConfig.SmsBizType type) {
        HashMap<String, String> params = common("smsCheck");
        params.put("areaCode", valueOf(areaCode));
        params.put("phone", valueOf(phone));
        params.put("code", valueOf(code));
        // A null type falls back to SmsBizType.DEFAULT, so scene is always set; any other type
        // sends its own value.
        params.put("scene", type == null ? UserApiConfig.SmsBizType.DEFAULT.getValue() : type.getValue());
        return signed(params);
    }

    public static HashMap<String, String> buildLoginPhoneCodeParams(String areaCode, String phone, String smsCode,
                                                                    UserApiConfig.SmsBizType type) {
        HashMap<String, String> params = common("loginPhoneCode");
        params.put("areaCode", valueOf(areaCode));
        params.put("phone", valueOf(phone));
        params.put("code", valueOf(smsCode));
        // Uses the same scene fallback as buildSmsCheckParams; smsCode goes under the key "code".
        params.put("scene", type == null ? UserApiConfig.SmsBizType.DEFAULT.getValue() : type.getValue());
        return signed(params);
    }

    public static HashMap<String, String> buildLoginPwdParams(String phone, String pwd, String code) {
        HashMap<String, String> params = common("loginPwd");
        params.put("phone", valueOf(phone));
        params.put("pwd", valueOf(pwd));
        // code may be empty or null and is then sent as "", so the key is still present.
        params.put("code", valueOf(code));
        return signed(params);
    }

    public static HashMap<String, String> buildOneClickLoginParams(String token) {
        HashMap<String, String> params = common("loginOneClick");
        params.put("token", valueOf(token));
        return signed(params);
    }

    /**
     * Sends the third-party id and token that the authorization step stored; thirdType is
     * "weixin" or "weibo".
     */
    public static HashMap<String, String> buildLoginThirdParams(Context context, String thirdType) {
        UserCenterEntity entity = new UserCenterEntity();
        HashMap<String, String> params = common("loginThird");
        // Only "weixin" and "weibo" are accepted, and only WeChat adds a unionId. Stored values
        // are put as read, without valueOf.
        if ("weixin".equals(thirdType)) {
            params.put("thirdType", entity.getWxType(context));
            params.put("thirdId", entity.getWxUserId(context));
            params.put("unionId", entity.getWxUnionId(context));
            params.put("thirdToken", entity.getWxAccessToken(context));
        } else if ("weibo".equals(thirdType)) {
            params.put("thirdType", entity.getWeiboType(context));
            params.put("thirdId", entity.getWeiboUserId(context));
            params.put("thirdToken", entity.getWeiboAccessToken(context));
        } else {
            // Any other type, including null, returns null instead of a map, so callers must check
            // the result before sending it.
            return null;
        }
        return signed(params);
    }

    /**
     * Registers (binds) a phone number to the third-party account that the login reported as new;
     * thirdType is "weixin" or "weibo", and the account is the one the authorization step stored.
     */
    public static HashMap<String, String> buildRegisterParams(Context context, String phone, String thirdType,
                                                              String captcha, String scene, String successCode) {
        UserCenterEntity entity = new UserCenterEntity();
        // Any thirdType other than "weixin", including null, takes the stored Weibo account, and
        // no unionId is sent for either type.
        boolean weixin = "weixin".equals(thirdType);
        HashMap<String, String> params = common("registerThird");
        params.put("phone", valueOf(phone));
        params.put("thirdType", weixin ? entity.getWxType(context) : entity.getWeiboType(context));
        params.put("thirdId", weixin ? entity.getWxUserId(context) : entity.getWeiboUserId(context));
        params.put("thirdToken", weixin ? entity.getWxAccessToken(context) : entity.getWeiboAccessToken(context));
        params.put("code", valueOf(captcha));
        params.put("scene", valueOf(scene));
        // successCode is sent as given, or as "" when null or empty.
        params.put("successCode", valueOf(successCode));
        return signed(params);
    }

    public static HashMap<String, String> buildUploadUnionIdParams(String openId, String unionId) {
        HashMap<String, String> params = common("uploadUnionId");
        params.put("openId", valueOf(openId));
        params.put("unionId", valueOf(unionId));
        return signed(params);
    }

    public static HashMap<String, String> buildUpdateNicknameParams(String nickname) {
        HashMap<String, String> params = common("updateNickname");
        params.put("nickname", valueOf(nickname));
        return signed(params);
    }

    /**
     * The new number with its area code and SMS code, and the code that confirmed the old number.
     */
    public static HashMap<String, String> buildUpdateBindPhoneParams(String phone, String areaCode,
                                                                     String code, String originCode) {
        HashMap<String, String> params = common("updateBindPhone");
        params.put("phone", valueOf(phone));
        params.put("areaCode", valueOf(areaCode));
        params.put("code", valueOf(code));
        params.put("originCode", valueOf(originCode));
        return signed(params);
    }

    public static HashMap<String, String> buildBindThirdParams(Context context, String platform) {
        UserCenterEntity entity = new UserCenterEntity();
        HashMap<String, String> params = common("bindThird");
        // The platform string itself is sent as thirdType, while the login and register builders
        // send the stored type.
        params.put("thirdType", valueOf(platform));
        // Example: "weixin" or "2" picks the stored WeChat id, union id and token, while "weibo",
        // null or any other value picks the Weibo id and token.
        if ("weixin".equals(platform) || "2".equals(platform)) {
            params.put("thirdId", entity.getWxUserId(context));
            params.put("unionId", entity.getWxUnionId(context));
            params.put("thirdToken", entity.getWxAccessToken(context));
        } else {
            params.put("thirdId", entity.getWeiboUserId(context));
            params.put("thirdToken", entity.getWeiboAccessToken(context));
        }
        return signed(params);
    }

    public static HashMap<String, String> buildUnbindThirdParams(String platform, String thirdId) {
        HashMap<String, String> params = common("unbindThird");
        // Unlike bindThird, the id comes from the caller, not from the stored account.
        params.put("thirdType", valueOf(platform));
        params.put("thirdId", valueOf(thirdId));
        return signed(params);
    }

    public static HashMap<String, String> buildUploadHeadImgParams() {
        // Only the common entries are signed; the image is not part of this map.
        return signed(common("uploadHeadImg"));
    }

    /**
     * Both callers confirm the new password with the SMS code they checked.
     */
    public static HashMap<String, String> buildForgetLoginPwdParams(String password, String code) {
        HashMap<String, String> params = common("setLoginPwd");
        // The service name is "setLoginPwd", and the SMS code goes under "code".
        params.put("pwd", valueOf(password));
        params.put("code", valueOf(code));
        return signed(params);
    }

    public static HashMap<String, String> buildUpdateLoginPwdParams(String oldPassword, String password) {
        HashMap<String, String> params = common("updateLoginPwd");
        // The old password goes under "oldPwd" and the new one under "pwd".
        params.put("oldPwd", valueOf(oldPassword));
        params.put("pwd", valueOf(password));
        return signed(params);
    }

    public static HashMap<String, String> buildConfirmPwdParams(String oldPassword) {
        HashMap<String, String> params = common("confirmPwd");
        // The old password is sent under the plain "pwd" key, not under "oldPwd" as
        // buildUpdateLoginPwdParams does.
        params.put("pwd", valueOf(oldPassword));
        return signed(params);
    }
}
