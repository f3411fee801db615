package com.sina.lottery.user.login.thirdlogin;

import com.sina.lottery.base.contract.BaseContract;
import com.sina.lottery.user.login.LoginCallback;

/**
 * Sign-in using a third-party account.
 */
public interface ThirdLoginService extends BaseContract {
    /**
     * type is "weixin" or "weibo".
     */
    void login(String type, LoginCallback callback);
}
