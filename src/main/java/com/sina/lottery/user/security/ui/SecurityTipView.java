package com.sina.lottery.user.security.ui;

import com.sina.lottery.base.contract.BaseView;

/**
 * Screen that sets the login password: shows a tip for a rejected password and leaves when done.
 */
public interface SecurityTipView extends BaseView {
    /**
     * message is the server's reason the password was refused.
     */
    void showTipDialog(String message);

    void toMain();
}
