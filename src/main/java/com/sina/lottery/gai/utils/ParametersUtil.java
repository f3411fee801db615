/*
 * Builds the string maps of request parameters for the app's HTTP calls: comments and votes, site
 * messages, lottery statistics, feedback, paid-product info, number shrinking and forecast
 * results, plus an Authorization header. Each builder starts a fresh HashMap with the caller,
 * version code and version name. Most then add format=json, a cat1 value naming the server
 * operation, and the call-specific fields. In every builder that signs, sign is put last:
 * ParamSigner.buildSignature signs the map as it stands at that moment, while the comment and vote
 * builders use a fixed digest. Some inputs are turned into "" when empty and others are passed
 * through unchanged, as noted per method.
 */
package com.sina.lottery.gai.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.http.HttpUtil;
import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.utils.TokenUtils;
import com.sina.lottery.base.utils.digest.DigestUtils;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.bitmap.LotteryBallFactory;
import com.sina.lottery.common.entity.GroupBallRedBlueListBean;
import com.sina.lottery.gai.lotto.entity.DanRedAndBlueListBean;
import com.sina.lottery.gai.lotto.entity.DanTuoBean;
import com.sina.lottery.gai.lotto.entity.LottoTypeAndGroupBallList;
import com.sina.lottery.gai.lotto.entity.TuoRedAndBlueBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static builders and no state. Each call returns a new map owned by the caller, but
 * any entry the caller adds after sign is not covered by the ParamSigner signature.
 */
public class ParametersUtil {

    /**
     * The headers of a signed-in request: Authorization with the user's bearer token, empty when
     * no one is signed in.
     */
    public static HashMap<String, String> buildHeader(Context context) {
        HashMap<String, String> headers = new HashMap<>();
        String authorization = HttpUtil.getAuthorization();
        if (!TextUtils.isEmpty(authorization)) {
            headers.put("Authorization", authorization);
        }
        return headers;
    }
    /**
     * Here the sign is a digest of the fixed string "android_" + BaseApplication.versionCode + "_PAO" only.
     * It does not cover the other entries, so it is the same for every comment sent. Null or empty
     * inputs become "", so every key is always present.
     */
    public static HashMap<String, String> buildCommentParameters(String accessToken, String com,
                                                                 String newsId, String content) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);
        parameters.put("channel", TextUtils.isEmpty(com) ? "" : com);
        parameters.put("newsid", TextUtils.isEmpty(newsId) ? "" : newsId);
        parameters.put("content", TextUtils.isEmpty(content) ? "" : content);
        parameters.put("access_token", TextUtils.isEmpty(accessToken) ? "" : accessToken);
        String source = "android" + "_" + BaseApplication.versionCode + "_PAO";
        String sign = DigestUtils.digest(source);
        parameters.put("sign", sign);
        return parameters;
    }


    /**
     * Same entries and fixed sign as the four-argument overload, plus parent only when it is
     * non-empty. An empty parent leaves the key out rather than sending "", unlike the other
     * fields.
     */
    public static HashMap<String, String> buildCommentParameters(String accessToken, String com,
                                                                 String newsId, String content, String parent) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);
        parameters.put("channel", TextUtils.isEmpty(com) ? "" : com);
        parameters.put("newsid", TextUtils.isEmpty(newsId) ? "" : newsId);
        parameters.put("content", TextUtils.isEmpty(content) ? "" : content);
        parameters.put("access_token", TextUtils.isEmpty(accessToken) ? "" : accessToken);
        if (!TextUtils.isEmpty(parent)) {
            parameters.put("parent", parent);
        }
        String source = "android" + "_" + BaseApplication.versionCode + "_PAO";
        String sign = DigestUtils.digest(source);
        parameters.put("sign", sign);
        return parameters;
    }


    /**
     * The type argument is sent under the key "parent", as "" when empty. There is no content key,
     * and the sign is the same fixed digest used for comments.
     */
    public static HashMap<String, String> buildVoteParameters(String accessToken, String com,
                                                              String newsId, String type) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);
        parameters.put("channel", TextUtils.isEmpty(com) ? "" : com);
        parameters.put("newsid", TextUtils.isEmpty(newsId) ? "" : newsId);
        parameters.put("access_token", TextUtils.isEmpty(accessToken) ? "" : accessToken);
        parameters.put("parent", TextUtils.isEmpty(type) ? "" : type);
        String source = "android" + "_" + BaseApplication.versionCode + "_PAO";
        String sign = DigestUtils.digest(source);
        parameters.put("sign", sign);
        return parameters;
    }

    /**
     * msgId is put unchanged, without the empty-to-"" step of the comment builders. It goes in
     * before sign, so the signature covers it.
     */
    public static HashMap<String, String> buildDeleteMessage(String msgId) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);
        parameters.put("format", "json");
        parameters.put("cat1","siteMsgDeleteMsg");
        parameters.put("msgId", msgId);
        // Must stay the last put: buildSignature reads the map at this moment, so any key added
        // later would be sent unsigned.
        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    /**
     * Same shape as buildDeleteMessage; only cat1 differs (siteMsgReadMsg), and msgId is again
     * passed through unchanged.
     */
    public static HashMap<String, String> buildMarkReadChannel(String msgId) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);
        parameters.put("format", "json");
        parameters.put("cat1", "siteMsgReadMsg");
        parameters.put("msgId", msgId);
        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    /**
     * Targets a whole channel: the id goes under channelId instead of msgId, with cat1
     * siteMsgDeleteChannelMsg.
     */
    public static HashMap<String, String> buildDeleteChannelParameter(String channel) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);
        parameters.put("format", "json");
        parameters.put("cat1", "siteMsgDeleteChannelMsg");
        parameters.put("channelId", channel);
        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    public static HashMap<String, String> buildHistoryFollow(boolean isDlt) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);
        parameters.put("format", "json");
        parameters.put("cat1", "historyGs");
        // lottoType is whatever client code LotteryUrls returns for the flag, so callers choose
        // the lottery only through isDlt.
        String ssOrDlt = LotteryUrls.clientCode(isDlt);
        parameters.put("lottoType", ssOrDlt);
        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    public static HashMap<String, String> buildUploadAppInfo() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);
        parameters.put("format", "json");
        parameters.put("cat1", "uploadAppInfo");
        // fromChnl carries the channel reported by AppInfo and is signed along with the rest.
        String channel = AppInfo.getChannel();
        parameters.put("fromChnl", channel);
        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    public static HashMap<String, String> buildNumberHistoryOpen(String method, List<GroupBallRedBlueListBean> xhInfos) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);
        parameters.put("format", "json");
        parameters.put("cat1", "historyOpenStats");
        // GsonUtils turns the list into one JSON string so it fits a string-only map, and that
        // JSON text is what gets signed. lottoType is the method argument as given.
        parameters.put("xhInfos", com.blankj.utilcode.util.GsonUtils.toJson(xhInfos));
        parameters.put("lottoType", method);
        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    /**
     * Sends a manual SSQ pick for cat1 ssqManAdd: the issue number, the red and blue counts, and
     * the special-ball filters.
     */
    public static HashMap<String, String> buildOpenNumberParameters(String periodNumber,
                                                                    String redBall,
                                                                    String blueBall,
                                                                    HashMap<String, String> specialBalls) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);
        parameters.put("format", "json");
        parameters.put("cat1", "ssqManAdd");
        // Null and empty inputs become "", so issueNo, redCount and blueCount are always present.
        periodNumber = TextUtils.isEmpty(periodNumber) ? "" : periodNumber;
        parameters.put("issueNo", periodNumber);
        redBall = TextUtils.isEmpty(redBall) ? "" : redBall;
        parameters.put("redCount", redBall);
        blueBall = TextUtils.isEmpty(blueBall) ? "" : blueBall;
        parameters.put("blueCount", blueBall);
        // A non-null map is copied as it is, so keys it lacks are not sent: specialBalls
        // {"sqb":"2"} yields sqb=2 and no job, dxb, hzfw or lhs. Because putAll runs after the
        // fixed entries, a key such as issueNo inside specialBalls replaces the earlier value.
        // Only a null map gets all five filters set to "0".
        if (specialBalls != null) {
            parameters.putAll(specialBalls);
        } else {
            parameters.put("sqb", "0");
            parameters.put("job", "0");
            parameters.put("dxb", "0");
            parameters.put("hzfw", "0");
            parameters.put("lhs", "0");
        }
        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    public static HashMap<String, String> buildLottoPicCheck(String timestamp) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);
        parameters.put("format", "json");
        parameters.put("cat1","ticketCheckPrize");
        parameters.put("timestamp", timestamp);
        // The same timestamp is sent as given and is also turned into token by
        // TokenUtils.makeSignature. Both are in the map before sign is computed.
        String token = TokenUtils.makeSignature(timestamp);
        parameters.put("token", token);
        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    public static HashMap<String, String> buildUploadFeedbackImage(String type) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);
        parameters.put("format", "json");
        parameters.put("cat1", "uploadImg");
        // A null or empty type falls back to "feedback".
        type = TextUtils.isEmpty(type) ? "feedback" : type;
        parameters.put("type", type); //意见反馈
        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    public static HashMap<String, String> buildSubmitFeedback(String encode, String suggestion) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);
        parameters.put("format", "json");
        parameters.put("cat1", "feedback");
        parameters.put("content", suggestion);
        parameters.put("imgs", encode);
        // Values are joined with no separator: release 13 gives "Android13", and device_model
        // likewise runs manufacturer and device name together. content and imgs are passed through
        // unchanged.
        parameters.put("os_version", "Android" + Build.VERSION.RELEASE);
        parameters.put("device_model", Build.MANUFACTURER + Build.DEVICE);
        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    /**
     * Product-info request for payIndex. This builder and the next two differ only in pdtType
     * (ssqpack, ssqauto, ssqds), and each sends an empty issueNo as "".
     */
    public static HashMap<String, String> buildAllCommoditiesParameters(String issueNo) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);

        parameters.put("format", "json");
        parameters.put("cat1", "payIndex");
        parameters.put("actionType", "pdtInfo");
        parameters.put("pdtType", "ssqpack");
        issueNo = TextUtils.isEmpty(issueNo) ? "" : issueNo;
        parameters.put("issueNo", issueNo);

        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    public static HashMap<String, String> buildBigDataCommoditiesParameters(String issueNo) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);

        parameters.put("format", "json");
        parameters.put("cat1", "payIndex");
        parameters.put("actionType", "pdtInfo");
        parameters.put("pdtType", "ssqauto");
        issueNo = TextUtils.isEmpty(issueNo) ? "" : issueNo;
        parameters.put("issueNo", issueNo);

        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    public static HashMap<String, String> buildExcludeRetainCommoditiesParameters(String issueNo) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);

        parameters.put("format", "json");
        parameters.put("cat1", "payIndex");
        parameters.put("actionType", "pdtInfo");
        parameters.put("pdtType", "ssqds");
        issueNo = TextUtils.isEmpty(issueNo) ? "" : issueNo;
        parameters.put("issueNo", issueNo);

        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    /**
     * Same product request with pdtType ssqexp. issue becomes "" when empty, but forecastId goes
     * under id unchanged.
     */
    public static HashMap<String, String> buildProfessorForecastParameters(String issue,String forecastId) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);

        parameters.put("format", "json");
        parameters.put("cat1", "payIndex");
        parameters.put("actionType", "pdtInfo");
        parameters.put("pdtType", "ssqexp");
        issue = TextUtils.isEmpty(issue) ? "" : issue;
        parameters.put("issueNo", issue);
        parameters.put("id", forecastId);

        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    /**
     * Combines the product request (pdtType ssqman) with the same red, blue and special-ball
     * handling as buildOpenNumberParameters. That includes overwriting by specialBalls keys and
     * the five "0" defaults for a null map.
     */
    public static HashMap<String, String> buildDiyCommoditiesParameters(
            String issue,String redCount,String blueCount,HashMap<String, String> specialBalls) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);

        parameters.put("format", "json");
        parameters.put("cat1", "payIndex");
        parameters.put("actionType", "pdtInfo");
        parameters.put("pdtType", "ssqman");
        issue = TextUtils.isEmpty(issue) ? "" : issue;
        parameters.put("issueNo", issue);
        redCount = TextUtils.isEmpty(redCount) ? "" : redCount;
        parameters.put("redCount", redCount);
        blueCount = TextUtils.isEmpty(blueCount) ? "" : blueCount;
        parameters.put("blueCount", blueCount);
        if (specialBalls != null) {
            parameters.putAll(specialBalls);
        } else {
            parameters.put("sqb", "0");
            parameters.put("job", "0");
            parameters.put("dxb", "0");
            parameters.put("hzfw", "0");
            parameters.put("lhs", "0");
        }

        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }

    public static HashMap<String, String> buildShrinkNumber(LottoTypeAndGroupBallList mLottoTypeAndGroupBallList, Map mMap) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);

        parameters.put("format", "json");
        parameters.put("cat1", "ssFilter");
        parameters.put("lottoType", LotteryUrls.clientCode(mLottoTypeAndGroupBallList.isSSQ()));
        // xhType is "1" for a FuShi ticket and "2" otherwise, matching the two branches below.
        String xhType = mLottoTypeAndGroupBallList.isFuShi() ? "1" : "2";
        parameters.put("xhType", xhType);
        // LotteryBallFactory joins each ball list into one string, which is sent only when the
        // list is non-null and non-empty. An empty list leaves its key out rather than sending "".
        if (mLottoTypeAndGroupBallList.isFuShi()) {
            List<String> reds = mLottoTypeAndGroupBallList.getFuShiBean().getRed();
            if (reds != null && !reds.isEmpty()) {
                String redStr = LotteryBallFactory.INSTANCE.join(reds);
                parameters.put("reds", redStr);
            }

            List<String> blues = mLottoTypeAndGroupBallList.getFuShiBean().getBlue();
            if (blues != null && !blues.isEmpty()) {
                String blueStr = LotteryBallFactory.INSTANCE.join(blues);
                parameters.put("blues", blueStr);
            }
        } else { //胆拖
            // The DanTuo bean and its dan and tuo parts are dereferenced without checks, so all
            // three must be non-null in this branch.
            DanTuoBean danTuoBean = mLottoTypeAndGroupBallList.getDanTuoBean();
            DanRedAndBlueListBean danBean = danTuoBean.getDan();
            List<String> danReds = danBean.getRed();
            List<String> danBlues = danBean.getBlue();
            TuoRedAndBlueBean tuoBean = danTuoBean.getTuo();
            List<String> tuoReds = tuoBean.getRed();
            List<String> tuoBlues = tuoBean.getBlue();

            // Dan reds go under qqdms, and tuo reds go under reds.
            if (danReds != null && !danReds.isEmpty()) {
                String danRedStr = LotteryBallFactory.INSTANCE.join(danReds);
                parameters.put("qqdms", danRedStr);
            }

            if (tuoReds != null && !tuoReds.isEmpty()) {
                String tuoRedStr = LotteryBallFactory.INSTANCE.join(tuoReds);
                parameters.put("reds", tuoRedStr);
            }

            // For SSQ only the dan blues are sent, under blues, and tuo blues are never read.
            // Otherwise dan blues go under hqdms and tuo blues under blues, so blues holds a
            // different part of the ticket depending on the lottery.
            if (mLottoTypeAndGroupBallList.isSSQ()) {
                if (danBlues != null && !danBlues.isEmpty()) {
                    String blueStr = LotteryBallFactory.INSTANCE.join(danBlues);
                    parameters.put("blues", blueStr);
                }
            } else {
                if (danBlues != null && !danBlues.isEmpty()) {
                    String danBlueStr = LotteryBallFactory.INSTANCE.join(danBlues);
                    parameters.put("hqdms", danBlueStr);
                }
                if (tuoBlues != null && !tuoBlues.isEmpty()) {
                    String tuoBlueStr = LotteryBallFactory.INSTANCE.join(tuoBlues);
                    parameters.put("blues", tuoBlueStr);
                }
            }
        }
        // mMap is added after all ball keys, so an mMap entry named reds, blues, xhType or
        // lottoType replaces the computed value. It is placed before sign so those entries are
        // signed too.
        parameters.putAll(mMap);

        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }


    //预测结果
    public static HashMap<String, String> bulidNumberGameForecastResult(String lotteryId,String issue,String forecastId) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("__caller__", "android");
        parameters.put("__verno__", BaseApplication.versionCode);
        parameters.put("__version__", BaseApplication.versionName);

        parameters.put("format", "json");
        parameters.put("cat1", "numberGameForecastResult");
        // lotteryType is fixed to "1", and the lotteryId argument goes under forecastType. None of
        // the three arguments is normalized, so each value is put as passed, null included.
        parameters.put("lotteryType", "1");
        parameters.put("forecastType", lotteryId);
        parameters.put("issueNo", issue);
        parameters.put("id", forecastId);

        parameters.put("sign", ParamSigner.buildSignature(parameters));
        return parameters;
    }
}
