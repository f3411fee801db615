/*
 * Fetches the logged-in user's profile with a GET and copies changed fields into local user
 * storage. requestUserInfo does nothing when no user is logged in. Otherwise it stores the
 * listener and builds the URL by formatting thirdUserInfoUrl with the app's version name and code.
 * requestSuccess parses the reply into a UserInfoEntity and writes the head image, nickname, phone
 * and the id of each third account of type "1" through UserCenterEntity setters. It then hands the
 * entity to the listener, or, with no listener, announces the change through UserSessionManager.
 * cancelTask clears context, after which a successful reply stops before writing anything.
 */
package com.sina.lottery.user.changeinfo.handle;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.utils.digest.DigestUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.entity.UserCenterEntity;
import com.sina.lottery.user.entity.UserInfoEntity;

import java.util.HashMap;

public class UserInfoService extends CommonBiz {
    private Context context;
    private UserInfoListener callback;
    private RequestHelper requestTask;


    public UserInfoService(Context context) {
        super(context);
        this.context = context;
        requestTask = new RequestHelper(this);
    }

    /**
     *
     * 是否使用Etag
     * @param necessary
     * */

    public void requestUserInfo(boolean necessary, UserInfoListener listener) {
        if (!UserSessionManager.isLoggedIn()) {
            return ;
        }
        // A null listener is allowed, and success then falls back to
        // UserSessionManager.sendUserInfoChanged.
        callback = listener;
        HashMap<String, String> headers = new HashMap<>();
        if(necessary) {
            // The Etag value is a digest of the same formatted URL that is requested below. It is
            // passed to setParams under the key Etag and is the only entry in that map.
            headers.put("Etag",  DigestUtils.digest(
                    String.format(UserApiConfig.thirdUserInfoUrl,
                            AppInfo.getVersionName(), AppInfo.getVersionCode()))
            );
        }
        requestTask.newRequest().setUrl(
                String.format(UserApiConfig.thirdUserInfoUrl, AppInfo.getVersionName(), AppInfo.getVersionCode())
        )
                .setMethod(HttpMethod.GET).setParams(headers).build().execute();
    }

    @Override
    public void cancelTask() {
        // The request is cancelled only when a listener was set. Clearing context below still
        // stops a later success from writing anything.
        if (callback != null){
            requestTask.cancel();
        }

        if (context != null) {
            context = null;
        }
    }

    @Override
    public void requestFailed(int requestCode, LoadResult loadResult, String response) {
        LogUtils2.debug("sjp", "userInfo--"+response);
        super.requestFailed(requestCode, loadResult, response);
        if(callback != null) {
            callback.faile();
        }
    }

    @Override
    public void requestSuccess(int requestCode, String response) {
        super.requestSuccess(requestCode, response);
        // An empty body returns early, so neither success nor faile is reported to the listener.
        if(TextUtils.isEmpty(response)) {
            return;
        }
        LogUtils2.debug("sjp", "userInfo--"+response);
        ResultEntity result = ParseObj.getResultObj(response, UserInfoEntity.class);
        if (result != null && result.getData() != null) {
            UserInfoEntity userInfo = (UserInfoEntity) result.getData();
            UserCenterEntity user = new UserCenterEntity();
            // Checked after parsing but before any write, because every setter below takes the
            // context.
            if(context == null) {
                return;
            }
            /*比较头像是否改变*/
            if(!TextUtils.equals(user.getUsericonurl(),
                    userInfo.getHeadImg())) {
                user.setUsericonurl(context, userInfo.getHeadImg());
            }
            /*比较昵称是否改变*/
            if (!TextUtils.equals(user.getUsername(),
                    userInfo.getNickname())) {
                user.setUsername(context, userInfo.getNickname());
            }
            if(!TextUtils.equals(user.getUserphonenum(), userInfo.getPhone())) {
                user.setUserphonenum(context, userInfo.getPhone());
            }
            if(userInfo.getThirdAccounts() != null
                    && userInfo.getThirdAccounts().size() > 0){
                for (UserInfoEntity.ThirdConfigBean thirdConfig : userInfo.getThirdAccounts()) {
                    // Only entries whose thirdType equals "1" update the stored id through
                    // setBindWbUid. If several such entries differ, the last one written wins.
                    if(thirdConfig.getThirdType() != null
                            && thirdConfig.getThirdType().equals("1")
                            && !TextUtils.equals(
                                    user.getBindWbUid(context)
                            , thirdConfig.getThirdId())) {
                        user.setBindWbUid(context, thirdConfig.getThirdId());
                    }
                }
            }
            // The listener and the session notice are exclusive, so a set listener suppresses
            // sendUserInfoChanged.
            if(callback != null) {
                callback.success(userInfo);
            }else {
                UserSessionManager.sendUserInfoChanged(context);
            }
        }
    }

    public interface UserInfoListener {
        void success(UserInfoEntity userInfo);
        void faile();
    }
}
