/*
 * Base Activity for the user screens. It runs initView() inside onCreate, reports page resume and
 * pause to Analytics under the subclass's simple name, keeps a reusable progress dialog, and
 * routes runtime permission results through EasyPermissions. On destroy it detaches the presenter
 * and dismisses the progress dialog. Subclasses whose initView() looks up views must call
 * setContentView before super.onCreate.
 */
package com.sina.lottery.system_user.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.velnolio.analytics.Analytics;
import com.velnolio.view.RemindProgressDialog;
import com.sina.lottery.system_user.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class UserBaseActivity extends AppCompatActivity implements BaseView, EasyPermissions.PermissionCallbacks {

    /**
     * Set by subclasses; detached in onDestroy when non-null.
     */
    public BasePresenter presenter;
    private RemindProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        // Dismissing here keeps the dialog's window from leaking once the Activity is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Page name for analytics, e.g. "ModifyNickNameActivity" for that subclass.
     */
    public String getClassName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageResume(this, getClassName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPagePause(this, getClassName());
    }

    @Override
    public void showProgress(String message) {

        if (isFinishing()) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) return;
        }

        // The message is applied only when the dialog is created; hideProgress() nulls a showing
        // dialog, so the next call builds one with its new message.
        if (progressDialog == null) {
            progressDialog = new RemindProgressDialog(this, message);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this Activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the app-settings dialog, because the system no longer
        // asks for that permission.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.permissions_tip_dialog_title))
                    .setRationale(getString(R.string.permissions_tip_dialog_rationale))
                    .build().show();
        }
    }


}
