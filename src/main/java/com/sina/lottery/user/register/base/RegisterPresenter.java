/*
 * Presenter for the register code flow. It receives code-send results as an AuthCodeCallback and
 * check results as a RegisterCodeListener, and turns both into RegisterView calls. Failures hide
 * progress, and send failures also re-enable the code button. cancelTask cancels and drops both
 * business objects and the context.
 */
package com.sina.lottery.user.register.base;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.common.AuthCodeCallback;
import com.sina.lottery.user.common.GetAuthCodeBiz;

public class RegisterPresenter extends CommonPresenter implements AuthCodeCallback,
        RegisterCodeBiz.RegisterCodeListener {
    private RegisterView view;
    private GetAuthCodeBiz authCodeBiz;
    private RegisterCodeBiz registerBiz;
    private String phone;
    private int sendCount;
    private Context context;

    @Override
    public void onCodeSent(String phone) {
        // Counts sends per phone: two sends to one number give 2, and a send to a different number
        // resets the count so it becomes 1.
        if (!TextUtils.equals(phone, this.phone)) {
            this.sendCount = 0;
        }
        this.sendCount++;
        this.phone = phone;
        if (view != null) {
            view.startCountdown();
            view.hideProgress();
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.hideProgress();
        }
    }

    @Override
    public void onVerifyFailed() {
        if (view != null) {
            view.hideProgress();
        }
    }

    @Override
    public void onVerifySuccess(String phone, String code, UserApiConfig.SmsBizType codeType) {
        if (view != null) {
            view.hideProgress();
            view.showVerifyResult(phone, code);
        }
        // Only PHONE_REGISTER is tracked; other types pass through with no event.
        switch (codeType) {
            case PHONE_REGISTER:
                EventTracker.onEvent(context, "register_code_success");
                break;

        }
    }

    @Override
    public void cancelTask() {
        // Nulling each object after cancelling makes repeat calls do nothing.
        if (authCodeBiz != null) {
            authCodeBiz.cancelTask();
            authCodeBiz = null;
        }
        if (registerBiz != null) {
            registerBiz.cancelTask();
            registerBiz = null;
        }

        if (context != null) {
            context = null;
        }
    }

    @Override
    public void onRequestFailed() {
        // Re-enables the code button so the user can retry the send.
        if (view != null) {
            view.setCodeButtonEnabled(true);
            view.hideProgress();
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        if (view != null) {
            // 修改发送按钮状态
            view.setCodeButtonEnabled(true);
            view.hideProgress();
        }
    }

    /**
     * Passes null to the base constructor and leaves the fields unset here.
     */
    protected RegisterPresenter() {
        super(null);
    }
}
