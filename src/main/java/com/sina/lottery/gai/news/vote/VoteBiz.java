/*
 * Turns vote responses into VoteCallback events. A RequestHelper built with this object as its
 * BizCallback delivers the raw results. Each handler first drops results whose host activity is
 * finishing or destroyed. The JSON is then parsed into a VoteResultEntity whose status code picks
 * success, limit or failure.
 */
package com.sina.lottery.gai.news.vote;

import android.app.Activity;
import android.content.Context;

import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.news.entity.VoteResultEntity;

public class VoteBiz implements BizCallback {

    private Context context;
    private RequestHelper voteRequest;
    private VoteCallback callback;
    private int voteIndex = 0;

    public VoteBiz(Context context)
    {
        this.context = context;
        voteRequest = new RequestHelper(this);
    }

    @Override
    public void resultDataSuccess(int requestCode, String data)
    {
        LogUtils2.debug("点赞结果", data);
        // Dropping late results keeps callbacks away from a UI that is going away; a context that
        // is not an Activity is never filtered.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))
        {
            return;
        }
        if (callback == null)
        {
            return;
        }
        VoteResultEntity entity = Dao.getVoteResultEntivity(data);
        // A missing entity, result or status is reported as a failure with an empty message.
        if (entity != null && entity.getResult() != null && entity.getResult().getStatus() != null)
        {
            // Code 0 succeeds; codes 21314 through 21319, or exactly 21327, report onVoteLimited;
            // any other code fails with the server message.
            if (entity.getResult().getStatus().getCode() == 0)
            {
                callback.onVoteSucceeded(entity, voteIndex);
            }
            else if (entity.getResult().getStatus().getCode() >= 21314 && entity.getResult().getStatus().getCode() <= 21319 || entity.getResult().getStatus().getCode() == 21327)
            {
                callback.onVoteLimited();
            }
            else
            {
                callback.onVoteFailed(entity.getResult().getStatus().getMsg());
            }
        }
        else
        {
            callback.onVoteFailed("");
        }
    }

    @Override
    public void resultDataMistake(int requestCode, LoadResult result, String msg)
    {
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))
        {
            return;
        }
        if (callback != null)
        {
            callback.onVoteFailed(msg);
        }
    }
}
