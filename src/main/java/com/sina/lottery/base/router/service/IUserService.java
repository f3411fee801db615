/*
 * Declares the user operations that other modules reach through the router: login and token state,
 * profile fields, lottery VIP flags, coupon count, phone binding and logout. Several values come
 * as setter and getter pairs, such as member id, access token and coupon count.
 */
package com.sina.lottery.base.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * User state for every module, found through ARouter at "/user/userService".
 */
public interface IUserService extends IProvider {

    /**
     * The caller supplies pollTime; it and the Context go to the implementation, which decides
     * staleness.
     */
    boolean isAccessTokenStale(Context context, long pollTime);

    void saveWeiboSession(String data);

    boolean isLoggedIn();

    String getAccessToken();

    boolean isLottoVip(Context context);

    void startPhoneBinding(Context context);

    void setMemberId(String memberId);

    void setAccessToken(String accessToken);

    void setAccessTokenRefreshTime(long time);

    void setLottoVip(Context context, boolean create);

    void setLottoVipHttpSuccess(Context context, boolean success);

    void setCouponSize(Context context, int couponSize);

    String getMemberId();

    String getUsername();

    boolean isRefreshTokenExpired(Context context);

    String getPhoneNumber();

    String getRefreshToken();

    String getIconUrl();

    /**
     * Asks the server for a new access token.
     */
    void refreshUserInfo();

    void syncUserInfo(Context context);

    int getCouponSize(Context context);

    void logout(Context context);
}
