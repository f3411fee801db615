/*
 * View contract for the one-key login screen, notified when login fully succeeds.
 */
package com.sina.lottery.user.login.onekeylogin;

import com.sina.lottery.base.contract.BaseView;

public interface OneKeyLoginView extends BaseView {
    void finalLoginSuccess();
}
