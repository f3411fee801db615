/*
 * Drives the user-info settings screen: changing the avatar, binding and unbinding third-party
 * accounts, and reporting results through UserInfoView. The avatar upload runs in an AsyncTask
 * that posts the chosen files and then acts on the response status code. Binding has two stages:
 * startThirdLogin fetches the third-party profile through ThirdUserInfoBiz, and either of its
 * callbacks then asks ModifyThirdPlatformBiz to bind. Unbinding goes through a confirm dialog and
 * then verifyPlatform. Progress shown before each network step is hidden in the matching callback,
 * and cancelTask stops both business objects and any pending upload.
 */
package com.sina.lottery.user.changeinfo.handle;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.lottery.base.http.HttpUtil;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.common.announcement.AnnouncementManager;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.changeinfo.widget.ChangeImageDialog;
import com.sina.lottery.user.entity.UserCenterEntity;
import com.sina.lottery.user.login.thirdlogin.ThirdUserInfoBiz;
import com.sina.lottery.user.utils.UserRequestParams;
import com.sina.lottery.user.utils.UserRouter;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.user.ThirdPartyAuthManager;

import java.util.ArrayList;

public class UserInfoSettingPresenter extends CommonPresenter implements ChangeImageDialog.ChangeImageListener, ModifyThirdPlatformBiz.ThirdPlatformBindListener, ThirdUserInfoBiz.ThirdUserInfoCallback {

    private Context context;
    private ModifyThirdPlatformBiz modifyPlatformBiz;
    private ChangeImageDialog changeImageDialog;
    private UserInfoView view;
    private ThirdUserInfoBiz thirdLoginBiz;
    /**
     * Holds only the most recent upload task so that cancelTask can stop it; each new upload
     * replaces the reference.
     */
    private AsyncTask asyncTask;

    public UserInfoSettingPresenter(Context context, UserInfoView view) {
        super(context);
        this.context = context;
        this.view = view;
        modifyPlatformBiz = new ModifyThirdPlatformBiz(context);
        thirdLoginBiz = new ThirdUserInfoBiz(context, this);
        // invalidRemind is turned off here, before any fetch can run.
        thirdLoginBiz.invalidRemind = false;
        modifyPlatformBiz.setListener(this);
    }

    /**
     * 请求绑定第三方平台
     */
    public void requestThirdUserInfo(String type) {
        if (modifyPlatformBiz != null) {
            modifyPlatformBiz.bindPlatform(type);
        }
    }

    /**
     * 显示更换图片弹框
     */
    public void showChangeImageDialog() {
        if (context != null) {
            EventTracker.onEvent(context,"IDset_icon_click");
            changeImageDialog = new ChangeImageDialog(this.context, this);
            changeImageDialog.show();
        }
    }

    /**
     * 拉取第三方用户信息
     */
    public void startThirdLogin(String type) {
        if (thirdLoginBiz != null) {
            if (view != null && context != null) {
                view.showProgress(context.getString(R.string.submit_remind));
            }
            thirdLoginBiz.fetchUserInfo(type);
        }
    }

    /**
     * 按平台类型跳转第三方授权
     */
    public void selectThirdPlatform(String status) {
        // Status "1" leads to the Weibo route and "2" to WeChat, and any other value does nothing.
        // The router receives the other value, so "1" opens the route with "2" and the reverse. A
        // null status throws NullPointerException, as any string switch does.
        switch (status) {
            case "1":
                requestWeiboState();
                break;
            case "2":
                requestWxState();
                break;
        }
    }

    private void requestWeiboState() {
        if (context != null) {
            UserRouter.navigateToThirdAuth(context, 100, "2");
        }
    }

    private void requestWxState() {
        // WeChat auth opens only when the app is installed; otherwise a toast appears and no
        // navigation happens.
        if (ThirdPartyAuthManager.getInstance().isWeixinInstalled()) {
            UserRouter.navigateToThirdAuth(context, 100, "1");
        } else {
            Toast.makeText(context, R.string.wx_not_install, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unbinding starts only after the user confirms, and cancel does nothing. Progress is shown
     * before verifyPlatform, and onVerifySuccess or onVerifyFailed hides it again.
     */
    public void showUnbindConfirm(final String platform, final String openId) {
        new CommonDialog.Builder(context)
                .setMessageRes(R.string.third_pf_unbound_remind)
                .setPositiveTextRes(R.string.make_sure)
                .setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        if (modifyPlatformBiz != null) {
                            if (view != null && context != null) {
                                view.showProgress(context.getString(R.string.submit_remind));
                            }
                            modifyPlatformBiz.verifyPlatform(platform, openId);
                        }
                    }
                }).setNegativeTextRes(R.string.cancel)
                .setSecondButtonClickListener(new CommonDialog.CancelListener() {
                    @Override
                    public void onClick() {
                    }
                }).build()
                .show();
    }

    /**
     * 取消网络请求
     */
    @Override
    public void cancelTask() {
        if (modifyPlatformBiz != null) {
            modifyPlatformBiz.cancelTask();
        }
        if (thirdLoginBiz != null) {
            thirdLoginBiz.cancelTask();
        }
        // cancel(true) may interrupt the upload thread; clearing the field makes a later
        // cancelTask skip it.
        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask = null;
        }
    }

    @Override
    public void choosePhoto() {
        if (view != null) {
            view.choosePhoto();
        }
    }

    @Override
    public void takePhoto() {
        if (view != null) {
            view.takePhoto();
        }
    }

    public void uploadUserIcon(final ArrayList<String> paths) {
        // A new task is built on each call. onPreExecute shows progress and closes the image
        // dialog, doInBackground uploads the paths under the "img" field, and onPostExecute hides
        // progress and branches on the status code.
        asyncTask = new AsyncTask<Object, Object, String>() {
            @Override
            protected String doInBackground(Object... objects) {
                if (context == null && isCancelled()) {
                    return null;
                }
                return HttpUtil.uploadFiles(UserApiConfig.baseUrl, "img", paths, UserRequestParams.buildUploadHeadImgParams(), null);
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (view != null) {
                    view.hideProgress();
                }
                // An empty or unparseable response gets the same failure toast as an unknown code.
                if (!TextUtils.isEmpty(result) && ParseObj.getStatus(result) != null) {
                    int code = ParseObj.getStatus(result).getCode();
                    // Codes 2000 to 3000 mean the login has expired: the screen closes and the
                    // session is logged out. Other codes, 1111 among them, go to the switch below.
                    if (code >= 2000 && code <= 3000) {
                        if (context != null && context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                        // Logout runs even when context is not an Activity, and the stored session
                        // is then overwritten with a fixed marker string.
                        UserSessionManager.logout(context);
                        UserSessionManager.saveUserSession("jwt_invald");
                        return;
                    }
                    switch (code) {
                        case 0:
                            if (context != null) {
                                EventTracker.onEvent(context,"Idset_update-icon_success");

                                ToastUtil.showShortToast(context, context.getString(R.string.user_icon_modify_success));
                                view.updatePic();
                            }
                            break;
                        // 1111 triggers an announcement request instead of a toast.
                        case 1111:
                            if (context != null) {
                                AnnouncementManager.getInstance().requestAnnouncement(context, true);
                            }
                            break;
                        default:
                            if (context != null) {
                                ToastUtil.showShortToast(context, context.getString(R.string.user_icon_modify_faile));
                            }
                            break;
                    }
                } else {
                    if (context != null) {
                        ToastUtil.showShortToast(context, context.getString(R.string.user_icon_modify_faile));
                    }
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (view != null && context != null) {
                    view.showProgress(context.getString(R.string.submit_remind));
                }
                if (changeImageDialog != null && changeImageDialog.isShowing()) {
                    changeImageDialog.dismiss();
                }
            }
        };
        asyncTask.execute();
    }

    /**
     * Binding goes ahead whether the profile fetch succeeds or fails; only the platform type is
     * passed on, and the name and image URL are only logged.
     */
    @Override
    public void onGetThirdUserInfoSuc(String type, String nickName, String headImgUrl) {
        LogUtils2.debug("打印信息", nickName + "-----" + headImgUrl);
        requestThirdUserInfo(type);
    }

    @Override
    public void onGetThirdUserInfoErr(String type) {
        requestThirdUserInfo(type);
    }

    @Override
    public void onBindSuccess(String platform) {
        if (view != null) {
            view.hideProgress();
            view.refreshInfo();
        }
        if (context != null) {
            ToastUtil.showShortToast(context, context.getString(R.string.third_pf_bind_success));
            // Platform strings other than "weibo" and "weixin" still get the success toast but no
            // tracking event.
            switch (platform) {
                case "weibo":
                    EventTracker.onEvent(context,"IDset_setweibo_success");
                    UserCenterEntity userCenterEntity = new UserCenterEntity();
                    break;
                case "weixin":
                    EventTracker.onEvent(context,"IDset_setwechat_success");

                    break;
            }
        }
    }

    @Override
    public void bindFaile() {
        if (view != null) {
            view.hideProgress();
        }
    }

    @Override
    public void onVerifySuccess(String platform) {
        if (view != null) {
            view.hideProgress();
            view.refreshInfo();
        }
        if (context != null) {
            ToastUtil.showShortToast(context, context.getString(R.string.third_pf_unbound_success));
            switch (platform) {
                case "weibo":
                    // After a Weibo unbind, bind_wb_uid is removed from the sp_user_center_v2
                    // store; the WeChat branch clears no stored entry.
                    MmkvUtils.remove(context, "sp_user_center_v2", "bind_wb_uid");
                    EventTracker.onEvent(context,"IDset_untieweibo_success");
                    break;
                case "weixin":
                    EventTracker.onEvent(context,"IDset_untiewechat_success");
                    break;
            }
        }
    }

    @Override
    public void onVerifyFailed() {
        if (view != null) {
            view.hideProgress();
        }
        if (context != null) {
            ToastUtil.showShortToast(context, context.getString(R.string.third_pf_unbound_faile));
        }
    }
}
