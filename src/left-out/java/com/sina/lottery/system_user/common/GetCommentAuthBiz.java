/*
 * Posts a request for the current user's comment permissions and sorts the reply into one of three
 * callback outcomes. A missing result, missing status or non-zero status code is a failure. With
 * status 0 and data present, the user info's error_code decides between blocked and authorized.
 * Status 0 without data is again a failure. detach only cancels the request and keeps the saved
 * callback.
 */
package com.sina.lottery.system_user.common;

import android.content.Context;

import com.velnolio.json.ResultEntity;
import com.velnolio.requestdata.RequestManager;
import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.system_user.constant.ApiUrls;
import com.sina.lottery.system_user.utils.LoginParamsBuilder;
import com.sina.lottery.system_user.base.NetworkBiz;
import com.sina.lottery.system_user.dao.Dao;
import com.sina.lottery.system_user.entity.CommentAccessEntity;

import java.util.HashMap;

/**
 * 获取发评论功能的权限
 */
public class GetCommentAuthBiz extends NetworkBiz {
    private Context context;
    private RequestManager requestHelper;
    private CommentAuthCallback callback;

    public GetCommentAuthBiz(Context context) {
        super(context);
        this.context = context;
        if (context != null) {
            requestHelper = new RequestManager(context, this);
        }
    }

    /**
     * 检测评论权限
     *
     * @param callback 结果回调
     */
    public void checkCommentAuth(CommentAuthCallback callback) {
        this.callback = callback;//保存
        HashMap<String, String> prms = LoginParamsBuilder.buildCommentAuthParams(context);
        // When the context was null or the builder returns null, nothing is sent and the saved
        // callback is never called.
        if (null == requestHelper || null == prms) return;
        requestHelper.newRequest().url(ApiUrls.USER_API_URL)
                .method(RequestMethod.HttpMethod.POST)
                .params(prms)
                .headers(LoginParamsBuilder.buildHeaders(context))
                .build()
                .execute();
    }

    public interface CommentAuthCallback {
        void onAuthFailed();

        void onAuthorized(CommentAccessEntity data);

        void onAuthBlocked();
    }

    @Override
    public void detach() {
        if (null != requestHelper) {
            requestHelper.cancel();
        }
    }

    @Override
    public void resultDataSuccess(int mark, String result) {
        super.resultDataSuccess(mark, result);
        ResultEntity<CommentAccessEntity> resultObj = Dao.getResultObj(result, CommentAccessEntity.class);
        CommentAccessEntity commentAccessEntity = resultObj == null ? null : resultObj.getData();
        if (resultObj == null || resultObj.getStatus() == null || resultObj.getStatus().getCode() != 0) {
            if (callback != null) {
                callback.onAuthFailed();
            }
            return;
        }
        // A missing userInfo counts as error code 0, which lies outside the blocked set, so the
        // user is authorized.
        int errorCode = 0;
        if (commentAccessEntity != null) {
            if (commentAccessEntity.getUserInfo() == null) {
                errorCode = 0;
            } else {
                errorCode = commentAccessEntity.getUserInfo().getError_code();
            }
            // Blocked codes are 21314 to 21319 inclusive plus 21327 and 21332. For example, 21316
            // leads to onAuthBlocked, while 21320 or 21326 falls through to onAuthorized.
            if ((errorCode >= 21314 && errorCode <= 21319) || errorCode == 21327 || errorCode == 21332) {
                //禁言
                if (callback != null) {
                    callback.onAuthBlocked();
                }
                return;
            }
            if (callback != null) {
                callback.onAuthorized(commentAccessEntity);
            }
            return;
        }
        // Reached only with status 0 and no data.
        if (callback != null) {
            callback.onAuthFailed();
        }
    }

    @Override
    public void resultDataMistake(int mark, RequestMethod.RequestError.ErrorType errorType, String result) {
        super.resultDataMistake(mark, errorType, result);
        // Request errors are reported as plain failure, not as blocked.
        if(callback!=null){
            callback.onAuthFailed();
        }
    }
}
