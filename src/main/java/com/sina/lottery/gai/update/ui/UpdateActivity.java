/*
 * Shows an app update prompt, reached by the route /app/Update, built from intent extras: a force
 * flag and a parcelable update-info object. The prompt lists the changelog and version and links
 * to a web download page. The ignore button stores a timestamp under UPDATE_INGORE_DATE and
 * finishes. The update button passes storage permissions (below Android Q), then the
 * unknown-sources install permission (Android O and later), before starting UpdateService with the
 * download URL. Forced mode hides the ignore button and blocks the back key and outside touches.
 * Every finish goes through finishWithResult, which returns RESULT_OK.
 */
package com.sina.lottery.gai.update.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.adapter.BaseListAdapter;
import com.sina.lottery.base.adapter.ViewFinder;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.NetworkUtil;
import com.sina.lottery.base.utils.info.DeviceInfo;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.frame.WebPageRouterBuilder;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.update.entity.AppConfigInfoEntity;
import com.sina.lottery.gai.update.service.UpdateService;

import java.util.LinkedList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/app/Update")
public class UpdateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 是否强制更新
     */
    public static final String IS_FORCE_UPDATE = "is_show_tip";
    /**
     * UpdateInfos
     */
    public static final String UPDATE_INFORMATION = "update_information";
    /**
     * 上次忽略时间戳
     */
    public static final String UPDATE_INGORE_DATE = "update_ingore_date";

    @ViewInject(R.id.comm_update_close)
    private TextView ignoreButton;

    @ViewInject(R.id.update_comm_btn)
    private TextView updateButton;

    @ViewInject(R.id.commupdate_listview_list)
    private ListView changelogList;

    @ViewInject(R.id.web_download_link)
    TextView webDownloadLink;

    @ViewInject(R.id.text_Verison)
    TextView versionText;

    private boolean forceUpdate = false;
    private AppConfigInfoEntity.UpdateInfoBean updateInfo;
    private String downloadUrl;
    private long ignoreDate;

    /**
     * Always sets RESULT_OK. The new-user-coupon extra is added only when the flag is true and
     * DeviceInfo reports the ROM type that is checked for.
     */
    private void finishWithResult(boolean forDismissNewUserCoupon) {
        Intent intent = new Intent();
        if (forDismissNewUserCoupon) {
            if ("sys_emui".equals(DeviceInfo.getRomType())) {
                intent.putExtra("key_not_show_new_user_coupon", true);
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 开启更新的Service
     */
    private void startUpdateService() {
        // A non-forced prompt closes before the download service starts, while a forced prompt
        // stays open; the service is started in both cases.
        if (!forceUpdate) {
            finishWithResult(true);
        }
        startService(new Intent().setClass(this, UpdateService.class)
                .putExtra(" update_apk_url", downloadUrl));
    }

    private void initView() {
        if (updateInfo != null) {
            downloadUrl = updateInfo.getDownloadAddr();
            List<String> changelogs = updateInfo.getUpgradeText();
            // Substitutes an empty list for a null changelog so the adapter always has a list to
            // work with.
            if (changelogs == null) {
                changelogs = new LinkedList<>();
            }
            ChangelogAdapter changelogAdapter = new ChangelogAdapter(this, changelogs);
            changelogList.setAdapter(changelogAdapter);
            // A forced prompt cannot be closed by touching outside it.
            setFinishOnTouchOutside(!forceUpdate);
            ignoreButton.setOnClickListener(this);
            updateButton.setOnClickListener(this);
            webDownloadLink.setPaintFlags(webDownloadLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            versionText.setText("V" + updateInfo.getLatestVersion());
            ignoreButton.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
            webDownloadLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the web download URL from updateInfo at click time and does nothing
                    // when it is empty.
                    String url = updateInfo.androidWebDownloadUrl;
                    if (!TextUtils.isEmpty(url)) {
                        new WebPageRouterBuilder(UpdateActivity.this)
                                .setUrl(url).navigate();
                    }
                }
            });
        } else {
            finishWithResult(false);
        }
    }

    /**
     * 检测用户权限
     */
    public void checkManageUnknowSourceForO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // canRequestPackageInstalls exists only from API 26, which is why it sits behind the
            // version check.
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                Uri packageUri = Uri.parse("package:" + getPackageName());
                //注意这个是8.0新API
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                // Request code 10003 is matched in onActivityResult, which starts the service only
                // when the settings screen returns RESULT_OK.
                startActivityForResult(intent, 10003);
            } else {
                startUpdateService();
            }
        } else {
            startUpdateService();
        }
    }

    /**
     * EasyPermissions calls this method again once the permissions requested with code 2000 are
     * granted, so a grant continues into the install-permission check.
     */
    @AfterPermissionGranted(2000)
    public void checkReadWritePermissions() {
        // From Android Q on, storage permissions are not requested and the flow goes straight to
        // the install-permission check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                checkManageUnknowSourceForO();
            } else {
                EasyPermissions.requestPermissions(this, getResources().getString(R.string.write_read_permission_message), 2000, perms);
            }
        } else {
            checkManageUnknowSourceForO();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10003) {
            startUpdateService();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comm_update_close:
                EventTracker.onEvent(this, "setting_update_ignore");
                // A forced prompt only records the tracking event here; the ignore button is also
                // hidden in that mode.
                if (!forceUpdate) {
                    ignoreDate = System.currentTimeMillis();
                    MmkvUtils.put(UpdateActivity.this, UPDATE_INGORE_DATE, ignoreDate);
                    finishWithResult(false);
                }
                return;

            case R.id.update_comm_btn:
                EventTracker.onEvent(this, "setting_update_update");
                // The update tap is dropped silently when there is no download URL or no network.
                if (TextUtils.isEmpty(downloadUrl)) {
                    return;
                }
                if (!NetworkUtil.isNetworkAvailable()) {
                    return;
                }
                checkReadWritePermissions();
                return;

            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.u_fragment_dialog_update);
        ViewInjectUtils.inject(this);
        Intent intent = getIntent();
        if (intent == null) {
            finishWithResult(false);
        }
        // A missing flag means a non-forced prompt.
        forceUpdate = intent.getBooleanExtra(IS_FORCE_UPDATE, false);
        updateInfo = intent.getParcelableExtra(UPDATE_INFORMATION);
        if (updateInfo == null)  {
            finishWithResult(false);
            return;
        }
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a forced prompt the back key is consumed. Otherwise the result is set and the
        // activity finished, and the key still goes to the superclass.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (forceUpdate) {
                return true;
            } else {
                finishWithResult(false);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    class ChangelogAdapter extends BaseListAdapter<String> {
        public ChangelogAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.commonupdate_listview_item;
        }

        @Override
        protected void bindView(View convertView, int position) {
            TextView changelogTextView = (TextView) ViewFinder.find(convertView, R.id.changelog);
            // Empty or null entries leave the row's text as it was.
            if (!TextUtils.isEmpty((CharSequence) getItem(position))) {
                changelogTextView.setText((CharSequence) getItem(position));
            }
        }
    }
}
