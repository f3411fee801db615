/*
 * Contract for SMS-code phone login: loginWithSms starts the request, its outcome reaches the
 * LoginCallback passed in, and BizCallback takes the raw results.
 */
package com.sina.lottery.user.login.quicklogin;

import com.sina.lottery.base.contract.BaseContract;
import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.user.api.UserApiConfig.SmsBizType;
import com.sina.lottery.user.login.LoginCallback;

public interface SmsCodeLogin extends BaseContract, BizCallback {

    /**
     * 短信验证码登陆
     */
    void loginWithSms(String areaCode, String phone, String smsCode, SmsBizType bizType, LoginCallback loginCallback);
}
