/*
 * Implements IUserService and is registered at the /user/userService route. Session checks and
 * logout are handed to UserSessionManager, Weibo session data to ThirdPartyAuthManager, and stored
 * profile values to UserCenterEntity, either through the shared userEntity field or a fresh
 * instance per call. Network work is started through UserAccountBiz, AccessTokenBiz and
 * UserInfoService, none of which is awaited here.
 */
package com.sina.lottery.user.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.user.ThirdPartyAuthManager;
import com.sina.lottery.user.changeinfo.handle.UserAccountBiz;
import com.sina.lottery.user.changeinfo.handle.UserInfoService;
import com.sina.lottery.user.entity.UserCenterEntity;
import com.sina.lottery.user.token.AccessTokenBiz;

@Route(path = "/user/userService")
public class UserService implements IUserService {

    /**
     * Reused by the token, VIP and coupon methods, while member id, username, phone and icon each
     * use a fresh UserCenterEntity per call.
     */
    UserCenterEntity userEntity = new UserCenterEntity();

    //See UserSessionManager#isAccessTokenStale
    @Override
    public boolean isAccessTokenStale(Context context, long pollTime) {
        return UserSessionManager.isAccessTokenStale(context, pollTime);
    }

    //See ThirdPartyAuthManager#saveSession
    @Override
    public void saveWeiboSession(String data) {
        ThirdPartyAuthManager.getInstance().saveSession(data);
    }

    //See UserSessionManager#isLoggedIn
    @Override
    public boolean isLoggedIn() {
        return UserSessionManager.isLoggedIn();
    }

    @Override
    public String getAccessToken() {
        return userEntity.getAccessToken();
    }

    @Override
    public boolean isLottoVip(Context context) {
        return userEntity.getUserLottoVip(context);
    }

    @Override
    public void startPhoneBinding(Context context) {
        // Starts the account-info request with a null second argument and keeps no reference to
        // the helper.
        new UserAccountBiz(context, null).requestAccountInfo();
    }

    @Override
    public void setMemberId(String memberId) {
        // The interface supplies no context here, so BaseApplication.instance is used instead.
        new UserCenterEntity().setLotteryMemberId(BaseApplication.instance, memberId);
    }

    @Override
    public void setAccessToken(String accessToken) {
        userEntity.setAccessToken(BaseApplication.instance, accessToken);
    }

    @Override
    public void setAccessTokenRefreshTime(long time) {
        userEntity.setAccessTokenNeedRefreshTime(BaseApplication.instance, time);
    }

    @Override
    public void setLottoVip(Context context, boolean create) {
        userEntity.setUserIsLottoVip(context, create);
    }

    @Override
    public void setLottoVipHttpSuccess(Context context, boolean success) {
        userEntity.setUserLottoVipHttpSuccess(context, success);
    }

    @Override
    public void setCouponSize(Context context, int couponSize) {
        userEntity.setUserCouponSize(context, couponSize);
    }

    @Override
    public String getMemberId() {
        return new UserCenterEntity().getLotteryMemberId();
    }

    @Override
    public String getUsername() {
        return new UserCenterEntity().getUsername();
    }

    @Override
    public boolean isRefreshTokenExpired(Context context) {
        return UserSessionManager.isRefreshTokenExpired(context);
    }

    @Override
    public String getPhoneNumber() {
        return new UserCenterEntity().getUserphonenum();
    }

    @Override
    public String getRefreshToken() {
        return userEntity.getRefreshToken();
    }

    @Override
    public String getIconUrl() {
        return new UserCenterEntity().getUsericonurl();
    }

    @Override
    public void refreshUserInfo() {
        // A top activity is needed to build AccessTokenBiz; if there is none, no refresh is
        // requested. The request is seeded with BaseApplication.getUserToken().
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() != null) {
            userCenterHelper = new AccessTokenBiz(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), null);
            userCenterHelper.requestAccessToken(BaseApplication.getUserToken());
        }
    }

    /**
     * Holds the latest AccessTokenBiz from refreshUserInfo, replaced on each call; it stays null
     * until that method first runs with an activity on top.
     */
    private AccessTokenBiz userCenterHelper;

    @Override
    public void syncUserInfo(Context context) {
        // Each sync creates a new UserInfoService and passes true with a null second argument to
        // requestUserInfo.
        new UserInfoService(context).requestUserInfo(true,null);
    }

    @Override
    public int getCouponSize(Context context) {
        return userEntity.getUserCouponSize(context);
    }

    /**
     * 退出登录
     * @param context
     */
    @Override
    public void logout(Context context) {
        UserSessionManager.logout(context);
    }

    /**
     * Left empty, so nothing is prepared before the other methods are called.
     */
    @Override
    public void init(Context context) {

    }

}
