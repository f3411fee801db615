/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, login password and linked
 * third-party accounts. getUserInfo and onResume ask UserInfoService for the profile and pass this
 * activity as the listener, and success or faile then switches between the content, the loading
 * dots and the error panel. Row taps either open other screens or hand off to
 * UserInfoSettingPresenter, which calls back into choosePhoto, takePhoto, updatePic and
 * refreshInfo. The thirdConfigs list is shared by success, the row-click handler and
 * ThirdPlatformAdapter, so row positions always index that one list. A local login-status
 * broadcast closes the screen once the session ends.
 */
package com.sina.lottery.user.changeinfo;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PermissionUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.sina.lottery.base.adapter.ViewFinder;
import com.sina.lottery.base.adapter.BaseListAdapter;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.picture.PictureResultHelper;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.ui.BlackPopUp;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.utils.FastClickGuard;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.view.ListViewForInner;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.user.R;
import com.sina.lottery.user.base.UserBaseActivity;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.changeinfo.handle.UserInfoService;
import com.sina.lottery.user.changeinfo.handle.UserInfoSettingPresenter;
import com.sina.lottery.user.changeinfo.handle.UserInfoView;
import com.sina.lottery.user.entity.UserInfoEntity;
import com.sina.lottery.user.utils.UserRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑用户信息
 */
@Route(path = "/user/userInfoSetting")
public class UserInfoSettingActivity extends UserBaseActivity implements UserInfoView,
        UserInfoService.UserInfoListener, View.OnClickListener {


    /**
     * Holds the profile content; it is hidden while loading and on error, and shown only by a
     * non-null success.
     */
    private LinearLayout rootView;
    private DotLoadingView progressView;

    /**
     * Tapping this error panel runs getUserInfo again, which reloads the profile.
     */
    private FrameLayout networkErrorContainer;

    private Toolbar toolbar;
    private ImageView leftButton;
    private TextView titleView;

    /**
     * header
     */
    private LinearLayout iconContainer;
    private SimpleDraweeView userIcon;
    /***
     * nickname
     */
    private LinearLayout nicknameContainer;
    private TextView nicknameView;
    /**
     * phone
     */
    private LinearLayout phoneContainer;
    private TextView phoneView, phoneChangeView;
    /***
     * third platform
     */
    private ListViewForInner thirdPlatformList;

    /**
     * login pwd
     */
    private LinearLayout loginPwdContainer;
    private TextView pwdSettingView;

    /**
     * account complain
     */
    private LinearLayout complainContainer;
    /**
     * user info service and presenter
     */
    private UserInfoService userInfoService;
    /**
     * Created once in onCreate and never replaced; click handlers still null-check it before use.
     */
    private UserInfoSettingPresenter presenter;

    /**
     * Compressed path of the last picked or captured image; handleSelectedMedia sets it, and
     * updatePic later reads it to show the new avatar locally.
     */
    private String picturePath;

    /**
     * Same list object that backs the adapter rows, so a click at position n reads
     * thirdConfigs.get(n); success replaces it on every profile load.
     */
    private List<UserInfoEntity.ThirdConfigBean> thirdConfigs;
    private UserInfoEntity userInfo;
    private String phoneNumber;

    /**
     * Set before opening a nickname, phone or password screen so the next onResume reloads the
     * profile; onResume clears it every time.
     */
    private boolean refreshOnResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView so the immersive status-bar setup is in place before the
        // layout is inflated.
        ViewMarginKt.applyImmersiveStatus(this);

        setContentView(R.layout.activity_user_info_setting);
        super.onCreate(savedInstanceState);
        // This receiver must be unregistered in onDestroy; both calls go through the same
        // LocalBroadcastManager.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login_status_changed");
        LocalBroadcastManager.getInstance(this).registerReceiver(loginStatusReceiver, intentFilter);
        presenter = new UserInfoSettingPresenter(this, this);
        // getUserInfo touches rootView and progressView, so initView must already have bound them
        // by this point. permissionPopUp is created only after this call, and showPop needs it.
        getUserInfo();

        EventTracker.onEvent(this, "me_icon_click");
        permissionPopUp = new BlackPopUp(this);


    }

    /**
     * Reacts only to the local "login_status_changed" action, and only when the session is no
     * longer logged in; a login event leaves the screen open.
     */
    private final BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("login_status_changed".equals(intent.getAction())) {
                if (!UserSessionManager.isLoggedIn()) {
                    finish();
                    // Saves a fixed marker string as the session after the screen is asked to
                    // finish.
                    UserSessionManager.saveUserSession("jwt_invald");
                }
            }
        }
    };

    @Override
    public void initView() {
        super.initView();

        toolbar = findViewById(R.id.toolbar);
        leftButton = findViewById(R.id.left_button);
        titleView = findViewById(R.id.title);
        // Pushes the toolbar down below the status bar, to match the immersive mode set in
        // onCreate.
        ViewMarginKt.setMarginTop(toolbar);
        networkErrorContainer = (FrameLayout) findViewById(R.id.fl_network_error);
        rootView = (LinearLayout) findViewById(R.id.user_setting_rootView);
        progressView = (DotLoadingView) findViewById(R.id.progress);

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
        complainContainer = (LinearLayout) findViewById(R.id.setting_account_complain_container);
        // Keeps the inner list from taking focus, so the surrounding layout keeps normal focus
        // handling.
        thirdPlatformList.setFocusable(false);

        titleView.setText(getString(R.string.user_setting_title));
        iconContainer.setOnClickListener(this);
        nicknameContainer.setOnClickListener(this);
        phoneContainer.setOnClickListener(this);
        loginPwdContainer.setOnClickListener(this);
        complainContainer.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        networkErrorContainer.setOnClickListener(this);

        // Picks an action from the row's bean. A non-empty thirdId means the account is bound, so
        // an unbind confirm is shown; an empty thirdId starts binding for that type. A type other
        // than "1" or "2" logs no event but still reaches the presenter.
        thirdPlatformList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Drops taps that come too close together, so one bind or unbind flow is not
                // started twice.
                if (FastClickGuard.isFastClick()) {
                    return;
                }

                // The size check guards against a click that arrives before success has filled
                // thirdConfigs.
                if (thirdConfigs != null && thirdConfigs.size() > 0) {
                    UserInfoEntity.ThirdConfigBean bean = thirdConfigs.get(position);
                    if (!TextUtils.isEmpty(bean.getThirdId())) {
                        switch (bean.getThirdType()) {
                            case "1":
                                EventTracker.onEvent(UserInfoSettingActivity.this, "IDset_untieweibo_click");
                                break;
                            case "2":
                                EventTracker.onEvent(UserInfoSettingActivity.this, "IDset_untiewechat_click");
                                break;
                        }
                        if (presenter != null) {

                            presenter.showUnbindConfirm(bean.getThirdType(), bean.getThirdId());
                        }
                    } else {
                        switch (bean.getThirdType()) {
                            case "1":
                                EventTracker.onEvent(UserInfoSettingActivity.this, "IDset_setweibo_click");
                                break;
                            case "2":
                                EventTracker.onEvent(UserInfoSettingActivity.this, "IDset_setwechat_click");
                                break;
                        }
                        if (presenter != null) {

                            presenter.selectThirdPlatform(bean.getThirdType());
                        }

                    }
                }
            }
        });
    }

    /**
     * Resets the screen to its loading state and starts a fresh request. A new UserInfoService
     * replaces the field on each call, so onDestroy cancels only the most recent one.
     */
    public void getUserInfo() {

        rootView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        progressView.startLoading();
        networkErrorContainer.setVisibility(View.GONE);

        userInfoService = new UserInfoService(this);
        userInfoService.requestUserInfo(false, this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and data is read only after RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (presenter == null) {

                return;
            }
            switch (requestCode) {

                case 100://三方登录回调
                    // The extra holds the third-party type chosen on the other screen; the
                    // presenter uses it to begin that login.
                    if (data.hasExtra("thirdType")) {
                        String thirdType = data.getStringExtra("thirdType");
                        if (presenter != null) {
                            presenter.startThirdLogin(thirdType);
                        }
                    }
                    break;

                // 101 is the request code passed to navigateToModifyNickName in onClick; the
                // returned name is shown at once, before the onResume reload.
                case 101://NICK_NAME
                    if (data.hasExtra("NICK_NAME_KEY")) {
                        String nickName = data.getStringExtra("NICK_NAME_KEY");
                        nicknameView.setText(nickName);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.setting_icon_container) {
            if (presenter != null) {
                presenter.showChangeImageDialog();
            }

        } else if (id == R.id.setting_nickname_container) {
            // The flag is set before navigating so the profile is reloaded when this screen comes
            // back; the complain row does not set it.
            refreshOnResume = true;
            EventTracker.onEvent(this, "IDset_nickname_click");
            UserRouter.navigateToModifyNickName(this, 101);


        } else if (id == R.id.setting_phonenum_container) {//修改手机号
            EventTracker.onEvent(this, "IDset_update-phone_click");
            refreshOnResume = true;
            UserRouter.navigateToModifyPhone();


        } else if (id == R.id.setting_login_pwd_container) {//修改登录密码
            refreshOnResume = true;
            RouterUtils.navigateToUrl("/user/setLoginPassword");


        } else if (id == R.id.setting_account_complain_container) {
            EventTracker.onEvent(this, "IDset_appeal_click");
            UserRouter.navigateToAccountQuestion();


        } else if (id == R.id.left_button) {
            finish();

        } else if (id == R.id.fl_network_error) {
            //重新加载用户信息
            getUserInfo();

        }

    }

    /**
     * The storage tip is shown when permission is missing, but the gallery opens either way; the
     * pop-up is later closed by the permission callbacks or by the 8-second timer in showPop.
     */
    @Override
    public void choosePhoto() {
        if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPop(storagePermissionTip);
        }

        PictureResultHelper.INSTANCE.openGalleryForResult(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                handleSelectedMedia(result);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Works like choosePhoto, with the camera permission tip; a captured photo goes through the
     * same handleSelectedMedia path.
     */
    @Override
    public void takePhoto() {
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            showPop(cameraPermissionTip);
        }
        PictureResultHelper.INSTANCE.openCameraForResult(this,
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        handleSelectedMedia(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Only the first selected item is used, and its compressed path is uploaded as a one-element
     * list. An empty or null result does nothing, and a cancel never reaches this method.
     */
    private void handleSelectedMedia(ArrayList<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            picturePath = result.get(0).getCompressPath();

            PictureResultHelper.INSTANCE.logMediaInfo(result.get(0));

            ArrayList<String> picList = new ArrayList<>();
            picList.add(picturePath);
            presenter.uploadUserIcon(picList);

        }
    }

    /**
     * Shows the local file at picturePath as the avatar instead of reloading it from the server;
     * an empty path leaves the current image unchanged.
     */
    @Override
    public void updatePic() {
        LogUtils2.debug("sjp","updatePic:"+picturePath);
        if (!TextUtils.isEmpty(picturePath)) {
            File file = new File(picturePath);
            userIcon.setImageURI(Uri.fromFile(file));
        }
    }

    @Override
    public void success(UserInfoEntity userInfoEntity) {
        // A null entity is handled the same way as faile: the content and loader are hidden and
        // the retry panel is shown.
        if (userInfoEntity == null) {

            rootView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            networkErrorContainer.setVisibility(View.VISIBLE);
            return;
        }
        this.userInfo = userInfoEntity;

        rootView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);

        networkErrorContainer.setVisibility(View.GONE);

        this.userInfo = userInfoEntity;

        // Uri.EMPTY clears the drawee when there is no head image, so an old avatar does not stay
        // on screen.
        if (TextUtils.isEmpty(userInfo.getHeadImg())) {
            userIcon.setImageURI(Uri.EMPTY);
        } else {
            userIcon.setImageURI(Uri.parse(userInfo.getHeadImg()));
        }

        // The empty-string concatenation turns a null nickname into the text "null" instead of
        // passing null to setText.
        nicknameView.setText("" + userInfo.getNickname());

        phoneNumber = userInfo.getPhone();

        phoneView.setText(phoneNumber);

        // getPwd false means no login password exists yet, so the row offers "setting"; otherwise
        // it offers "change".
        if (!userInfo.getPwd()) {
            pwdSettingView.setText(getString(R.string.user_setting_setting));
        } else {
            pwdSettingView.setText(getString(R.string.user_setting_change));
        }
        // Always gives the list two rows when there are no accounts or one account. For example, a
        // single bound type "2" entry gets an unbound type "1" row appended, and null or empty
        // gives two blank placeholders. A list of two or more is used as returned.
        if (userInfo.getThirdAccounts() != null && userInfo.getThirdAccounts().size() > 0) {
            thirdConfigs = userInfo.getThirdAccounts();

            if (thirdConfigs.size() == 1) {
                addOppositeThirdConfig(thirdConfigs.get(0).getThirdType());
            }
        } else {
            initThirdConfigs();
        }

        // A new adapter is built on every load because thirdConfigs may now be a different list
        // object.
        ThirdPlatformAdapter adapter = new ThirdPlatformAdapter(this, thirdConfigs);
        thirdPlatformList.setAdapter(adapter);
    }

    @Override
    public void faile() {
        rootView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        networkErrorContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads without showing the loader, so the current content stays visible until success
     * replaces it.
     */
    @Override
    public void refreshInfo() {
        userInfoService = new UserInfoService(this);
        userInfoService.requestUserInfo(false, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reuses the existing service instead of calling getUserInfo, so no loading state is
        // shown. The service is null only if onCreate never reached getUserInfo.
        if (refreshOnResume) {
            if (userInfoService != null) {
                userInfoService.requestUserInfo(false, this);
            }

        }
        refreshOnResume = false;
    }

    @Override
    public void onDestroy() {
        // Cancels in-flight requests so their callbacks do not touch views after destruction.
        if (userInfoService != null) {
            userInfoService.cancelTask();
        }

        if (presenter != null) {
            presenter.cancelTask();
        }

        //注销广播
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusReceiver);
        super.onDestroy();
    }

    /**
     * Placeholder rows with a type and no thirdId; the adapter and click handler treat them as
     * unbound.
     */
    private void initThirdConfigs() {
        thirdConfigs = new ArrayList<>();
        UserInfoEntity.ThirdConfigBean weibo = new UserInfoEntity.ThirdConfigBean();
        weibo.setThirdType("1");

        thirdConfigs.add(weibo);

        UserInfoEntity.ThirdConfigBean wechat = new UserInfoEntity.ThirdConfigBean();
        wechat.setThirdType("2");
        thirdConfigs.add(wechat);

    }

    /**
     * 如有一个三方绑定，设置界面添加另一个三方登录按钮。
     *
     * @param thirdType 已绑定的三方类型
     */
    private void addOppositeThirdConfig(String thirdType) {
        // Any type other than "1" or "2" appends nothing, leaving a single row.
        if (TextUtils.equals("1", thirdType)) {
            UserInfoEntity.ThirdConfigBean wechat = new UserInfoEntity.ThirdConfigBean();
            wechat.setThirdType("2");
            thirdConfigs.add(wechat);
        } else if (TextUtils.equals("2", thirdType)) {
            UserInfoEntity.ThirdConfigBean weibo = new UserInfoEntity.ThirdConfigBean();
            weibo.setThirdType("1");
            thirdConfigs.add(weibo);
        }
    }

    /**
     * An inner class, so bindView reads the activity's thirdConfigs field rather than the list
     * handed to super; success keeps the two as the same object.
     */
    public class ThirdPlatformAdapter extends BaseListAdapter<UserInfoEntity.ThirdConfigBean> {
        public ThirdPlatformAdapter(Context context, List<UserInfoEntity.ThirdConfigBean> list) {
            super(context, list);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_user_setting_third_plateform;
        }

        @Override
        protected void bindView(View view, int position) {
            TextView thirdType = (TextView) ViewFinder.find(view, R.id.setting_third_type);
            SimpleDraweeView thirdIcon = (SimpleDraweeView) ViewFinder.find(view, R.id.setting_third_icon);
            TextView thirdNickname = (TextView) ViewFinder.find(view, R.id.setting_third_name);
            TextView thirdAction = (TextView) ViewFinder.find(view, R.id.setting_third_action);
            UserInfoEntity.ThirdConfigBean bean = thirdConfigs.get(position);
            // The action text is cleared first, so a row with an unknown or null type shows no
            // action.
            thirdAction.setText("");

            if (bean.getThirdType() != null) {
                switch (bean.getThirdType()) {
                    // wbType and wxType are final Strings with constant initialisers, which is
                    // what lets them serve as switch case labels.
                    case wbType:
                        thirdType.setText(getString(R.string.user_setting_weibo));
                        boolean isBind = !TextUtils.isEmpty(bean.getThirdId());
                        thirdAction.setText(getString(isBind ? R.string.user_setting_unbind_third : R.string.user_setting_bind_third));
                        if (isBind) {
                            thirdIcon.setImageResource(R.drawable.icon_weibo_small);
                            //微博的nickname可能为null
                            if (!TextUtils.isEmpty(bean.getThirdNickname())) {
                                // Truncation writes back into the bean, so the shortened name
                                // stays in thirdConfigs. For example, "abcdefghij" (10 chars)
                                // becomes "abcdefgh..." (11 chars); a later bind cuts it to the
                                // same 8 chars plus "...", so the text stays stable.
                                if (bean.getThirdNickname().length() > 8) {
                                    bean.setThirdNickname(bean.getThirdNickname().substring(0, 8) + "...");
                                }
                                thirdNickname.setText("" + bean.getThirdNickname());
                            }

                        }
                        break;

                    case wxType:
                        thirdType.setText(getString(R.string.user_setting_wxin));
                        boolean isBindWeChat = !TextUtils.isEmpty(bean.getThirdId());
                        thirdAction.setText(getString(isBindWeChat ? R.string.user_setting_unbind_third : R.string.user_setting_bind_third));
                        if (isBindWeChat) {
                            thirdIcon.setImageResource(R.drawable.icon_wechat_small);
                            // Unlike the "1" branch, this reads the nickname with no empty check.
                            if (bean.getThirdNickname().length() > 8) {
                                bean.setThirdNickname(bean.getThirdNickname().substring(0, 8) + "...");
                            }
                            thirdNickname.setText("" + bean.getThirdNickname());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Created in onCreate after getUserInfo, and anchored to the toolbar by showPop.
     */
    BlackPopUp permissionPopUp;
    String storagePermissionTip = "申请存储权限，用于\n获取相册照片作为头像";
    String cameraPermissionTip = "申请拍照权限，用于\n拍照照片作为头像";

    /**
     * Both grant and denial close the permission tip, since the request has been answered either
     * way.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        LogUtils2.debug("sjp", "onPermissionsGranted");
        popUpDismiss();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils2.debug("sjp", "onPermissionsDenied");
        popUpDismiss();
    }

    /**
     * The isShowing check makes repeated calls harmless, for example when the 8-second timer fires
     * after a permission callback has already closed the pop-up.
     */
    private void popUpDismiss() {
        if (permissionPopUp != null && permissionPopUp.isShowing()) {
            permissionPopUp.dismiss();
        }
    }

    private void showPop(String tip) {
        // Schedules an automatic close 8000 ms later on the toolbar's handler, so the tip closes
        // even if no permission callback arrives.
        toolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                popUpDismiss();
            }
        }, 8000);
        permissionPopUp.setHintText(tip);
        permissionPopUp.showPopupWindow(toolbar);
    }


    /**
     * Asks the media scanner to index a captured file. From API 24 (N) a FileProvider content URI
     * is built with the authority package name plus ".FileProvider"; older versions use a plain
     * file URI.
     */
    public void broadcastScannerMedia(File capturedFile) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, AppInfo.getPackageName() + ".FileProvider", capturedFile);
        } else {
            uri = Uri.fromFile(capturedFile);
        }
        // Any exception while building or sending the broadcast is caught and ignored, so the
        // caller gets no sign that it failed.
        try {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(uri);
            sendBroadcast(mediaScanIntent);
        } catch (Exception e) {}
    }

    /**
     * Type codes for the two third-party rows; they match the "1" and "2" literals used in the
     * click handler and the config helpers.
     */
    public final String wbType = "1";
    public final String wxType = "2";

}
