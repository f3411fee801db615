/*
 * Base activity for the user screens. It implements BaseView with one reusable progress dialog and
 * cancels the presenter's tasks on destroy. onCreate calls initView right after super.onCreate,
 * and presenter is a public field that this class never sets, so it is cancelled only if something
 * else assigns it.
 */
package com.sina.lottery.user.base;

import android.os.Bundle;

import com.sina.lottery.base.contract.BaseView;
import com.sina.lottery.base.view.RemindProgressDialog;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.common.ui.BaseActivity;

public class UserBaseActivity extends BaseActivity implements BaseView {
    public CommonPresenter presenter;

    private RemindProgressDialog progressDialog;

    @Override
    public String getClassName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Dropping the reference makes the next showProgress build a fresh dialog with its new
            // message.
            progressDialog = null;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.cancelTask();
        }
        // Unlike hideProgress, this dismisses the dialog but keeps the reference, since the
        // activity is being torn down.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showProgress(String progressMessage) {
        // No dialog is shown once the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) return;
        // An existing dialog is reused with its first message: showProgress("A") then
        // showProgress("B"), with no hideProgress between them, still shows "A".
        if (progressDialog == null) {
            progressDialog = new RemindProgressDialog(this, progressMessage);
        }
        progressDialog.show();
    }
}
