/*
 * Asks the server whether a newer app version exists and spreads the answer. League types go into
 * an app-wide list, a shop image goes into preferences, and the rest goes to ActiveController with
 * a flag saying whether the user asked for the check. The popup from the last successful answer is
 * kept for showActivePopup, and release cancels the pending request and the controller's work.
 */
package com.sina.lottery.gai.update;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.velnolio.callback.ResultCallback;
import com.velnolio.requestdata.RequestManager;
import com.velnolio.requestdata.RequestMethod;
import com.velnolio.utils.NetworkUtil;
import com.velnolio.utils.preference.PreferencesUtil;
import com.sina.lottery.gai.ClientApplication;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.update.entity.PopupEntity;
import com.sina.lottery.gai.update.entity.UpdateInfoEntity;
import com.sina.lottery.gai.update.handle.ActiveController;

/**
 * 版本检查更新
 *
 */
public class UpdateServiceHelper implements ResultCallback {
    /**
     * Set by checkUpdate and read by both callbacks; only a manual check shows a toast on failure
     * or when there is no network.
     */
    private boolean manualCheck = false;
    private RequestManager requestClient;
    private ActiveController activeController;
    private PopupEntity popupEntity;

    private Context context;

    public UpdateServiceHelper(Context context) {
        this.context = context;
        // A null context leaves both helpers null; checkUpdate then returns at once, and
        // showActivePopup and release skip them.
        if (this.context != null) {
            requestClient = new RequestManager(context, this);
            activeController = new ActiveController(context);
        }
    }

    /**
     * 检查更新
     * @param isShowNoNewVersion : 是否手动进行的更新检查
     */
    public void checkUpdate(boolean isShowNoNewVersion) {
        if (context == null) {
            return;
        }
        this.manualCheck = isShowNoNewVersion;
        if (!NetworkUtil.isNetworkAvailable(context)) {
            if (isShowNoNewVersion) {
                Toast.makeText(context,
                        context.getString(R.string.update_newversion_faile),
                        Toast.LENGTH_LONG).show();
            }
            return;
        }
        // The current versionCode fills the URL template; the answer arrives in resultDataSuccess
        // or resultDataMistake.
        requestClient.newRequest()
                .setUrl(String.format(ApiUrls.App.CHECK_UPDATE, ClientApplication.versionCode + ""))
                .setMethod(RequestMethod.HttpMethod.GET).build().execute();
    }

    /**
     * 显示贴片
     */
    public void showActivePopup() {
        // popupEntity stays null until a successful response, so an earlier call passes null to
        // the controller.
        if (activeController != null) {
            activeController.showPopup(context, popupEntity);
        }
    }

    /**
     * 请求客户端回收
     */
    public void release() {
        if (requestClient != null) {
            requestClient.cancel();
        }
        if (activeController != null) {
            activeController.release();
        }
    }

    @Override
    public void resultDataSuccess(int requestCode, String response) {
        if (response == null) {
            return;
        }
        // A null result leaves the popup, league types, shop image and controller state untouched.
        UpdateInfoEntity updateInfoEntity = Dao.getUpdateInfo(response);
        if (updateInfoEntity != null) {
            popupEntity = updateInfoEntity.getPopup();
            if (updateInfoEntity.getLeagueTypes256() != null && updateInfoEntity.getLeagueTypes256().size() > 0) {
                // Blank entries are skipped; the others are added to the shared list without
                // clearing it, so repeated checks add to what is already there.
                for (String str : updateInfoEntity.getLeagueTypes256()) {
                    if (!TextUtils.isEmpty(str)) {
                        ClientApplication.leagueTypes.add(str);
                    }
                }
            }
            // An empty image value keeps the previously stored one instead of overwriting it.
            if (!TextUtils.isEmpty(updateInfoEntity.getShopImg())) {
                PreferencesUtil.putString(context, "key_personal_shop_image", updateInfoEntity.getShopImg());
            }
            if (activeController != null) {
                activeController.handleUpdateInfo(updateInfoEntity, this.manualCheck);
            }
        }
    }

    @Override
    public void resultDataMistake(int requestCode, RequestMethod.RequestError.ErrorType errorType,
                                  String response) {
        if (manualCheck) {
            // 手动检查版本的时候直接弹出toast
            Toast.makeText(context, context.getString(R.string.update_newversion_faile),
                    Toast.LENGTH_LONG).show();
        }
    }
}
