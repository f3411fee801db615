package com.sina.lottery.user.security.ui;

import com.sina.lottery.base.contract.BaseView;

/**
 * Password reset: a one-time SMS login first, then the new password is set.
 */
public interface SecurityResultView extends BaseView {
    /**
     * This is called after the SMS login succeeds and before the new password is set.
     */
    void oneTimeLoginSuccess();

    /**
     * This is called once the new password is set, which ends the reset.
     */
    void finalSuccess();
}
