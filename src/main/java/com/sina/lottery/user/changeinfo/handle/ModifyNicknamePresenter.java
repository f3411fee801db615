/*
 * Submits a nickname change as a POST to the user API and turns the reply into UI feedback.
 * submitNickname stores the listener, shows a progress message on the BaseView and starts the
 * request. Because RequestHelper is built with this presenter, results come back through
 * requestSuccess or requestFailed. Those handlers read the shared context, callback and
 * progressView fields. cancelTask stops the request and clears context, after which the guarded
 * toasts, dialogs and success callback are skipped.
 */
package com.sina.lottery.user.changeinfo.handle;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.contract.BaseView;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.DialogUtil;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.utils.UserRequestParams;

public class ModifyNicknamePresenter extends CommonPresenter {
    private RequestHelper requestTask;
    private NicknameChangeListener callback;
    private BaseView progressView;
    private Context context;

    public ModifyNicknamePresenter(Context context, BaseView view) {
        super(context);
        this.context = context;
        requestTask = new RequestHelper(this);
        progressView = view;
        invalidRemind = false;
    }

    public void submitNickname(String nick, NicknameChangeListener listener) {
        // Returns without sending once cancelTask has cleared context, so nothing is sent after
        // the owner has cancelled.
        if (requestTask == null || context == null) {
            return;
        }
        // Only one listener is kept, so a second submit before the first reply replaces it, and
        // the replies of both calls reach the newer listener.
        callback = listener;
        if(progressView != null && context != null) {
            progressView.showProgress(context.getString(R.string.submit_remind));
        }
        requestTask.newRequest()
                .setUrl(UserApiConfig.baseUrl)
                .setMethod(HttpMethod.POST)
                .setParams(UserRequestParams.buildUpdateNicknameParams(nick))
                .build()
                .execute();
    }


    @Override
    public void cancelTask() {
        if (requestTask != null) {
            requestTask.cancel();
        }
        if (context != null) {
            // With context cleared, the handlers below skip their toasts, dialogs and the success
            // callback, but they still hide progressView.
            context = null;
        }
    }

    @Override
    public void requestFailed(int requestCode, LoadResult loadResult, String response) {
        super.requestFailed(requestCode, loadResult, response);
        if(context != null) {
            ToastUtil.showShortToast(context, context.getString(R.string.network_error));
        }
        if(progressView != null) {
            progressView.hideProgress();
        }
    }

    @Override
    public void requestSuccess(int requestCode, String response) {
        super.requestSuccess(requestCode, response);
        LogUtils2.debug("csy", "modify success");
        // An empty body or an unreadable status returns early, leaving the progress view showing
        // and the listener uncalled.
        if(TextUtils.isEmpty(response)) {
            return;
        }
        ResultEntity.StatusBean status = ParseObj.getStatus(response);
        if(status == null) {
            return;
        }
        switch (status.getCode()) {
            case 0:
                // The listener hears of success only while context is still set, that is, before
                // cancelTask.
                if(context != null && callback != null) {
                    callback.success();
                }
                if(progressView != null) {
                    progressView.hideProgress();
                }
                break;
            // Status 11030 shows a tip dialog with the modify_sensitive_word_remind text instead
            // of a toast, and the listener is not called.
            case 11030:
                if(context != null) {
                    DialogUtil.showTipDialog(context, context.getString(R.string.modify_sensitive_word_remind), context.getString(R.string.make_sure));
                }
                if(progressView != null) {
                    progressView.hideProgress();
                }
                break;
            // Any other status code, including unknown ones, ends in the modify_nickname_faile
            // toast.
            default:
                if(context != null) {
                    ToastUtil.showShortToast(context, context.getString(R.string.modify_nickname_faile));
                }
                if(progressView != null) {
                    progressView.hideProgress();
                }
                break;
        }

    }

    public interface NicknameChangeListener {
        void success();
    }
}
