/*
 * Fetches the logged-in user's profile with a GET request and copies changed fields into locally
 * stored user-centre data. fetchUserInfo returns at once when no user is logged in. Otherwise it
 * saves the callback and sends the request, optionally with an Etag entry derived from the same
 * formatted URL. On success the parsed UserInfoEntity updates avatar, nickname, phone and Weibo
 * binding through UserCenterEntity. Then either the callback receives the entity or, with no
 * callback, LoginUtil.notifyUserInfoUpdated is called.
 */
package com.sina.lottery.system_user.changeinfo.handle;

import android.content.Context;
import android.text.TextUtils;

import com.velnolio.utils.storage.SharedPrefUtil;
import com.velnolio.utils.encode.EncodeUtil;
import com.velnolio.utils.app.AppKeys;
import com.velnolio.json.ResultEntity;
import com.velnolio.requestdata.RequestManager;
import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.system_user.constant.ApiUrls;
import com.sina.lottery.system_user.utils.LoginParamsBuilder;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.base.NetworkBiz;
import com.sina.lottery.system_user.dao.Dao;
import com.sina.lottery.system_user.entity.UserCenterEntity;
import com.sina.lottery.system_user.entity.UserInfoEntity;

import java.util.HashMap;

public class UserInfoService extends NetworkBiz {

    private RequestManager requestHelper;
    private Context context;
    /**
     * Replaced on every fetchUserInfo call; null is allowed and switches success handling to
     * LoginUtil.notifyUserInfoUpdated.
     */
    private UserInfoCallback callback;

    public interface UserInfoCallback {
        void success(UserInfoEntity entity);

        void faile();
    }

    public UserInfoService(Context context) {
        super(context);
        this.context = context;
        requestHelper = new RequestManager(context, this);
    }

    /**
     * 获取个人信息
     *
     * @param flag     是否携带Etag
     * @param callback 回调接口
     */
    public void fetchUserInfo(boolean flag, UserInfoCallback callback) {
        // When not logged in, no request is made and the callback is neither stored nor called, so
        // the caller hears nothing.
        if (!LoginUtil.isLogin(context)) return;
        this.callback = callback;
        HashMap<String, String> header = new HashMap<>();
        // The Etag entry goes into the params map, not the headers, and is the encoded form of the
        // URL this request is sent to.
        if (flag) {
            header.put("Etag", EncodeUtil.encode(String.format(ApiUrls.USER_INFO_URL, AppKeys.getAppKey(), AppKeys.getAppVersion())));
        }
        requestHelper.newRequest().url(String.format(ApiUrls.USER_INFO_URL, AppKeys.getAppKey(), AppKeys.getAppVersion()))
                .method(RequestMethod.HttpMethod.GET)
                .headers(LoginParamsBuilder.buildHeaders(context))
                .params(header)
                .build()
                .execute();
    }

    @Override
    public void detach() {
        // The request is cancelled only when a callback was stored, but context is cleared either
        // way, and resultDataSuccess stops before any storage write once context is null.
        if (callback != null) {
            requestHelper.cancel();
        }
        if (context != null) {
            context = null;
        }
    }

    @Override
    public void resultDataSuccess(int mark, String result) {
        super.resultDataSuccess(mark, result);
        // An empty, unparseable or data-less response leaves stored values untouched and calls
        // neither success nor faile.
        if (TextUtils.isEmpty(result)) return;

        ResultEntity<UserInfoEntity> resultObj;
        if ((resultObj = Dao.getResultObj(result, UserInfoEntity.class)) == null || resultObj.getData() == null) {
            return;
        }
        UserInfoEntity entity = resultObj.getData();

        // Every UserCenterEntity getter and setter takes the context, hence the null check just
        // after; each field below is written only when it differs from the stored value.
        UserCenterEntity uce = new UserCenterEntity();
        if (context == null) return;
        //头像
        if (!TextUtils.equals(uce.getUsericonurl(context), entity.getMember_img())) {
            uce.setUsericonurl(context, entity.getMember_img());
        }
        //登录用户名
        if (!TextUtils.equals(uce.getUsername(context), entity.getNickname())) {
            uce.setUsername(context, entity.getNickname());
        }
        //登录手机号
        if (!TextUtils.equals(uce.getUserphonenum(context), entity.getPhone())) {
            uce.setUserphonenum(context, entity.getPhone());
        }
        //绑定微博ID
        if (entity.getThirdConfig() != null && entity.getThirdConfig().size() > 0) {
            // Only entries with third_type "1" are handled. Each one first syncs the stored Weibo
            // uid, then removes it if third_status is false. For example, an entry with third_id
            // "123" and status false is written and then removed, leaving no stored uid.
            for (UserInfoEntity.ThirdConfigBean bean : entity.getThirdConfig()) {
                if (bean.getThird_type() != null) {
                    if (bean.getThird_type().equals("1")) {
                        if (!TextUtils.equals(uce.getBindWbUid(context), bean.getThird_id())) {
                            uce.setBindWbUid(context, bean.getThird_id());
                        }
                        //解绑
                        if (!bean.getThird_status() && !TextUtils.isEmpty(uce.getBindWbUid(context))) {
                            SharedPrefUtil.remove(context, "sp_user_center_v2", "bind_wb_uid");
                        }
                    }
                }
            }
        }

        if (callback != null) {
            callback.success(entity);
        } else {
            LoginUtil.notifyUserInfoUpdated(context);
        }

    }

    @Override
    public void resultDataMistake(int mark, RequestMethod.RequestError.ErrorType errorType, String result) {
        super.resultDataMistake(mark, errorType, result);
        // Errors reach only faile; stored data is not touched and LoginUtil is not notified.
        if (callback != null) {
            callback.faile();
        }
    }
}
