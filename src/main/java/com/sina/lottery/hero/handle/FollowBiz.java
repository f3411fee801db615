/*
 * Sends follow, unfollow and followed-status requests for heroes as POSTs to the gateway entry
 * URL, and turns the server's status code into callbacks. Each request method tags its request
 * with an id: 1 for the status list, 2 for follow and 3 for unfollow. requestSuccess and
 * requestFailed switch on that id to pick which of the two callback interfaces to notify and which
 * follow flag to pass. Callers register FollowCallback and ListCallback through the setters before
 * sending requests; a callback left null means that result is dropped.
 */
package com.sina.lottery.hero.handle;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.hero.navigation.HeroRequestParams;

import java.util.List;

public class FollowBiz extends CommonBiz {

    private Context context;
    private RequestHelper httpHelper;
    private FollowCallback followCallback;
    private ListCallback listCallback;

    public FollowBiz(Context context) {
        super(context);
        this.context = context;
        // httpHelper stays null when context is null; cancelTask checks for that case.
        if (context != null) {
            httpHelper = new RequestHelper(this);
        }
    }

    /**
     * 关注
     */
    public void follow(String orecastId) {
        // Request id 2 marks a follow; makeFollowParams(true, ...) builds the subscribe
        // parameters, and the same builder with false serves unfollow under id 3.
        httpHelper.newRequest().setUrl(LotteryUrls.gatewayEntry)
                .setMethod(HttpMethod.POST)
                .setParams(HeroRequestParams.makeFollowParams(true, orecastId))
                .setRequestId(2).build().execute();
    }

    /**
     * 已关注英雄id列表
     */
    public void fetchFollowedIds(String forecastIds) {
        // A null or empty id string sends nothing and fires neither ListCallback method, so the
        // caller gets no reply at all.
        if (TextUtils.isEmpty(forecastIds)) {
            return;
        }
        httpHelper.newRequest().setUrl(LotteryUrls.gatewayEntry)
                .setMethod(HttpMethod.POST)
                .setParams(HeroRequestParams.makeFollowStatusParams(forecastIds))
                .setRequestId(1).build().execute();
    }

    public void setFollowCallback(FollowCallback callback) {
        this.followCallback = callback;
    }

    public void setListCallback(ListCallback callback) {
        this.listCallback = callback;
    }

    /**
     * 取消关注
     */
    public void unfollow(String orecastId) {
        httpHelper.newRequest().setUrl(LotteryUrls.gatewayEntry)
                .setMethod(HttpMethod.POST)
                .setParams(HeroRequestParams.makeFollowParams(false, orecastId))
                .setRequestId(3).build().execute();
    }

    @Override
    public void cancelTask() {
        // Base cleanup runs first, then this class's own helper is cancelled, since it is a
        // separate RequestHelper built in the constructor.
        super.cancelTask();
        if (httpHelper != null) {
            httpHelper.cancel();
        }
    }

    @Override
    public void requestFailed(int id, LoadResult loadResult, String data) {
        super.requestFailed(id, loadResult, data);

        // Every failed request maps to a failure callback: id 1 goes to the list listener, and ids
        // 2 and 3 go to the follow listener with true for follow and false for unfollow.
        switch (id) {
            case 1:
                //已关注英雄获取失败
                if (listCallback != null) {
                    listCallback.onListFailed();
                }
                break;
            case 2:
                if (followCallback != null) {
                    followCallback.onFollowFailed(true);
                }
                break;
            case 3:
                if (followCallback != null) {
                    followCallback.onFollowFailed(false);
                }
                break;
        }
    }

    @Override
    public void requestSuccess(int id, String data) {
        super.requestSuccess(id, data);
        switch (id) {
            case 1:
                // The list is parsed before the status is read and is passed on without a null
                // check when the code is 0, so the listener may receive null or an empty list.
                List<String> followedIds = ParseObj.getList(data, String.class);
                ResultEntity.StatusBean status = ParseObj.getStatus(data);
                if (status != null && status.getCode() == 0) {
                    if (listCallback != null) {
                        listCallback.onListLoaded(followedIds);
                    }
                } else {
                    if (listCallback != null) {
                        listCallback.onListFailed();
                    }
                }
                break;
            case 2:
                status = ParseObj.getStatus(data);
                // A missing status counts as a failed follow.
                if (status == null) {
                    if (followCallback != null) {
                        followCallback.onFollowFailed(true);
                    }
                    return;
                }
                if (status.getCode() == 0) {
                    if (followCallback != null) {
                        followCallback.onFollowSuccess(true);
                    }
                } else {
                    // Code 18001 is not reported as a failure: the server's own message is shown
                    // instead, and neither onFollowSuccess nor onFollowFailed fires.
                    if (status.getCode() == 18001) {
                        if (followCallback != null) {
                            followCallback.showMessage(status.getMsg());
                        }
                    } else {
                        if (followCallback != null) {
                            followCallback.onFollowFailed(true);
                        }
                    }
                }
                break;
            case 3:
                status = ParseObj.getStatus(data);
                // Unfollow has no special code; any missing or non-zero status is a failure with
                // flag false.
                if (status != null && status.getCode() == 0) {
                    if (followCallback != null) {
                        followCallback.onFollowSuccess(false);
                    }
                } else {
                    if (followCallback != null) {
                        followCallback.onFollowFailed(false);
                    }
                }
                break;
        }
    }

    /**
     * subscribeHero is true for a follow result and false for an unfollow result.
     */
    public interface FollowCallback {
        void onFollowSuccess(boolean subscribeHero);

        void onFollowFailed(boolean subscribeHero);

        void showMessage(String message);
    }

    public interface ListCallback {
        void onListLoaded(List<String> ids);

        void onListFailed();
    }


}
