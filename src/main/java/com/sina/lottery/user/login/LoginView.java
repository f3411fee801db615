/*
 * View contract for the login screen; implementers also handle clicks and focus changes on its
 * widgets.
 */
package com.sina.lottery.user.login;

import android.view.View;

import com.sina.lottery.base.contract.BaseView;

public interface LoginView extends BaseView, View.OnClickListener, View.OnFocusChangeListener {
    
    void showGraphicsDialog();
    
    void gotoBindPhone(String phone);
    
    void loginSuccess();
    
}
