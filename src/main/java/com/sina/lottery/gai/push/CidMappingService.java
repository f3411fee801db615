/*
 * Reports the pairing of the logged-in member and the push client id to the gateway, and remembers
 * the last pair the server accepted so that the same pair is not sent twice. createCidMapping
 * compares the current "memberId-cid" string with the value stored under
 * GTPushService.MemberIdAndCID. Only on a mismatch does it send a signed POST. The stored value is
 * replaced only when the response's status code is 0, so a failed or unparsable response leaves
 * the old value and the next call sends again.
 */
package com.sina.lottery.gai.push;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.base.utils.info.DeviceInfo;
import com.sina.lottery.common.api.LotteryUrls;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CidMappingService {
    private static CidMappingService instance;

    private CidMappingService() {
    }

    /**
     * Lazy singleton. The lock covers both the null check and the creation, so concurrent first
     * calls share one instance.
     */
    public static CidMappingService getInstance() {
        synchronized (CidMappingService.class) {
            if (instance == null) {
                instance = new CidMappingService();
            }
        }
        return instance;
    }

    /**
     * Builds the pairing key, e.g. member id 42 and client id "abc" give "42-abc".
     */
    private String getMemberIdAndCidStr(String CID) {
        return RouterUtils.getUserService().getMemberId() + "-" + CID;
    }

    public void createCidMapping(Context context, String cid) {
        String str = getMemberIdAndCidStr(cid);
        String memberIdAndCid = (String) MmkvUtils.getValue(context, GTPushService.MemberIdAndCID, "");
        // An equal stored value means the server already accepted this exact member and client id
        // pair.
        if (TextUtils.equals(str, memberIdAndCid)) {
            LogUtils2.debug(GTPushService.TAG, "两次 cid And memberId 一致，忽略:" + str);
            return;
        } else {
            LogUtils2.debug(GTPushService.TAG, "两次 cid And memberId 不一致，上报:" + str);
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("__caller__", "android");
        param.put("__verno__", BaseApplication.versionCode);
        param.put("__version__", BaseApplication.versionName);
        param.put("format", "json");
        param.put("cat1", "gtCidMapping");
        param.put("clientId", "" + cid);
        param.put("deviceId", DeviceInfo.getDeviceId2());
        param.put("deviceToken", DeviceInfo.getDeviceUniqueId());
        // The signature is computed over the map as filled so far, so it covers every parameter
        // above but not itself.
        param.put("sign", ParamSigner.buildSignature(param));
        new RequestHelper(new BizCallback() {
            @Override
            public void resultDataSuccess(int id, String strJson) {
                LogUtils2.debug("cidMapping", strJson);
                if (strJson == null) {
                    return;
                }
                try {
                    String extDataStr = ParseObj.getResultString(strJson);
                    if (extDataStr == null) {
                        return;
                    }
                    // The "status" member is itself a JSON string, so it is parsed a second time
                    // to read the numeric code.
                    String status = new JSONObject(extDataStr).optString("status");
                    if (!TextUtils.isEmpty(status)) {
                        int code = new JSONObject(status).optInt("code");// 0为成功
                        if (code == 0) {
                            // The key is rebuilt from the member id at response time instead of
                            // reusing str.
                            MmkvUtils.put(context, GTPushService.MemberIdAndCID, getMemberIdAndCidStr(cid));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void resultDataMistake(int id, LoadResult loadResult, String errorMessage) {
            }
        }).newRequest().setUrl(LotteryUrls.gatewayEntry).setMethod(HttpMethod.POST).setParams(param).build().execute();

    }
}
