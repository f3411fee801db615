/*
 * Builds the request parameter maps for the app's API calls, one static method per call. Each
 * method starts a new HashMap with the same client fields (caller, version code and name, json
 * format). It then sets cat1 to the call's name, adds that call's own arguments, and puts a sign
 * computed from the map as the last step. The methods share no state, and each call returns a new
 * map to its caller. Boolean flags either choose between two cat1 names or become short string
 * codes.
 */
package com.sina.lottery.common.bitmap;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.common.entity.PdtAndPriceBean;

import java.util.HashMap;
import java.util.List;

/**
 * 描述: 所有接口参数
 */

public class ApiParams {

    /**
     * Content is optional: a null or empty string leaves the content key out, while star and
     * triggerType are put as given. The version code becomes a string by concatenation with "", so
     * 42 becomes "42".
     */
    public static HashMap<String, String> buildUserScoreParams(String triggerType, String star, String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("__caller__", "android");
        params.put("__verno__", "" + AppInfo.getVersionCode());
        params.put("__version__", AppInfo.getVersionName());
        params.put("format", "json");
        params.put("cat1", "userscore");
        params.put("triggerType", triggerType);
        params.put("fromChnl", AppInfo.getChannel());
        params.put("isPop", "1");
        params.put("star", star);
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        // sign is put after every other key so that buildSignature receives all of them; a key put
        // after this line would not be among the entries passed in.
        params.put("sign", ParamSigner.buildSignature(params));
        return params;
    }

    /**
     * isFollow maps to type "1" for follow and "-1" for unfollow, and isFootball picks the
     * football or basketball cat1. For example, (false, null, true) gives cat1
     * footballMatchMemberFollow, type "-1" and matchId "".
     */
    public static HashMap<String, String> buildMatchFollowParams(boolean isFollow, String matchId, boolean isFootball) {
        HashMap<String, String> params = new HashMap<>();
        params.put("__caller__", "android");
        params.put("__verno__", "" + AppInfo.getVersionCode());
        params.put("__version__", AppInfo.getVersionName());
        params.put("format", "json");
        if (isFootball) {
            params.put("cat1", "footballMatchMemberFollow");
        } else {
            params.put("cat1", "basketballMatchMemberFollow");
        }
        params.put("type", isFollow ? "1" : "-1");
        // A null or empty matchId is sent as an empty string, so the matchId key is always
        // present.
        params.put("matchId", TextUtils.isEmpty(matchId) ? "" : matchId);
        params.put("sign", ParamSigner.buildSignature(params));
        return params;
    }

    /**
     * matchIds is a single string passed through unchanged, with null or empty replaced by "".
     */
    public static HashMap<String, String> buildMatchFollowStatusParams(String matchIds, boolean isFootball) {
        HashMap<String, String> params = new HashMap<>();
        params.put("__caller__", "android");
        params.put("__verno__", "" + AppInfo.getVersionCode());
        params.put("__version__", AppInfo.getVersionName());
        params.put("format", "json");
        if (isFootball) {
            params.put("cat1", "footballMatchMemberFollowStatus");
        } else {
            params.put("cat1", "basketballMatchMemberFollowStatus");
        }
        params.put("matchIds", TextUtils.isEmpty(matchIds) ? "" : matchIds);
        params.put("sign", ParamSigner.buildSignature(params));
        return params;
    }

    /**
     * The matchIds argument is sent under the expertIds key, with null or empty replaced by an
     * empty string.
     */
    public static HashMap<String, String> buildLottoExpertFollowStatusParams(String matchIds) {
        HashMap<String, String> params = new HashMap<>();
        params.put("__caller__", "android");
        params.put("__verno__", "" + AppInfo.getVersionCode());
        params.put("__version__", AppInfo.getVersionName());
        params.put("format", "json");
        params.put("cat1", "lottoExpertFollowStatus");
        params.put("expertIds", TextUtils.isEmpty(matchIds) ? "" : matchIds);
        params.put("sign", ParamSigner.buildSignature(params));
        return params;
    }

    /**
     * Uses the same follow and unfollow codes as buildMatchFollowParams, "1" and "-1". Here the id
     * goes under followId, and isLotto picks lottoExpertMemberFollow over expertMemberFollow.
     */
    public static HashMap<String, String> buildExpertFollowParams(boolean isFollow, String expertId, boolean isLotto) {
        HashMap<String, String> params = new HashMap<>();
        params.put("__caller__", "android");
        params.put("__verno__", "" + AppInfo.getVersionCode());
        params.put("__version__", AppInfo.getVersionName());
        params.put("format", "json");
        if (isLotto) {
            params.put("cat1", "lottoExpertMemberFollow");
        } else {
            params.put("cat1", "expertMemberFollow");
        }
        params.put("type", isFollow ? "1" : "-1");
        params.put("followId", TextUtils.isEmpty(expertId) ? "" : expertId);
        params.put("sign", ParamSigner.buildSignature(params));
        return params;
    }

    /**
     * Unlike the follow builders, type here is "1" or "0", and expertId is put as given with no
     * empty-string fallback.
     */
    public static HashMap<String, String> buildExpertSubscribePushParams(boolean isLotto, boolean type, String expertId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("__caller__", "android");
        params.put("__verno__", "" + AppInfo.getVersionCode());
        params.put("__version__", AppInfo.getVersionName());
        params.put("format", "json");
        if (isLotto) {
            params.put("cat1", "lottoExpertMemberSubscribePush");
        } else {
            params.put("cat1", "expertMemberSubscribePush");
        }
        params.put("type", type ? "1" : "0");
        params.put("subscribePushExpertId", expertId);
        params.put("sign", ParamSigner.buildSignature(params));
        return params;
    }

    /**
     * ids goes into expertIds as given, and isLotto chooses between the lotto status cat1 and the
     * plain status cat1.
     */
    public static HashMap<String, String> buildExpertSubscribePushStatusParams(boolean isLotto, String ids) {
        HashMap<String, String> params = new HashMap<>();
        params.put("__caller__", "android");
        params.put("__verno__", "" + AppInfo.getVersionCode());
        params.put("__version__", AppInfo.getVersionName());
        params.put("format", "json");
        if (isLotto) {
            params.put("cat1", "lottoExpertSubscribePushStatus");
        } else {
            params.put("cat1", "expertSubscribePushStatus");
        }
        params.put("expertIds", ids);
        params.put("sign", ParamSigner.buildSignature(params));
        return params;
    }

    /**
     * GsonUtils turns the product list into one JSON string under productsInfo, so the whole list
     * is sent as a single parameter.
     */
    public static HashMap<String, String> buildCouponPricesParams(List<PdtAndPriceBean> priceBeans) {
        HashMap<String, String> params = new HashMap<>();
        params.put("__caller__", "android");
        params.put("__verno__", "" + AppInfo.getVersionCode());
        params.put("__version__", AppInfo.getVersionName());
        params.put("format", "json");
        params.put("cat1", "couponPrices");
        params.put("productsInfo", GsonUtils.toJson(priceBeans));
        params.put("sign", ParamSigner.buildSignature(params));
        return params;
    }

    /**
     * x and y are sent as decimal strings, so x = 120 gives "120"; key goes under captchaKey as
     * given.
     */
    public static HashMap<String, String> buildCaptchaCheckParams(String key, int x, int y) {
        HashMap<String, String> params = new HashMap<>();
        params.put("__caller__", "android");
        params.put("__verno__", "" + AppInfo.getVersionCode());
        params.put("__version__", AppInfo.getVersionName());
        params.put("format", "json");
        params.put("cat1", "slideCaptchaCheck");
        params.put("captchaKey", key);
        params.put("x", x + "");
        params.put("y", y + "");
        params.put("sign", ParamSigner.buildSignature(params));
        return params;
    }

}
