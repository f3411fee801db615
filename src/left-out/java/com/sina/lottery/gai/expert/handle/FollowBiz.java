/*
 * Sends expert follow-status, follow and unfollow requests through one RequestManager. Each reply
 * comes back to listeners by the request code set when the request was built: 1 for status, 2 for
 * follow and 3 for unfollow. The same codes pick the branch in both resultDataSuccess and
 * resultDataMistake, so a new request type needs a matching code in all three places. Status
 * replies go to the FollowStatusListener. Follow and unfollow replies go to the
 * FollowActionListener, whose boolean says which action it was. A callback is skipped while its
 * listener is null.
 */
package com.sina.lottery.gai.expert.handle;

import android.content.Context;
import android.text.TextUtils;

import com.velnolio.json.ResultEntity;
import com.velnolio.requestdata.RequestManager;
import com.velnolio.requestdata.http.HttpMethod;
import com.velnolio.requestdata.http.RequestError;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.utils.ParametersUtil;
import com.sina.lottery.system_user.base.NetworkBiz;

import org.json.JSONObject;

public class FollowBiz extends NetworkBiz {
    private Context context;
    private RequestManager requestClient;
    private FollowStatusListener statusListener;
    private FollowActionListener actionListener;

    public FollowBiz(Context mContext) {
        super(mContext);
        this.context = mContext;
        if (mContext != null) {
            // The manager is given this object as its callback target, which is how
            // resultDataSuccess and resultDataMistake receive replies; with a null context it
            // stays null.
            requestClient = new RequestManager(mContext, this);
        }
    }

    public void setStatusListener(FollowStatusListener listener) {
        this.statusListener = listener;
    }

    public void setActionListener(FollowActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * 请求关注状态
     */
    public void requestFollowStatus(String memberId) {
        // A null or empty id sends nothing, and no listener is called.
        if (TextUtils.isEmpty(memberId)) {
            return;
        }
        // The id is substituted into the status URL format, and request code 1 ties the reply to
        // the status branches below.
        requestClient.newRequest().url(String.format(ApiUrls.Expert.EXPERT_FOLLOW_STATUS_URL, memberId)).headers(ParametersUtil.buildHeader(context))
                .method(HttpMethod.GET).requestCode(1).build().execute();
    }


    /**
     * 关注专家
     */
    public void follow(String memberId) {
        // Follow and unfollow share one POST endpoint and differ only in the flag passed to the
        // parameter builder (true here) and in the request code (2 here).
        requestClient.newRequest().url(ApiUrls.EXPERT_FOLLOW_URL).method(HttpMethod.POST).headers(ParametersUtil.buildHeader(context))
                .params(ParametersUtil.buildExpertFollowParameters(true, memberId)).requestCode(2).build().execute();
    }

    /**
     * 取消关注专家
     */
    public void unfollow(String memberId) {
        requestClient.newRequest().url(ApiUrls.EXPERT_FOLLOW_URL).method(HttpMethod.POST).headers(ParametersUtil.buildHeader(context))
                .params(ParametersUtil.buildExpertFollowParameters(false, memberId)).requestCode(3).build().execute();
    }

    @Override
    public void resultDataSuccess(int helpCode, String data) {
        super.resultDataSuccess(helpCode, data);
        switch (helpCode) {
            case 1:
                //关注状态
                JSONObject result = Dao.getExpertFollowData(data);
                if (result != null) {
                    if (statusListener != null) {
                        statusListener.onGetFollowStatusSuc(result);
                    }
                } else {
                    if (statusListener != null) {
                        statusListener.onGetFollowStatusErr();
                    }
                }
                break;
            case 2:
                //关注
                ResultEntity.StatusBean status = Dao.getStatus(data);
                if (status == null) {
                    if (actionListener != null) {
                        actionListener.followActionErr(true);
                    }
                } else {
                    // Only status code 0 is success. Code 15018 is passed on with the server's
                    // message through canNotFollowMore, and any other code is reported as a failed
                    // follow.
                    if (status.getCode() == 0) {
                        if (actionListener != null) {
                            actionListener.followActionSuc(true);
                        }
                    } else if (status.getCode() == 15018) {
                        if (actionListener != null) {
                            actionListener.canNotFollowMore(status.getMsg());
                        }
                    } else {
                        if (actionListener != null) {
                            actionListener.followActionErr(true);
                        }
                    }
                }
                break;
            case 3:
                ResultEntity.StatusBean status1 = Dao.getStatus(data);
                // Unfollow has no special code: anything other than a parsed status with code 0,
                // including an unparsable reply, reports followActionErr(false).
                if (status1 != null && status1.getCode() == 0) {
                    if (actionListener != null) {
                        actionListener.followActionSuc(false);
                    }
                } else {
                    if (actionListener != null) {
                        actionListener.followActionErr(false);
                    }
                }
                break;
        }
    }

    @Override
    public void resultDataMistake(int helpCode, RequestError.ErrorType errorType, String msg) {
        super.resultDataMistake(helpCode, errorType, msg);
        // Request failures map onto the same error callbacks as failed replies, so a listener sees
        // one error path for each action.
        switch (helpCode) {
            case 1:
                //关注状态
                if (statusListener != null) {
                    statusListener.onGetFollowStatusErr();
                }
                break;
            case 2:
                //关注
                if (actionListener != null) {
                    actionListener.followActionErr(true);
                }
                break;
            case 3:
                if (actionListener != null) {
                    actionListener.followActionErr(false);
                }
                break;
        }
    }

    @Override
    public void detach() {
        super.detach();
        if (requestClient != null) {
            requestClient.cancelAll();
        }
    }

    public interface FollowStatusListener {
        public void onGetFollowStatusSuc(JSONObject result);

        public void onGetFollowStatusErr();
    }


    /**
     * isFollow is true for follow results and false for unfollow results, so one listener can
     * handle both actions.
     */
    public interface FollowActionListener {
        public void followActionSuc(boolean isFollow);

        public void followActionErr(boolean isFollow);

        public void canNotFollowMore(String msg);
    }
}
