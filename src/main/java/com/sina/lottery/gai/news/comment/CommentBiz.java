/*
 * Turns the raw reply to a comment post into one of three callback outcomes: success, a required
 * verification step, or an error message. Results arrive through the two BizCallback methods, and
 * both first drop the result when the context is an Activity that is finishing or destroyed.
 */
package com.sina.lottery.gai.news.comment;

import android.app.Activity;
import android.content.Context;

import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.news.entity.CommentResultEntity;

public class CommentBiz implements BizCallback {
    private Context context;
    private RequestHelper request;
    /**
     * Receives every outcome; when it is null, both result methods return without doing anything.
     */
    private CommentCallback callback;

    public CommentBiz(Context context) {
        this.context = context;
        request = new RequestHelper(this);
    }

    @Override
    public void resultDataMistake(int requestCode, LoadResult loadResult, String errorMessage) {
        // Stops the callback from touching a screen that is going away.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (callback != null) {
            callback.onError(errorMessage);
        }
    }

    @Override
    public void resultDataSuccess(int requestCode, String dataResult) {
        LogUtils2.debug("评论结果", dataResult);
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (callback == null) {
            return;
        }
        CommentResultEntity commentResultEntity = Dao.getCommentResultEntity(dataResult);
        // A missing entity, result or status is reported as onError with an empty message.
        if (commentResultEntity != null && commentResultEntity.getResult() != null
                && commentResultEntity.getResult().getStatus() != null) {
            // Code 0 is success; 21314 to 21319 inclusive, 21327 and 21332 ask for verification,
            // so 21316 goes to onAuthRequired while 21320 falls through to onError with the
            // server's message.
            if (commentResultEntity.getResult().getStatus().getCode() == 0) {
                callback.onSuccess(commentResultEntity);
            } else if ((commentResultEntity.getResult().getStatus().getCode() >= 21314
                    && commentResultEntity.getResult().getStatus().getCode() <= 21319)
                    || commentResultEntity.getResult().getStatus().getCode() == 21327
                    || commentResultEntity.getResult().getStatus().getCode() == 21332) {
                //必须验证评论接口
                callback.onAuthRequired();
            } else {
                callback.onError(commentResultEntity.getResult().getStatus().getMsg());
            }
        } else {
            callback.onError("");
        }
    }

}
