/*
 * Fetches the market list over HTTP and turns each outcome into a MarketListCallback call.
 * requestMarketList starts a GET through a RequestHelper built with this object, so results come
 * back to requestSuccess or requestFailed, which both call the CommonBiz version first. A
 * successful body is parsed into a MarketListEntity, its timestamp is saved through the user
 * center, and then onSuccess runs. Failures and null bodies lead to onError. cancelTask stops both
 * the base task and this helper's request.
 */
package com.sina.lottery.gai.shop.handle;

import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.config.Constants;
import com.sina.lottery.gai.shop.entity.MarketListEntity;
import com.sina.lottery.user.entity.UserCenterEntity;

public class MarketListBiz extends CommonBiz {

    /**
     * Created once in the constructor and used only to save the last market view time.
     */
    private final UserCenterEntity userCenter;
    private Context context;

    private MarketListCallback callback;

    /**
     * 网络请求
     */
    private RequestHelper request = new RequestHelper(this);

    public MarketListBiz(Context context, MarketListCallback callback) {
        super(context);
        this.callback = callback;
        userCenter = new UserCenterEntity();
        this.context = context;
    }

    /**
     * 市场列表
     */
    public void requestMarketList() {
        // Each call starts a new request on the same helper with no request id, so requestCode is
        // not used to tell responses apart.
        request.newRequest().setUrl(Constants.ApiUrls.MARKET_LIST_URL)
                .setMethod(HttpMethod.GET)
                .build()
                .execute();
    }


    @Override
    public void cancelTask() {
        super.cancelTask();
        // Also cancels the helper that requestMarketList uses.
        request.cancel();
    }

    @Override
    public void requestFailed(int requestCode, LoadResult errorType, String originResult) {
        super.requestFailed(requestCode, errorType, originResult);
        if (callback != null)
            callback.onError();
    }

    /**
     * A null body is reported as an error. The response timestamp is stored as the user's last
     * market view time before the callback runs; if the timestamp is null or not numeric it is not
     * stored, and the callback still runs.
     */
    @Override
    public void requestSuccess(int requestCode, String result) {
        super.requestSuccess(requestCode, result);
        if (result == null) {
            if (callback != null)
                callback.onError();
            return;
        }
        // Parsing may yield null, and the presenter shows its error view for a null entity.
        MarketListEntity marketListEntity = ParseObj.getObj(result, MarketListEntity.class);
        String timestamp=  ParseObj.getTimestamp(result);
        try {
            // Long.parseLong throws NumberFormatException for a null string as well, so one catch
            // covers both the missing and the non-numeric case.
            userCenter.setUserSeeMarketTimeS(context,Long.parseLong(timestamp));
        } catch (NumberFormatException ignored) {
        }


        if (callback != null)
            callback.onSuccess(marketListEntity);
    }


}
