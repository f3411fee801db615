/*
 * Reacts to successful network responses for a screen by reading the status code of each response
 * and handling login-state, announcement and message codes. The Context given at construction
 * decides what can happen, since most reactions need a live Activity. The re-login dialog and the
 * Context are kept as state until detach() dismisses the dialog and drops the Context. After that,
 * the login and announcement branches do nothing.
 */
package com.sina.lottery.system_user.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.velnolio.utils.ToastUtil;
import com.velnolio.json.ParseObj;
import com.velnolio.json.ResultEntity;
import com.velnolio.network.RequestCallback;
import com.velnolio.requestdata.RequestMethod;
import com.velnolio.router.RouterHelper;
import com.velnolio.view.CommonDialog;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.announcement.AnnouncementHelper;
import com.sina.lottery.system_user.changeinfo.ModifyNickNameActivity;
import com.sina.lottery.system_user.changeinfo.ModifyPhoneNumActivity;
import com.sina.lottery.system_user.changeinfo.UserInfoSettingActivity;
import com.sina.lottery.system_user.security.ui.ModifyLoginPasswordActivity;
import com.sina.lottery.system_user.security.ui.SetLoginPasswordActivity;

public class NetworkBiz implements RequestCallback, NetworkView {
    /**
     * Re-login prompt, built the first time it is needed; while it is non-null no new prompt is
     * built or shown.
     */
    private CommonDialog dialog;
    private Context context;

    public NetworkBiz(Context context) {
        this.context = context;
    }

    /**
     * Returns null once detach() has run.
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * Error callbacks are ignored at this level.
     */
    @Override
    public void resultDataMistake(int requestType, RequestMethod.RequestError.ErrorType errorType, String information) {
    }

    @Override
    public void resultDataSuccess(int requestType, String information) {

        // A finishing or destroyed Activity gets no reaction; isDestroyed() exists only from API
        // 17, hence the version check below.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed()) return;
            }
        }

        if (information == null) return;
        // Responses without a parsable status are ignored; the status is parsed again below to
        // read the code.
        if (ParseObj.getStatus(information) == null) return;

        ResultEntity.StatusBean status = ParseObj.getStatus(information);
        int code = status.getCode();

        // Login state codes: ask the user to log in again
        if (code >= 2000 && code <= 3000) {
            // The login-state range includes both 2000 and 3000, and only an Activity context gets
            // any reaction to it.
            if (context != null && context instanceof Activity) {
                if (LoginUtil.isLogin(context)) {
                    // On these account-editing screens the expired login goes to LoginUtil and the
                    // screen closes instead of showing a prompt.
                    if (context instanceof ModifyNickNameActivity || context instanceof UserInfoSettingActivity ||
                            context instanceof ModifyLoginPasswordActivity || context instanceof SetLoginPasswordActivity || context instanceof ModifyPhoneNumActivity) {
                        LoginUtil.handleLoginExpired(context);
                        ((Activity) context).finish();
                    } else if (dialog == null) {
                        // Elsewhere a prompt offers login on the positive button and registration
                        // on the negative one through router paths; because it is built once, a
                        // second login-state response on the same object shows nothing.
                        dialog = new CommonDialog.Builder(context)
                                .setMessageResId(R.string.relogin_remind)
                                .setPositiveTextResId(R.string.login_tip)
                                .setPositiveListener(new CommonDialog.OnPositiveClickListener() {
                                    @Override
                                    public void onClick() {
                                        RouterHelper.getInstance().build("/XP_USER/Login").navigation();
                                    }
                                })
                                .setNegativeTextResId(R.string.register_tip)
                                .setNegativeListener(new CommonDialog.OnNegativeClickListener() {
                                    @Override
                                    public void onClick() {
                                        RouterHelper.getInstance().build("/XP_USER/Register").navigation();
                                    }
                                }).setCancelable(true).build();
                        // The Activity may have begun finishing while the dialog was built, so the
                        // lifecycle checks are repeated before show().
                        if (!dialog.isShowing()) {

                            if (context instanceof Activity) {
                                if (((Activity) context).isFinishing()) return;
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                if (context instanceof Activity) {
                                    if (((Activity) context).isDestroyed()) return;
                                }
                            }

                            dialog.show();
                        }

                    }
                }
                // Login data is cleared for any Activity context on a login-state code, whether or
                // not LoginUtil reported a login.
                LoginUtil.clearLoginInfo(context);
            }

        } else if (code == 1111) {
            // Code 1111 starts an announcement check when a Context is still attached.
            if (context != null) {
                AnnouncementHelper.getInstance().checkAnnouncement(context, true, null);
            }

        } else if (code >= 900000 && code < 1000000) {
            // Codes 900000 to 999999 show the server message as a toast; the string concatenation
            // turns a null message into the text "null".
            ToastUtil.show(context, "" + status.getMsg());
        }

    }

    @Override
    public void detach() {
        // The dialog is dismissed before the Context is dropped so it does not outlive its window;
        // UserBaseActivity calls this from onDestroy.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (context != null) {
            context = null;
        }
    }


}
