/*
 * Tracks whether the user is logged in and stores login results, through static helpers over
 * UserCenterEntity. loginState caches the answer: isLoggedIn derives it from
 * BaseApplication.sessionToken or a saved access token, saveJwtResult sets it to 1, and logout
 * sets it to 2, clears the user preference store and sends a local login_status_changed broadcast.
 * The token checks compare stored times with the current time or with a given poll time.
 */
package com.sina.lottery.user.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.event.EventBusHelper;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.user.entity.CreateJwtResult;
import com.sina.lottery.user.entity.UserCenterEntity;

//用户session管理
public class UserSessionManager {
    //0: 未判断 1: 已登录 2: 已登出
    public static int loginState;

    public static void saveUserSession(String message) {
        // Only posts the message on the event bus; nothing is stored here.
        EventBusHelper.getInstance().post(message);
    }

    public static boolean isRefreshTokenExpired(Context context) {
        UserCenterEntity entity = new UserCenterEntity();

        // With no access token stored, the refresh token counts as not expired, so a logged-out
        // user never reports expiry.
        if (TextUtils.isEmpty(entity.getAccessToken(context))) {
            return false;
        }

        // The current time is turned into seconds before the comparison; since the test is <=, a
        // stored expiry of 1000 with a current time of 1000 s already counts as expired.
        long realTime = System.currentTimeMillis() / 1000;
        return entity.getRefreshTokenExpireTime(context) <= realTime;
    }


    public static void saveJwtResult(Context context, CreateJwtResult body) {
        // Marks the user as logged in before any field is written, whatever the body holds; body
        // must be non-null because it is read directly.
        loginState = 1;
        UserCenterEntity entity = new UserCenterEntity();

        // Each field is written only when present, so empty strings or zero values keep whatever
        // was stored earlier.
        if (!TextUtils.isEmpty(body.getRefreshToken())) {
            entity.setRefreshToken(context, body.getRefreshToken());
        }
        if (body.getExpireAt() != 0) {
            entity.setRefreshTokenExpireTime(context, body.getExpireAt());
        }
        if (!TextUtils.isEmpty(body.getWb_uid())) {
            entity.setBindWbUid(context, body.getWb_uid());
        }
        if (!TextUtils.isEmpty(body.getHeadImg())) {
            entity.setUsericonurl(context, body.getHeadImg());
        }
        if (!TextUtils.isEmpty(body.getNickname())) {
            entity.setUsername(context, body.getNickname());
        }
        if (!TextUtils.isEmpty(body.getPhone())) {
            entity.setUserphonenum(context, body.getPhone());
        }
        if (!TextUtils.isEmpty(body.getMemberId())) {
            entity.setLotteryMemberId(context, body.getMemberId());
        }
        // createTime is read as a field; zero or a negative value leaves the stored value
        // unchanged.
        if (body.createTime > 0) {
            entity.setCreateTime(context, body.createTime);
        }
    }

    /**
     * 判断access_token是否是在pollTime之前生成
     *
     * @param context  context
     * @param pollTime 轮询时间
     * @return
     */
    public static boolean isAccessTokenStale(Context context, long pollTime) {
        // For example, a stored refresh time of 500 gives true for pollTime 600 and false for
        // pollTime 400.
        UserCenterEntity entity = new UserCenterEntity();
        // Stale when the stored refresh time is at or before pollTime; a logged-out user, or one
        // whose access token has not arrived yet, is never stale.
        return isLoggedIn() && !TextUtils.isEmpty(entity.getAccessToken(context))
                && entity.getAccessTokenNeedRefreshTime(context) <= pollTime;
    }

    public static boolean isLoggedIn() {
        // State 0 is worked out again on each call until a token is found; a false result leaves
        // it at 0, so a token saved later is still picked up.
        if (loginState == 0) {
            //尚未判断时 依据session或已保存的access_token决定
            if (!TextUtils.isEmpty(BaseApplication.sessionToken)) {
                loginState = 1;
                return true;
            }
            UserCenterEntity entity = new UserCenterEntity();
            if (!TextUtils.isEmpty(entity.getAccessToken())) {
                loginState = 1;
                return true;
            }
            return false;
        } else {
            // Once the state is 1 or 2 the cached value wins: after logout this returns false
            // until saveJwtResult runs, even if an access token is written through another path.
            return loginState == 1;
        }
    }

    /**
     * 登出，清除所有数据
     *
     * @param context context
     */
    public static void logout(Context context) {
        // The state and session token are reset before storage is cleared and the broadcast is
        // sent, so receivers already see the logged-out state.
        loginState = 2;
        BaseApplication.sessionToken = null;
        MmkvUtils.clear2(context, "sp_user_center_v2");
        //登录状态变化
        sendLoginStatusChanged(context);
    }

    public static void sendLoginStatusChanged(Context context) {
        Intent intent = new Intent();
        intent.setAction("login_status_changed");
        // Delivered through LocalBroadcastManager, so only receivers registered in this app's
        // process get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendUserInfoChanged(Context context) {
        Intent intent = new Intent();
        intent.setAction("user_info_changed");
        // Uses the same local delivery as sendLoginStatusChanged; nothing in this class calls it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
