/*
 * Presenter contract for password login; as a BizCallback, the implementation also receives the
 * HTTP results of the request it sends.
 */
package com.sina.lottery.user.login.normallogin;

import com.sina.lottery.base.contract.BaseContract;
import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.user.login.LoginCallback;

public interface NormalLoginPresenter extends BaseContract, BizCallback {
    void login(String phone, String pwd, String code, LoginCallback callback);
}
