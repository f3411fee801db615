/*
 * Sets a login password from the SetLoginPasswordActivity screen and reports the result with
 * toasts. setPassword validates the new password and posts it only when the screen was opened from
 * the SMS-code login or the user info settings screen. requestSuccess then maps the status code to
 * a toast and, on success, tells the view to go to the main screen. The class also implements
 * LoginCallback, hiding progress and then either finishing the activity or sending the user to
 * login.
 */
package com.sina.lottery.user.security;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.ErrorToastsKt;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.changeinfo.UserInfoSettingActivity;
import com.sina.lottery.user.login.LoginCallback;
import com.sina.lottery.user.login.ui.SmsCodeLoginActivity;
import com.sina.lottery.user.security.ui.SecurityTipView;
import com.sina.lottery.user.security.ui.SetLoginPasswordActivity;
import com.sina.lottery.user.utils.UserRequestParams;
import com.sina.lottery.user.utils.UserRouter;

import java.util.HashMap;

/**
 * 设置登录密码Presenter
 */
@Deprecated
public class SetPasswordPresenter extends CommonPresenter implements LoginCallback {

    private Context context = null;
    private SecurityTipView view;

    private RequestHelper requestTask;
    private int counter = 0;
    /**
     * Remembered by setPassword and read again in requestSuccess.
     */
    private String sourcePage;

    public SetPasswordPresenter(SecurityTipView bindPhoneView) {
        super((Context) bindPhoneView);
        this.view = bindPhoneView;
        // context and requestTask exist only when the view is an Activity, and such an Activity
        // must be a SetLoginPasswordActivity or the cast throws.
        if (view != null && view instanceof Activity) {
            context = (SetLoginPasswordActivity) view;
            requestTask = new RequestHelper(this);
        }
    }
    /**
     * 设置登录密码
     */
    public void setPassword(String token, String password, String sourcePage, String confirmPassword) {
        // Without a context, as when the view is not an Activity, nothing is validated or sent.
        if (context == null) {
            return;
        }
        this.sourcePage = sourcePage;
        // A null password throws here; the length and pattern checks match those used when
        // changing a password.
        if (password.length() < 6) {
            if (view != null) {
                view.showTipDialog(context.getString(R.string.pwd_too_short));
            }
        } else if (password.matches("^[A-Za-z0-9]{6,16}$")) {
            // A valid password from any other source page shows no progress and sends nothing.
            if (TextUtils.equals(sourcePage, SmsCodeLoginActivity.class.getSimpleName())
                    || TextUtils.equals(sourcePage, UserInfoSettingActivity.class.getSimpleName())) {
                if (view != null) {
                    view.showProgress(context.getString(R.string.password_submitting));
                }

                // The confirmation is passed along as given; this method does not compare it with
                // the password.
                HashMap<String, String> map = UserRequestParams.buildForgetLoginPwdParams(password, confirmPassword);
                if (requestTask != null && map != null) {
                    requestTask.newRequest().setUrl(UserApiConfig.baseUrl)
                            .setMethod(HttpMethod.POST)
                            .setParams(map)
                            .build().execute();
                }
            }

        } else {
            if (view != null) {
                view.showTipDialog(context.getString(R.string.pwd_contains_special_characters));
            }
        }
    }

    @Override
    public void cancelTask() {
        super.cancelTask();
        if (requestTask != null) {
            requestTask.cancel();
        }
    }

    @Override
    public void loginFailed(int errorCode, String errorMsg) {
        if (view != null) {
            view.hideProgress();
        }
        if (context != null) {
            ErrorToastsKt.showErrorToast(errorMsg, errorCode);
            UserRouter.navigateToLogin();
        }
    }

    @Override
    public void loginSuccess() {
        if (view != null) {
            view.hideProgress();
        }
        UserSessionManager.sendLoginStatusChanged(context);
        // The instanceof check also covers a null context, in which case nothing is finished.
        if (context instanceof SetLoginPasswordActivity) {
            ((SetLoginPasswordActivity) context).finish();
        }
    }

    @Override
    public void requestFailed(int requestCode, LoadResult requestResult, String result) {
        if (view != null) {
            view.hideProgress();
        }
        super.requestFailed(requestCode, requestResult, result);
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestSuccess(int requestCode, String result) {
        if (view != null) {
            view.hideProgress();
        }
        // The flag is cleared before super.requestSuccess runs, and only when the stored source
        // page is SetLoginPasswordActivity.
        if (TextUtils.equals(SetLoginPasswordActivity.class.getSimpleName(), sourcePage)) {
            invalidRemind = false;
        }
        super.requestSuccess(requestCode, result);
        ResultEntity.StatusBean status = ParseObj.getStatus(result);
        // A null status, meaning an unreadable reply, shows no toast; only the progress is hidden.
        if (status != null) {
            // 密码设置成功
            if (status.getCode() == 0) {
                Toast.makeText(context, R.string.password_setup_suc, Toast.LENGTH_SHORT).show();
                if (view != null) {
                    view.toMain();
                }
            } else if (status.getCode() == 11031) {
                Toast.makeText(context, R.string.password_setup_error, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.password_commit_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
