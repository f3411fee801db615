/*
 * View contract for screens that can open login or show a tip dialog for a URL.
 */
package com.sina.lottery.user.changeinfo.handle;

import com.sina.lottery.base.contract.BaseView;

public interface LoginRequiredView extends BaseView {
    void toLoginView();
    void showTipDialog(String url);
}
