package com.sina.lottery.user.security.ui;

import com.sina.lottery.base.contract.BaseView;

/**
 * Two-step password change: the old password is verified first, then the new one is set.
 */
public interface SecurityStepView extends BaseView {
    void showTipDialog(String message);

    /**
     * This is called once the old password checks out. The new one is set next.
     */
    void toStepSecond();

    void toLoginView();

    void closePage();
}
