/*
 * Shows the signed-in user's account settings (avatar, nickname, phone, login password and linked
 * third-party platforms) and starts the screens or actions that change them. onCreate registers a
 * local login-status receiver, builds a PhotoHandler and starts a load through UserInfoService,
 * whose success or faile callback switches between the content, a progress view and a tappable
 * network-error view. Avatar changes go through permission checks, camera or gallery activities
 * and onActivityResult, which hands the images to PhotoHandler; binding and unbinding platforms
 * also go through PhotoHandler. Taps that open other account screens set needsRefresh, so onResume
 * reloads the data when the user comes back.
 */
package com.sina.lottery.system_user.changeinfo;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velnolio.adapter.CommonListAdapter;
import com.velnolio.adapter.ViewHolder;
import com.velnolio.analytics.Analytics;
import com.velnolio.log.AppLogger;
import com.velnolio.view.ListViewForInner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.util.ClickGuard;
import com.sina.lottery.system_user.util.UserNavigator;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.base.UserBaseActivity;
import com.sina.lottery.system_user.changeinfo.handle.PhotoHandler;
import com.sina.lottery.system_user.changeinfo.handle.PhotoPicker;
import com.sina.lottery.system_user.changeinfo.handle.UserInfoService;
import com.sina.lottery.system_user.entity.UserInfoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 生命周期：主要功能，加载数据控制页面，点击事件进入后续界面
 */
@Route(path = "/XP_USER/UserInfoSetting")
public class UserInfoSettingActivity extends UserBaseActivity implements View.OnClickListener, UserInfoService.UserInfoCallback,
        PhotoPicker.PhotoPickCallback {
    public static final int RC_READ_AND_WRITE = 1212;
    public static final int RC_CAMERA_AND_STORAGE = 1313;

    private LinearLayout rootView;
    private ProgressImageView progressView;
    private FrameLayout networkErrorContainer;

    private ImageView leftButton;
    private TextView titleView;

    private LinearLayout iconContainer;
    private SimpleDraweeView userIcon;

    private LinearLayout nicknameContainer;
    private TextView nicknameView;

    private LinearLayout phoneContainer;
    private TextView phoneView;
    private TextView phoneChangeView;

    private ListViewForInner thirdPlatformList;

    private LinearLayout loginPwdContainer;
    private TextView pwdSettingView;

    private LinearLayout accountComplainContainer;

    private UserInfoService userInfoService;
    /**
     * The same list object as userInfo.getThirdConfig(), so adapter rows and click positions in
     * onItemClick index the same entries.
     */
    private List<UserInfoEntity.ThirdConfigBean> thirdConfigs;
    /**
     * Null until the first successful load; onItemClick checks for null, but the password branch
     * of onClick reads it directly.
     */
    private UserInfoEntity userInfo;

    private PhotoHandler photoHandler;

    /**
     * Set by taps that open nickname, phone or password screens and consumed once in onResume, so
     * returning from those screens reloads the data exactly once.
     */
    private boolean needsRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getUserInfo at the end of onCreate uses rootView, progressView and
        // networkErrorContainer, so those views must already have been found by initView at that
        // point.
        setContentView(R.layout.activity_user_info_setting);
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter();
        filter.addAction("login_status_changed");
        // Unregistered in onDestroy with the same receiver instance; registration and
        // unregistration must stay paired.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginStatusReceiver, filter);

        // The handler gets this activity as both context and PhotoPickCallback, so its picker
        // dialog calls back into choosePhoto, takePhoto and refreshInfo here.
        photoHandler = new PhotoHandler(this, this);
        getUserInfo();
    }

    @Override
    public void initView() {
        super.initView();

        leftButton = (ImageView) findViewById(R.id.left_button);
        titleView = (TextView) findViewById(R.id.title);
        networkErrorContainer = (FrameLayout) findViewById(R.id.fl_network_error);

        rootView = (LinearLayout) findViewById(R.id.user_setting_rootView);
        progressView = (ProgressImageView) findViewById(R.id.progress);

        iconContainer = (LinearLayout) findViewById(R.id.setting_icon_container);
        userIcon = (SimpleDraweeView) findViewById(R.id.setting_user_icon);
        nicknameContainer = (LinearLayout) findViewById(R.id.setting_nickname_container);
        nicknameView = (TextView) findViewById(R.id.setting_nickname);
        phoneContainer = (LinearLayout) findViewById(R.id.setting_phonenum_container);
        phoneView = (TextView) findViewById(R.id.setting_phonenum);
        phoneChangeView = (TextView) findViewById(R.id.setting_phonenum_change);
        thirdPlatformList = (ListViewForInner) findViewById(R.id.setting_third_platform);
        loginPwdContainer = (LinearLayout) findViewById(R.id.setting_login_pwd_container);
        pwdSettingView = (TextView) findViewById(R.id.isetting_pwd_setting);
        accountComplainContainer = (LinearLayout) findViewById(R.id.setting_account_complain_container);

        thirdPlatformList.setFocusable(false);
        titleView.setText(getString(R.string.user_setting_title));
        leftButton.setImageResource(R.drawable.icon_back);

        iconContainer.setOnClickListener(this);
        nicknameContainer.setOnClickListener(this);
        phoneContainer.setOnClickListener(this);
        loginPwdContainer.setOnClickListener(this);
        accountComplainContainer.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        networkErrorContainer.setOnClickListener(this);

        thirdPlatformList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops repeated taps that ClickGuard treats as too fast, so a double tap cannot
                // start two bind or unbind requests.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The position is used to index getThirdConfig(), which is the list the adapter
                // shows, so row and entry line up.
                if (userInfo != null && userInfo.getThirdConfig() != null && userInfo.getThirdConfig().size() > 0) {
                    UserInfoEntity.ThirdConfigBean thirdConfigBean = userInfo.getThirdConfig().get(position);
                    // A platform whose if_used flag is false is shown as unavailable and ignores
                    // taps.
                    if (thirdConfigBean.getIf_used() == false) {
                        return;
                    }

                    // third_status true means the platform is currently bound, so the tap unbinds
                    // it with both type and id; otherwise it binds, which needs only the type.
                    if (thirdConfigBean.getThird_status()) {
                        switch (thirdConfigBean.getThird_type()) {
                            case "1":
                                Analytics.onEvent(UserInfoSettingActivity.this, "IDset_untieweibo_click");
                                break;
                            case "2":
                                Analytics.onEvent(UserInfoSettingActivity.this, "IDset_untiewechat_click");
                                break;
                        }
                        if (photoHandler != null) {
                            photoHandler.unbindThirdPlatform(userInfo.getThirdConfig().get(position).getThird_type(),
                                    userInfo.getThirdConfig().get(position).getThird_id());
                        }
                    } else {
                        switch (thirdConfigBean.getThird_type()) {
                            case "1":
                                Analytics.onEvent(UserInfoSettingActivity.this, "IDset_setweibo_click");
                                break;
                            case "2":
                                Analytics.onEvent(UserInfoSettingActivity.this, "IDset_setwechat_click");
                                break;
                        }
                        if (photoHandler != null) {
                            photoHandler.bindThirdPlatform(userInfo.getThirdConfig().get(position).getThird_type());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void success(UserInfoEntity userInfoEntity) {
        // A null entity is treated like a failed load and shows the error view, which the user can
        // tap to retry.
        if (userInfoEntity == null) {
            rootView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            networkErrorContainer.setVisibility(View.VISIBLE);
            return;
        }
        userInfo = userInfoEntity;
        rootView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        networkErrorContainer.setVisibility(View.GONE);

        userInfo = userInfoEntity;
        // An empty image address clears the avatar with Uri.EMPTY instead of parsing an empty
        // string.
        if (TextUtils.isEmpty(userInfoEntity.getMember_img())) {
            userIcon.setImageURI(Uri.EMPTY);
        } else {
            userIcon.setImageURI(Uri.parse(userInfoEntity.getMember_img()));
        }

        nicknameView.setText(userInfoEntity.getNickname() + "");
        phoneView.setText(userInfoEntity.getPhone() + "");
        // getPassword false means no login password exists yet, so the row offers to set one;
        // onClick uses the same flag to choose between the set and change screens.
        if (userInfoEntity.getPassword() == false) {
            pwdSettingView.setText(getString(R.string.user_setting_setting));
        } else {
            pwdSettingView.setText(getString(R.string.user_setting_change));
        }

        // The adapter is only replaced for a non-empty list; a null or empty list leaves any
        // previously set adapter in place.
        if (userInfoEntity.getThirdConfig() != null && userInfoEntity.getThirdConfig().size() > 0) {
            thirdConfigs = userInfoEntity.getThirdConfig();
            ThirdPlatformAdapter adapter = new ThirdPlatformAdapter(this, thirdConfigs);
            thirdPlatformList.setAdapter(adapter);
        }
    }

    @Override
    public void faile() {
        rootView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        networkErrorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needsRefresh starts false, so the onResume that follows onCreate does not add a second
        // load to the one getUserInfo already started.
        if (needsRefresh && userInfoService != null) {
            userInfoService.loadUserInfo(false, this);
        }
        // Cleared even when no service exists yet, so a stale flag never causes a later reload.
        needsRefresh = false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the service before teardown is meant to keep late callbacks from touching
        // views of a destroyed activity.
        if (userInfoService != null) {
            userInfoService.cancel();
        }
        if (photoHandler != null) {
            photoHandler.destroy();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of every request code are ignored here.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (photoHandler == null) {
            return;
        }
        // Code 1 is the camera capture, 2 the gallery pick, 100 a third-party bind result and 3
        // uploads the handler's current photo file.
        switch (requestCode) {
            case 1:
                // The camera writes to the URI that createPhotoUri prepared, so the pending URI,
                // not the returned intent, locates the new picture.
                Uri pendingUri = photoHandler.getPendingUri();
                if (pendingUri != null) {
                    photoHandler.handleImageUri(pendingUri);

                    // Asks the media scanner to index the new file so it appears in the gallery.
                    Intent mediaIntent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaIntent.setData(pendingUri);
                    UserInfoSettingActivity.this.sendBroadcast(mediaIntent);
                }
                // falls through: the returned intent is checked for a picked path as well
            case 2:
                String path = photoHandler.getPathFromIntent(data);
                // With no path in the intent, nothing more happens; for a camera result the
                // pending URI has already been handled above.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                photoHandler.handleImageUri(Uri.fromFile(new File(path)));
                break;
            case 100:
                // Only results that carry a thirdType extra are forwarded to PhotoHandler.
                if (data.hasExtra("thirdType")) {
                    String third_type = data.getStringExtra("thirdType");
                    if (photoHandler != null) {
                        photoHandler.handleThirdResult(third_type);
                    }
                }
                break;
            case 3:
                // The upload takes a list of paths; here it always holds the single photo file, so
                // the size check never skips it.
                if (photoHandler.getPhotoFile() != null) {
                    try {
                        userIcon.setImageURI(Uri.fromFile(photoHandler.getPhotoFile()));
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(photoHandler.getPhotoFile().getPath());
                        AppLogger.d("csy", photoHandler.getPhotoFile().getPath());
                        if (arrayList.size() > 0) {
                            photoHandler.uploadPhotos(arrayList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The avatar row opens PhotoHandler's dialog, whose choice arrives back as choosePhoto or
        // takePhoto.
        if (viewId == R.id.setting_icon_container) {
            if (photoHandler != null) {
                photoHandler.showPickerDialog();
            }
        } else if (viewId == R.id.setting_nickname_container) {
            // Nickname, phone and password screens set needsRefresh so the changed value is
            // reloaded in onResume; the complaint screen does not.
            needsRefresh = true;
            Analytics.onEvent(this, "IDset_nickname_click");
            UserNavigator.openNicknameSetting();
        } else if (viewId == R.id.setting_phonenum_container) {
            Analytics.onEvent(this, "IDset_update-phone_click");
            needsRefresh = true;
            UserNavigator.openChangePhone();
        } else if (viewId == R.id.setting_login_pwd_container) {
            needsRefresh = true;
            // A missing password opens the set-password screen with this class's simple name as
            // the first argument; an existing one opens the change screen.
            if (userInfo.getPassword() == false) {
                Analytics.onEvent(this, "IDset_set-pwd_click");
                UserNavigator.openSetPassword(UserInfoSettingActivity.class.getSimpleName(), "");
            } else {
                Analytics.onEvent(this, "IDset_update-pwd_click");
                UserNavigator.openChangePassword();
            }
        } else if (viewId == R.id.setting_account_complain_container) {
            Analytics.onEvent(this, "IDset_appeal_click");
            UserNavigator.openAccountComplain();
        } else if (viewId == R.id.left_button) {
            finish();
        } else if (viewId == R.id.fl_network_error) {
            // Tapping the network-error view retries the full load with the progress view shown.
            getUserInfo();
        }
    }

    /**
     * Shows only the progress view while loading, then creates a fresh UserInfoService whose
     * result lands in success or faile; onResume reuses the service kept here.
     */
    public void getUserInfo() {
        rootView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        networkErrorContainer.setVisibility(View.GONE);
        userInfoService = new UserInfoService(this);
        userInfoService.loadUserInfo(false, this);
    }

    /**
     * Reloads without switching to the progress view, so the current content stays visible until
     * success or faile replaces it.
     */
    @Override
    public void refreshInfo() {
        userInfoService = new UserInfoService(this);
        userInfoService.loadUserInfo(false, this);
    }

    @Override
    public void choosePhoto() {
        checkStoragePermissionsToPickPhoto();
    }

    @Override
    public void takePhoto() {
        checkCameraAndStoragePermissionsToTakePhoto();
    }

    /**
     * EasyPermissions calls this method again after the permissions for RC_READ_AND_WRITE are
     * granted, so the pick starts without a second tap.
     */
    @AfterPermissionGranted(RC_READ_AND_WRITE)
    public void checkStoragePermissionsToPickPhoto() {
        String[] perm = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perm)) {
            AppLogger.d("检查读写权限", "已经拥有读写权限");
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 2 routes the picked image to the path-reading branch of
            // onActivityResult.
            startActivityForResult(intent, 2);
        } else {
            // Asks for every permission in perm with an explanation string; on grant the
            // annotation re-runs this method.
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.pick_photo_need_permissions),
                    RC_READ_AND_WRITE, perm);
        }
    }

    /**
     * Re-invoked by EasyPermissions once the camera and storage permissions for
     * RC_CAMERA_AND_STORAGE are granted.
     */
    @AfterPermissionGranted(RC_CAMERA_AND_STORAGE)
    public void checkCameraAndStoragePermissionsToTakePhoto() {
        String[] perm = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perm)) {
            AppLogger.d("检查读写权限", "已经拥拍照和存储权限");
            if (photoHandler != null) {
                // PhotoHandler keeps the URI it creates as the pending URI that onActivityResult
                // reads for request code 1; a null URI aborts before the camera starts.
                Uri tempUri = photoHandler.createPhotoUri("caitong_photo",1);
                if (tempUri == null) {
                    return;
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                // EXTRA_OUTPUT tells the camera app to write the full picture to tempUri, which is
                // why code 1 reads the pending URI rather than the returned intent.
                startActivityForResult(intent, 1);
            }
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.take_photo_need_permissions),
                    RC_CAMERA_AND_STORAGE, perm);
        }
    }

    /**
     * Inner class so bindView can read the outer thirdConfigs list and call getString and
     * getResources on the activity.
     */
    public class ThirdPlatformAdapter extends CommonListAdapter<UserInfoEntity.ThirdConfigBean> {
        public ThirdPlatformAdapter(Context pContext, List<UserInfoEntity.ThirdConfigBean> pData) {
            super(pContext, pData);
        }

        @Override
        protected int getLayoutId(int pPos) {
            return R.layout.item_user_setting_third_plateform;
        }

        @Override
        protected void bindView(View pConvertView, int pPos) {
            TextView typeView = (TextView) ViewHolder.get(pConvertView, R.id.setting_third_type);
            SimpleDraweeView iconView = (SimpleDraweeView) ViewHolder.get(pConvertView, R.id.setting_third_icon);
            TextView nameView = (TextView) ViewHolder.get(pConvertView, R.id.setting_third_name);
            TextView actionView = (TextView) ViewHolder.get(pConvertView, R.id.setting_third_action);
            // Reads the outer thirdConfigs field, which success sets to the same list it passes to
            // the constructor.
            UserInfoEntity.ThirdConfigBean thirdConfigBean = thirdConfigs.get(pPos);
            // Rows are reused, so the action text is cleared first to keep a previous row's label
            // from showing on a type that sets none.
            actionView.setText("");
            // Shortens long nicknames and stores the result back on the bean: "abcdefghij" becomes
            // "abcdefgh...", and a later rebind cuts that 11-character string back to the same
            // value.
            if (!TextUtils.isEmpty(thirdConfigBean.getThird_nickname())
                    && thirdConfigBean.getThird_nickname().length() > 8) {
                thirdConfigBean.setThird_nickname(thirdConfigBean.getThird_nickname().substring(0, 8) + "...");
            }
            // Types "1" and "2" differ in label, icon and analytics names; any other type leaves
            // the row with only the cleared action text.
            switch (thirdConfigBean.getThird_type()) {
                case "1":
                    typeView.setText(getString(R.string.user_setting_weibo));
                    if (thirdConfigBean.getIf_used()) {
                        // For an in-use platform, icon and name are only visible while bound;
                        // INVISIBLE keeps their space so the row layout does not shift.
                        iconView.setVisibility(thirdConfigBean.getThird_status() ? View.VISIBLE : View.INVISIBLE);
                        nameView.setVisibility(thirdConfigBean.getThird_status() ? View.VISIBLE : View.INVISIBLE);
                        actionView.setText(getString(thirdConfigBean.getThird_status() ?
                                R.string.user_setting_unbind_third : R.string.user_setting_bind_third));
                        iconView.setImageResource(R.drawable.icon_weibo_small);
                        nameView.setText(thirdConfigBean.getThird_nickname() + "");
                    } else {
                        actionView.setText(getString(R.string.user_setting_third_plateform_unused));
                        actionView.setTextColor(getResources().getColor(R.color.user_color_d));
                    }
                    break;
                case "2":
                    if (thirdConfigBean.getIf_used()) {
                        typeView.setText(getString(R.string.user_setting_wxin));
                        iconView.setVisibility(thirdConfigBean.getThird_status() ? View.VISIBLE : View.INVISIBLE);
                        nameView.setVisibility(thirdConfigBean.getThird_status() ? View.VISIBLE : View.INVISIBLE);
                        actionView.setText(getString(thirdConfigBean.getThird_status() ?
                                R.string.user_setting_unbind_third : R.string.user_setting_bind_third));
                        iconView.setImageResource(R.drawable.icon_wechat_small);
                        nameView.setText(thirdConfigBean.getThird_nickname() + "");
                    } else {
                        actionView.setText(getString(R.string.user_setting_third_plateform_unused));
                        actionView.setTextColor(getResources().getColor(R.color.user_color_d));
                    }
                    break;
            }
        }
    }

    /**
     * Closes this screen when another part of the app broadcasts a login status change and the
     * user is no longer logged in.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives while the user is still logged in leaves the screen open.
            if ("login_status_changed".equals(intent.getAction()) && !LoginUtil.isLogin
                    (UserInfoSettingActivity.this)) {
                finish();
            }
        }
    };
}
