/*
 * Follows and unfollows experts or matches, checks an expert's follow status and fetches a list of
 * followed ids, all through one RequestHelper. Each action posts to the gateway with a request id;
 * the status check may instead GET an expert URL. requestSuccess and requestFailed switch on that
 * id to feed one of three optional callbacks set by setter. The secureMode flag changes the expert
 * parameters and the status-check route. Callbacks left unset are skipped, so their responses are
 * dropped.
 */
package com.sina.lottery.common.captcha;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.bitmap.ApiParams;
import com.sina.lottery.common.presenter.CommonBiz;

import java.util.HashMap;
import java.util.List;

public class FollowBiz extends CommonBiz {
    /**
     * Request ids; each pairs a call with its callback in the response handlers.
     */
    private static final int EXPERT_FOLLOW_URL = 0x01;
    private static final int FOLLOW_ADD = 0x02;
    private static final int FOLLOW_CANCEL = 0x03;
    private static final int FOLLOW_LIST = 0x04;
    private Context context;
    private RequestHelper request;
    private MapCallback mapCallback;
    private ActionCallback actionCallback;
    private ListCallback listCallback;
    /**
     * Package-visible and passed into the expert follow builders; set only by the two-argument
     * constructor.
     */
    boolean secureMode = false;

    public FollowBiz(Context context) {
        super(context);
        this.context = context;
        // Without a context no RequestHelper is built, and every request method needs one.
        if (context != null) {
            request = new RequestHelper(this);
        }
    }

    /**
     * Same as the one-argument constructor, but also stores secureMode for expert follow and
     * status requests.
     */
    public FollowBiz(Context context, boolean secureMode) {
        super(context);
        this.secureMode = secureMode;
        this.context = context;
        if (context != null) {
            request = new RequestHelper(this);
        }
    }

    /**
     * 加关注
     */
    public void follow(String key) {
        // The reply lands in FOLLOW_ADD handling, so actionCallback gets onSucceeded(true),
        // onMessage or onFailed(true).
        request.newRequest().setUrl(LotteryUrls.gatewayEntry)
                .setMethod(HttpMethod.POST)
                .setParams(ApiParams.buildExpertFollowParams(true, key, secureMode))
                .setRequestId(FOLLOW_ADD).build().execute();
    }

    /**
     * 加关注
     */
    public void followWithNotify(String mid, boolean notify) {
        // Builds match parameters, not expert ones, and ignores secureMode; shares the FOLLOW_ADD
        // id and handling with follow.
        request.newRequest().setUrl(LotteryUrls.gatewayEntry)
                .setMethod(HttpMethod.POST)
                .setParams(ApiParams.buildMatchFollowParams(true, mid, notify))
                .setRequestId(FOLLOW_ADD).build().execute();
    }

    /**
     * 取消关注
     */
    public void unfollowWithNotify(String mid, boolean notify) {
        // Passes false to the match builder to remove the follow; the reply goes through
        // FOLLOW_CANCEL with add false.
        request.newRequest().setUrl(LotteryUrls.gatewayEntry)
                .setMethod(HttpMethod.POST)
                .setParams(ApiParams.buildMatchFollowParams(false, mid, notify))
                .setRequestId(FOLLOW_CANCEL).build().execute();
    }

    public void fetchFollowers(String followStatus, boolean pushStatus) {
        // The reply is parsed as a list of strings and handed to listCallback.
        request.newRequest().setUrl(LotteryUrls.gatewayEntry)
                .setMethod(HttpMethod.POST)
                .setParams(ApiParams.buildMatchFollowStatusParams(followStatus, pushStatus))
                .setRequestId(FOLLOW_LIST).build().execute();
    }

    /**
     * 取消关注
     */
    public void unfollow(String key) {
        request.newRequest().setUrl(LotteryUrls.gatewayEntry).setMethod(HttpMethod.POST)
                .setParams(ApiParams.buildExpertFollowParams(false, key, secureMode))
                .setRequestId(FOLLOW_CANCEL).build().execute();
    }

    public void checkFollowStatus(String key) {
        // Empty or null keys send no request, so no callback fires.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Secure mode posts a lotto-expert status query to the gateway; otherwise the key is
        // formatted into a GET URL. Both replies share EXPERT_FOLLOW_URL handling.
        if (secureMode) {
            request.newRequest().setUrl(LotteryUrls.gatewayEntry).setMethod(HttpMethod.POST)
                    .setParams(ApiParams.buildLottoExpertFollowStatusParams(key))
                    .setRequestId(EXPERT_FOLLOW_URL).build().execute();
        } else {
            request.newRequest().setUrl(String.format(LotteryUrls.ExpertUrls.expertFollowStatusUrl
                    , key)).setMethod(HttpMethod.GET).setRequestId(EXPERT_FOLLOW_URL).build().execute();
        }
    }

    @Override
    public void cancelTask() {
        super.cancelTask();
        // Guarded because request is null when no context was given.
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void requestSuccess(int requestType, String responseResult) {
        super.requestSuccess(requestType, responseResult);
        switch (requestType) {
            case EXPERT_FOLLOW_URL:
                // The map is parsed before the status is checked. A null status is reported as
                // an error, like the add and cancel branches.
                HashMap<String, String> map =
                        ParseObj.getMapForStringKey(responseResult, String.class);
                ResultEntity.StatusBean status =
                        ParseObj.getStatus(responseResult);
                if (status != null && status.getCode() == 0) {
                    if (mapCallback != null) {
                        mapCallback.onMapLoaded(map);
                    }
                } else {
                    if (mapCallback != null) {
                        mapCallback.onError();
                    }
                }
                break;
            case FOLLOW_ADD:
                ResultEntity.StatusBean addStatus =
                        ParseObj.getStatus(responseResult);
                // A missing status counts as a failed add and returns at once.
                if (addStatus == null) {
                    if (actionCallback != null) {
                        actionCallback.onFailed(true);
                    }
                    return;
                }
                if (addStatus.getCode() == 0) {
                    if (actionCallback != null) {
                        actionCallback.onSucceeded(true);
                    }
                } else if (addStatus.getCode() == 15018) {
                    if (actionCallback != null) {
                        actionCallback.onMessage(addStatus.getMsg());
                    }
                } else {
                    if (actionCallback != null) {
                        actionCallback.onFailed(true);
                    }
                }
                break;
            case FOLLOW_CANCEL:
                ResultEntity.StatusBean cancelStatus =
                        ParseObj.getStatus(responseResult);
                // Any reply other than status code 0 reports onFailed(false).
                if (cancelStatus != null && cancelStatus.getCode() == 0) {
                    if (actionCallback != null) {
                        actionCallback.onSucceeded(false);
                    }
                } else {
                    if (actionCallback != null) {
                        actionCallback.onFailed(false);
                    }
                }
                break;
            case FOLLOW_LIST:
                ResultEntity.StatusBean listStatus =
                        ParseObj.getStatus(responseResult);
                // The list is parsed before the status is known and is only used when the code is
                // 0.
                List<String> ids = ParseObj.getList(responseResult, String.class);
                if (listStatus != null && listStatus.getCode() == 0) {
                    if (listCallback != null) {
                        listCallback.onListLoaded(ids);
                    }
                } else {
                    if (listCallback != null) {
                        listCallback.onError();
                    }
                }
                break;
        }
    }

    @Override
    public void requestFailed(int requestType, LoadResult loadResult, String failString) {
        super.requestFailed(requestType, loadResult, failString);
        // FOLLOW_LIST has no case here, so a transport failure of fetchFollowers notifies no
        // callback.
        switch (requestType) {
            case EXPERT_FOLLOW_URL:
                if (mapCallback != null) {
                    mapCallback.onError();
                }
                break;
            case FOLLOW_ADD:
                if (actionCallback != null) {
                    actionCallback.onFailed(true);
                }
                break;
            case FOLLOW_CANCEL:
                if (actionCallback != null) {
                    actionCallback.onFailed(false);
                }
                break;
        }
    }

    /**
     * Callbacks can be replaced at any time; the handler reads whichever one is set when the reply
     * arrives.
     */
    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * The boolean tells whether the result belongs to an add (true) or a cancel (false).
     */
    public interface ActionCallback {
        void onSucceeded(boolean add);

        void onMessage(String msg);

        void onFailed(boolean add);
    }

    public void setMapCallback(MapCallback callback) {
        this.mapCallback = callback;
    }

    public interface MapCallback {
        void onMapLoaded(HashMap<String, String> followMap);

        void onError();
    }


    public void setListCallback(ListCallback listCallback) {
        this.listCallback = listCallback;
    }

    /**
     * onListLoaded gets the ids parsed in FOLLOW_LIST handling, and only when the status code is
     * 0.
     */
    public interface ListCallback {
        void onListLoaded(List<String> followList);

        void onError();
    }
}
