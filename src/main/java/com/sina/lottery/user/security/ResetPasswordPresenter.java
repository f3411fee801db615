/*
 * Handles resetting a password after a one-time SMS login. loginByPhone shows progress and starts
 * JwtLoginBiz, whose token comes back through onAccessToken and is stored. The screen can then
 * call setPassword with that token. SetPasswordWithTokenBiz sends the token as an authorization
 * header and reports through the SetPasswordView callbacks. Every outcome hides the view's
 * progress; only a successful password set and a token error also show a toast.
 */
package com.sina.lottery.user.security;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.user.R;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.security.ui.SecurityResultView;

public class ResetPasswordPresenter extends CommonPresenter implements SetPasswordView, AccessTokenListener {

    private SecurityResultView view;
    private SetPasswordWithTokenBiz setPasswordBiz;
    private JwtLoginBiz jwtLoginBiz;
    /**
     * Token from the last successful one-time login; null until then.
     */
    private String accessToken;

    public ResetPasswordPresenter(SecurityResultView v) {
        super((Context) v);
        this.view = v;
        setPasswordBiz = new SetPasswordWithTokenBiz(getContext(), this);
        jwtLoginBiz = new JwtLoginBiz(getContext(), this);
    }


    public void loginByPhone(String phone, String areaCode, String smsCode) {
        if (jwtLoginBiz != null) {
            if (view != null) {
                view.showProgress("");
            }
            jwtLoginBiz.loginByPhone(phone, areaCode, smsCode);
        }
    }

    /**
     * Returns null when a context exists and a user is logged in; otherwise it returns the stored
     * token, or an empty string when none has arrived yet.
     */
    public String getAccessToken2() {
        if (getContext() != null && UserSessionManager.isLoggedIn()) {
            return null;
        } else {
            return TextUtils.isEmpty(accessToken) ? "" : accessToken;
        }
    }

    @Override
    public void onSetPasswordSuccess() {
        if (view != null) {
            view.hideProgress();
            ToastUtil.showShortToastRes(getContext(), R.string.password_setup_suc);
            view.finalSuccess();
        }
    }

    /**
     * No progress is shown here, although every result callback hides it.
     */
    public void setPassword(String accessToken, String password, String confirmPassword) {
        if (setPasswordBiz != null) {
            setPasswordBiz.setPassword(accessToken, password, confirmPassword);
        }
    }

    @Override
    public void onSetPasswordRequestFailed() {
        if (view != null) {
            view.hideProgress();
        }
    }

    @Override
    public void onSetPasswordRejected() {
        if (view != null) {
            view.hideProgress();
        }
    }

    @Override
    public void cancelTask() {
        if (setPasswordBiz != null) {
            setPasswordBiz.cancelTask();
        }
        if (jwtLoginBiz != null) {
            jwtLoginBiz.cancelTask();
        }
    }

    @Override
    public void onAccessToken(String accessToken) {
        this.accessToken = accessToken;
        if (view != null) {
            view.hideProgress();
            view.oneTimeLoginSuccess();
        }
    }

    @Override
    public void onAccessTokenError(int code, String msg) {
        if (view != null) {
            view.hideProgress();
        }
        if (getContext() != null) {
            // For the code-5000 failures from JwtLoginBiz the message is empty, and the code
            // itself is never shown to the user.
            ToastUtil.showShortToast(getContext(), msg);
        }
    }
}
