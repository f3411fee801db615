/*
 * Requests forecast data for one match over GET and passes the outcome to a
 * ForecastResultListener. loadForecast picks the football or basketball category, signs the
 * parameters and sends the request through the inherited requestHelper. The CommonBiz callbacks
 * then arrive in requestSuccess, requestFailed or jwtInvalidate. A non-empty parsed list goes to
 * the listener and is then scanned by reportPurchaseStatus, which sends a tracking event about
 * whether anything can be bought. An empty body or empty list counts as a failure.
 */
package com.sina.lottery.match.handle;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.match.config.MatchUrlConfig;
import com.sina.lottery.match.entity.ForecastDataEntity1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchForecastBiz extends CommonBiz {

    private ForecastResultListener listener;

    public MatchForecastBiz(Context context, ForecastResultListener listener) {
        super(context);
        this.listener = listener;
    }
    /**
     * Sends at most one "is_can_purchase" event. A payStatus of "1", or "2" with hasForecast "0",
     * sends "1" and ends the loop at once. A payStatus of "0", or "2" with any other hasForecast,
     * sets status to 0; that sends "0" after the loop, but only if no purchasable item was found
     * first. Example: items ["0", "2" with hasForecast "0"] set status 0, then send "1" and break,
     * so no "0" event follows.
     */
    private void reportPurchaseStatus(List<ForecastDataEntity1> list){
        // -1 means no item has matched yet; if it stays -1, no event is sent.
        int status=-1;
        for (ForecastDataEntity1 datum:list){
            if(TextUtils.equals(datum.payStatus,"0")){
                status=0;
            }else if(TextUtils.equals(datum.payStatus,"1")){
                status=1;
                if(getContext() != null)
                    EventTracker.onEventWithParam(getContext(), "match_matchlist_matchshow", "is_can_purchase", "1");
                break;
            }else if(TextUtils.equals(datum.payStatus,"2")){
                if(TextUtils.equals(datum.hasForecast,"0")){
                    status=1;
                    if(getContext() != null)
                        EventTracker.onEventWithParam(getContext(), "match_matchlist_matchshow", "is_can_purchase", "1");
                    break;
                }else{
                    status=0;
                }
            }
        }
        if(status==0){
            if(getContext() != null)
                EventTracker.onEventWithParam(getContext(), "match_matchlist_matchshow", "is_can_purchase", "0");
        }
    }

    public void loadForecast(String matchId, String matchType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("__caller__", "android");
        params.put("__verno__", AppInfo.getVersionCode() + "");
        params.put("format", "json");
        params.put("__version__", AppInfo.getVersionName());
        // Any matchType other than "football", including null, selects the basketball category.
        String cat1 = TextUtils.equals("football", matchType)?"footballMatchForecast":"basketballMatchForecast";
        params.put("cat1", cat1);
        params.put("matchId", matchId);
        // 生成signature
        String signObj = ParamSigner.buildSignature(params);
        requestHelper.newRequest().setUrl(String.format(MatchUrlConfig.MatchApiUrls.matchForecastUrl, cat1, matchId, signObj)).setMethod(HttpMethod.GET).build().execute();
    }

    @Override
    public void jwtInvalidate() {
        super.jwtInvalidate();
        // Forwarded after the base handling so the listener can react to the expired token.
        if(listener != null)
            listener.jwtInvalidate();
    }

    @Override
    public void requestFailed(int requestCode, LoadResult loadResult, String resultCode) {
        super.requestFailed(requestCode, loadResult, resultCode);
        LogUtils2.debug("requestFailed", "requestFailed");
        if(listener != null)
            listener.onForecastFailed();
    }

    @Override
    public void requestSuccess(int requestCode, String result) {
        LogUtils2.debug("success", "success");
        super.requestSuccess(requestCode, result);
        if (!TextUtils.isEmpty(result)) {
            List<ForecastDataEntity1> dataEntities = ParseObj.getList(result, ForecastDataEntity1.class);
            if (dataEntities != null && dataEntities.size() > 0) {
                if(listener != null){
                    LogUtils2.debug("success", "getForecastResultListener");
                    listener.onForecastLoaded(dataEntities);
                }
                // Tracking runs after the listener is notified and runs even when no listener is
                // set.
                reportPurchaseStatus(dataEntities);
            }else{
                if(listener != null){
                    listener.onForecastFailed();
                }
            }
        }else {
            if(listener != null)
                listener.onForecastFailed();
        }
    }

    public interface ForecastResultListener {

        void onForecastLoaded(List<ForecastDataEntity1> infoList);

        void onForecastFailed();

        void jwtInvalidate();
    }
}
