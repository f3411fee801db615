/*
 * Drives the two-step change of login password on a SecurityStepView screen. verifyOldPassword and
 * modifyPassword first check the input locally. They then show a progress indicator and hand the
 * request to ModifyLoginPasswordBiz, passing this presenter as the callback. The callback methods
 * hide the progress and then move the screen on, show an error toast or close the page. The screen
 * confirms the current password first, moves to the second step, and a successful change then logs
 * out and opens the login view.
 */
package com.sina.lottery.user.security;

import android.app.Activity;
import android.content.Context;

import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.user.R;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.security.ui.ModifyLoginPasswordActivity;
import com.sina.lottery.user.security.ui.SecurityStepView;

public class ModifyLoginPasswordPresenter extends CommonPresenter implements ModifyLoginPasswordBiz.OldPasswordCallback, ModifyLoginPasswordBiz.ModifyPasswordCallback {
    private Context context;
    private ModifyLoginPasswordBiz biz;
    private SecurityStepView view;

    /**
     * The view must be a Context; when it is an Activity it must be a ModifyLoginPasswordActivity
     * or the cast throws, and when it is not an Activity, context and biz stay null and no request
     * is sent.
     */
    public ModifyLoginPasswordPresenter(SecurityStepView v) {
        super((Context) v);
        this.view = v;
        if (view != null && view instanceof Activity){
            context = (ModifyLoginPasswordActivity) view;
            biz = new ModifyLoginPasswordBiz(context);
        }
    }

    @Override
    public void onModifySuccess() {
        if (view != null){
            view.hideProgress();
            // Logout runs before the toast and before navigating to the login view.
            UserSessionManager.logout(context);
            ToastUtil.showShortToast(context, context.getString(R.string.pwd_modify_suc_tip));
            view.toLoginView();
        }
        // The event is recorded even when the view is null.
        EventTracker.onEvent(context, "IDset_update-pwd_new_success");
    }

    @Override
    public void onModifyNetworkError() {
        if (view != null){
            view.hideProgress();
            ToastUtil.showShortToast(context, context.getString(R.string.network_error));
        }
    }

    /**
     * 设置新密码，完成密码修改
     */
    public void modifyPassword(String oldPassword, String password){
        // Rules for a new password: fewer than 6 characters gives the too-short tip, and 6 to 16
        // letters or digits is sent. Anything else, including a 17-character all-alphanumeric
        // password, gives the special-characters tip. A null password throws here.
        if (password.length() < 6) {
            if (view != null) {
                view.showTipDialog(context.getString(R.string.pwd_too_short));
            }
        } else if (password.matches("^[A-Za-z0-9]{6,16}$")) {
            // 修改密码接口
            if (biz != null) {
                if (view != null){
                    view.showProgress(context.getString(R.string.password_submitting));
                }
                // The presenter itself receives the outcome through its ModifyPasswordCallback
                // methods.
                biz.modifyPassword(oldPassword, password, this);
            }

        } else {
            if (view != null) {
                view.showTipDialog(context.getString(R.string.pwd_contains_special_characters));
            }
        }
    }

    /**
     * 验证旧密码
     */
    public void verifyOldPassword(String oldPassword){

        // Same checks as for the new password, so a current password longer than 16 characters or
        // containing symbols is never sent to the server.
        if (oldPassword.length() < 6) {
            if (view != null) {
                view.showTipDialog(context.getString(R.string.pwd_too_short));
            }
        } else if (oldPassword.matches("^[A-Za-z0-9]{6,16}$")) {
            // 验证旧密码接口
            if (biz != null){
                if (view != null){
                    view.showProgress(context.getString(R.string.password_submitting));
                }
                biz.verifyOldPassword(oldPassword, this);
            }

        } else {
            if (view != null) {
                view.showTipDialog(context.getString(R.string.pwd_contains_special_characters));
            }
        }
    }

    @Override
    public void onOldPasswordError(String msg) {
        if (view != null){
            view.hideProgress();
            // The server message is ignored and a fixed wrong-password tip is shown.
            ToastUtil.showShortToast(context, context.getString(R.string.old_pwd_err_tip));
        }
    }

    @Override
    public void onNewPasswordError() {
        if (view != null){
            view.hideProgress();
            ToastUtil.showShortToast(context, context.getString(R.string.new_pwd_err_tip));
        }
    }

    @Override
    public void onOldPasswordVerified() {
        if (view != null){
            view.hideProgress();
            // Moves the screen on to entering the new password.
            view.toStepSecond();
        }
        EventTracker.onEvent(context, "IDset_update-pwd_old_success");
    }

    @Override
    public void onModifyFailed(String msg) {
        if (view != null){
            view.hideProgress();
            ToastUtil.showShortToast(context, context.getString(R.string.pwd_modify_fail_tip));
            // Unlike the other errors, a failed change also closes the page.
            view.closePage();
        }
    }

    @Override
    public void cancelTask() {
        if (biz != null) {
            biz.cancelTask();
        }
    }

    @Override
    public void onVerifyNetworkError() {
        if (view != null){
            view.hideProgress();
            ToastUtil.showShortToast(context, context.getString(R.string.network_error));
        }
    }
}
