/*
 * Callbacks a login screen implements to open phone binding or announce login success.
 */
package com.sina.lottery.user.login.quicklogin;

import com.sina.lottery.base.contract.BaseView;

public interface LoginView extends BaseView {

    /**
     * 第三方登录，跳转到绑定手机号页面
     */
    void toBindPhone(String thirdType);

    /**
     * 显示登陆成功提示
     */
    void showLoginSucTip();
}
