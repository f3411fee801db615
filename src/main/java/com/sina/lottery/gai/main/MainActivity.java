/*
 * Hosts the bottom-tab main screen. Tabs come either from a cached title and icon set in MMKV or
 * from built-in resources, and setupTabs picks between them using the app config flags. A login
 * broadcast refreshes the new-user login banner and runs the post-login uploads. While the screen
 * is resumed, the new-message count is polled once an hour. The floating activity button and the
 * login banner appear only on the tab their config names. appConfigInfo is assigned only in
 * importantInit, so the config branch in onCreate relies on that hook having run first.
 */
package com.sina.lottery.gai.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.display.NavigationBarObserver;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.base.utils.imageutils.ImageFiles;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.common.announcement.AnnouncementManager;
import com.sina.lottery.common.bitmap.PushSwitchUploader;
import com.sina.lottery.common.bitmap.ScorePopupHelper;
import com.sina.lottery.common.captcha.GetUserShowAdStatusBiz;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.gai.ClientApplication;
import com.sina.lottery.gai.base.ui.BaseTabsDrawerActivity;
import com.sina.lottery.gai.launcher.handle.UploadAppInfoService;
import com.sina.lottery.gai.lotto.DigitalLotteryFragment;
import com.sina.lottery.gai.match.SportsLotteryFragment;
import com.sina.lottery.gai.message.hadle.GetNewMessageCountBiz;
import com.sina.lottery.gai.news.HomeFragmentV2;
import com.sina.lottery.gai.pay.handle.DisCountsDialogPresenter;
import com.sina.lottery.gai.pay.handle.PickNewUserPresenter;
import com.sina.lottery.gai.personal.PersonalFragment;
import com.sina.lottery.gai.push.GTPushService;
import com.sina.lottery.gai.update.entity.AppConfigInfoEntity;
import com.sina.lottery.gai.update.entity.FloatEntity;
import com.sina.lottery.gai.update.entity.PopUpNewUserBean;
import com.sina.lottery.gai.update.handle.AppConfigPresenter;
import com.sina.lottery.gai.update.handle.HomeViewCallback;
import com.sina.lottery.gai.update.handle.UserTypeGuideHelper;
import com.sina.lottery.gai.update.service.TabIconCacheBiz;
import com.sina.lottery.gai.utils.UrlAdaptUtil;
import com.sina.lottery.gai.utils.frame.IntentController;
import com.sina.lottery.gai.utils.frame.MainBroadcastUtil;
import com.sina.lottery.gai.utils.frame.WebPageIntentBuilder;
import com.sina.lottery.match.util.SoundPlayer;

import java.io.File;

@Route(path = "/app/mainTab")
public class MainActivity extends BaseTabsDrawerActivity
        implements NavigationBarObserver.OnNavigationStatusListener, HomeViewCallback {
    /**
     * Also used as the page name for the EventTracker page start and end calls.
     */
    public static final String TAG = "MainActivity";
    /**
     * Static, so it holds the millisecond time of the last back press across instances; it starts
     * at 0, so the first press after process start always shows the toast.
     */
    private static long lastBackPressTime;
    /**
     * onActivityResult answers this code by queuing the user-type guide for the next onResume and
     * asking for the home popup.
     */
    public static final int REQ_NEW_USER_DIALOG = 2000; //请求新用户弹窗
    public static final int REQ_POP_DIALOG = 2001; //请求活动弹窗
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, the one-hour gap between new-message count fetches.
     */
    public static final int REFRESH_HAS_MESSAGE_TIME = 60 * 60 * 1000;
    /**
     * Last float button config that passed the checks in showFloatView; onTabChanged and
     * FloatViewClickListener reuse it.
     */
    private FloatEntity floatEntity;
    /**
     * Latest login banner config; showGoLoginView updates it and the login receiver re-reads it.
     */
    private PopUpNewUserBean popUpNewUser;
    private AppConfigPresenter configPresenter;
    private AppConfigInfoEntity appConfigInfo;
    private PickNewUserPresenter pickNewUserPresenter;
    /**
     * Static copy of the status bar height, refreshed whenever the window gains focus.
     */
    public static int statusBarHeight;
    private GetNewMessageCountBiz newMessageCountBiz;
    /**
     * Once the close button is tapped, this stays true for the life of this instance and the
     * banner is kept hidden on every later tab change.
     */
    private boolean goLoginClosed = false;

    /**
     * Set after the new-user dialog returns; onResume uses it once and clears it.
     */
    private boolean needNewUserCheck = false;

    public static final String FROM = "from";
    public static final String TO = "to";
    public static final String MATCH = "match";
    public static final String EXPERT = "expert";
    public static final String NEWS = "news";
    public static final String DIGITAL = "digital";
    public static final String H5 = "h5";
    public static final String PERSONAL = "personal";
    /**
     * Measured height of the content view, recorded when the window gains focus.
     */
    public int rootHeight;

    /**
     * Registered for three actions in onCreate but only acts on login_status_changed.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("login_status_changed")) {
                if (RouterUtils.getRouter() != null) {
                    // The banner is re-evaluated before the logged-in check, so it also updates on
                    // logout; showGoLoginView hides it while a user is logged in.
                    showGoLoginView(popUpNewUser);
                    if (RouterUtils.getUserService().isLoggedIn()) {
                        LogUtils2.debug("sjp", "登录成功");
                        new GetUserShowAdStatusBiz(MainActivity.this).fetchShowAdStatus();
                        GTPushService.bindCID();
                        new PushSwitchUploader(MainActivity.this, null).uploadPushSwitch();
                        new UploadAppInfoService(MainActivity.this).uploadAppInfo();
                        // Only set when the config carried a new-user popup, so a coupon pick is
                        // retried after login only in that case.
                        if (pickNewUserPresenter != null) {
                            pickNewUserPresenter.tryPickCoupon();
                        }
                    }
                }
            }

        }
    };
    /**
     * Built with the no-argument constructor on the thread that creates the activity, so the
     * polling runs on the main looper.
     */
    private Handler handler = new Handler();
    /**
     * True when no poll is pending; startMessagePolling reads it to choose between an immediate
     * fetch and a delayed one.
     */
    private boolean messagePollIdle = true;
    private Runnable messagePollTask = new Runnable() {
        @Override
        public void run() {
            if (newMessageCountBiz != null)
                newMessageCountBiz.fetchNewMessageCount();
            // Reschedules itself after every run, which gives an hourly loop until
            // stopMessagePolling removes it.
            handler.postDelayed(messagePollTask, REFRESH_HAS_MESSAGE_TIME);
        }
    };

    /**
     * Binds the image, aspect ratio and click handlers of the login banner once; goLoginViewShown
     * stops showGoLoginView from binding again.
     */
    private void bindGoLoginView(final PopUpNewUserBean bean) {
        if (bean == null)
            return;
        if (!TextUtils.isEmpty(bean.getTipEventWidth())
                && !TextUtils.isEmpty(bean.getTipEventHeight())) {
            try {
                // For example, width "300" and height "100" give a ratio of 3.0. Non-numeric text
                // throws, and the catch still loads the image without setting a ratio.
                float rate = Float.parseFloat(bean.getTipEventWidth()) / Float.parseFloat(bean.getTipEventHeight());
                LogUtils2.debug("sjp", "ratio-" + rate);
                ivGoLogin.setAspectRatio(rate);
                FrescoHelper.setImageUriString(ivGoLogin, bean.getTipEventPic());
            } catch (Exception e) {
                e.printStackTrace();
                FrescoHelper.setImageUriString(ivGoLogin, bean.getTipEventPic());
            }
        } else
            FrescoHelper.setImageUriString(ivGoLogin, bean.getTipEventPic());
        ivGoLogin.setOnClickListener(new View.OnClickListener() {//链接到弹窗链接
            @Override
            public void onClick(View v) {
                // shouldIgnoreClick lets the image veto a tap before the route opens.
                if (!ivGoLogin.shouldIgnoreClick())
                    RouterUtils.navigateToUrl(bean.getTipAndroidOpenRoute());
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {//设置close按钮的点击事件
            @Override
            public void onClick(View v) {
                // Marks the banner closed so showGoLoginView keeps it hidden from now on.
                goLoginClosed = true;
                llGoLogin.setVisibility(View.GONE);
            }
        });
        goLoginViewShown = true;
    }

    /**
     * Passes the tab id under FRAGMENT_TYPE_KEY; ids "1" to "5" follow the tab order.
     */
    private Bundle buildTabBundle(String tabId) {
        Bundle bundle = new Bundle();
        bundle.putString(DisCountsDialogPresenter.FRAGMENT_TYPE_KEY, tabId);
        return bundle;
    }

    /**
     * Built-in tab set. Its order (home, match, sports, digital, personal) gives positions 0 to 4,
     * which onTabChanged maps to report names.
     */
    private void initNormalTabs() {
        clearTabs();
        //参数依次为：图标资源、标题资源、页面、参数、tag
        addClassTab(R.drawable.main_tab_home_icon, R.string.main_tab_home, HomeFragmentV2.class, buildTabBundle("1"), "news");
        // The match tab is opened by a route path instead of a fragment class.
        addUrlTab(R.drawable.main_tab_match_icon, R.string.main_tab_match, "/match/matchHomepage", buildTabBundle("2"), "match");
        addClassTab(R.drawable.main_tab_sports_lotto_icon, R.string.main_tab_sports_lotto, SportsLotteryFragment.class, buildTabBundle("3"), "expert");
        addClassTab(R.drawable.main_tab_digital_icon, R.string.main_tab_digital, DigitalLotteryFragment.class, buildTabBundle("4"), "digital");

        addClassTab(R.drawable.main_tab_personal_icon, R.string.main_tab_personal,
                PersonalFragment.class,
                buildTabBundle("5"),
                "personal");
    }

    /**
     * If any cached tab throws, the partial set is dropped: tabs are rebuilt from resources and
     * the tab cache is reset through resetTabsCache.
     */
    private void initTabsFromCache() {
        clearTabs();
        try {
            addCachedTab(1, HomeFragmentV2.class, buildTabBundle("1"), "news", null);
            addCachedTab(2, null, buildTabBundle("2"), "match", "/match/matchHomepage");
            addCachedTab(3, SportsLotteryFragment.class, buildTabBundle("3"), "expert", null);
            addCachedTab(4, DigitalLotteryFragment.class, buildTabBundle("4"), "digital", null);
            addCachedTab(5, PersonalFragment.class, buildTabBundle("5"), "personal", null);
        } catch (Exception e) {
            initNormalTabs();
            AppConfigPresenter.resetTabsCache();
        }
    }

    /**
     * The first start after an idle period fetches at once. Because onPause sets the flag back to
     * idle, every resume triggers an immediate fetch.
     */
    private void startMessagePolling() {
        if (messagePollIdle) {
            messagePollIdle = false;
            handler.post(messagePollTask);
        } else
            handler.postDelayed(messagePollTask, REFRESH_HAS_MESSAGE_TIME);
    }

    private void stopMessagePolling() {
        messagePollIdle = true;
        // Passing null removes every pending callback and message on this handler, not only the
        // poll task.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Reads the MMKV entry for this position and splits it on File.separator into the title, then
     * two icon file names looked up in a folder named after the cache time. For example,
     * "Home/a.png/b.png" gives the title "Home" and the icon files "a.png" and "b.png". An empty
     * value splits to one element, so it throws.
     */
    private void addCachedTab(int position, Class clazz, Bundle bundle, String tag, String urlHead) throws Exception {
        String dirName = String.valueOf(AppConfigPresenter.getCacheTabsTime());
        String value = (String) MmkvUtils.getValueFrom(BaseApplication.appContext, "xp_tabs_info", TabIconCacheBiz.tabsKeyPrefix + position, "");
        String[] info = value.split(File.separator);
        if (TextUtils.isEmpty(value) || info.length < 3 || TextUtils.isEmpty(info[0])) {
            throw new Exception("cache tabs info empty or title empty ");
        }
        String normal = ImageFiles.getImagePathNoCreate(info[1], dirName);
        StateListDrawable selector = ImageFiles.createStateDrawable(ImageFiles.getImagePathNoCreate(info[2], dirName), normal);
        if (selector == null)
            throw new Exception("tab selector is null");
        // If clazz is null and urlHead is empty, the method adds no tab and throws nothing.
        if (clazz != null)
            addDrawableClassTab(selector, info[0], clazz, bundle, tag);
        else if (!TextUtils.isEmpty(urlHead))
            addDrawableUrlTab(selector, info[0], urlHead, bundle, tag);
    }

    private void reportTabClick(String value) {
        EventTracker.onEventWithParam(this, "tab_click", "tab_name", value);
    }

    @Override
    protected void importantInit() {
        // Runs only when the presenter already exists. It clears the cached data and takes the
        // global config; with no config, it starts a background update check instead.
        if (getIntent() != null) {
            if (configPresenter != null) {
                // The VIP cache is cleared only when no VIP config is loaded.
                if (configPresenter.getVipConfig() == null)
                    configPresenter.clearVipCache();
                configPresenter.clearDataCache();
                appConfigInfo = ClientApplication.appConfig;
                if (appConfigInfo != null) {
                    AppConfigPresenter.setUpdateTabs(appConfigInfo.isUpdateTab());//设置是否需要更新tabs
                    AppConfigPresenter.setAppChecked(appConfigInfo.isChecked());
                } else
                    configPresenter.checkUpdateInBackground();
            }
        }
    }

    /**
     * tab栏
     */
    @Override
    protected void setupTabs() {
        try {
            // Decision rule for tabs. With a config, the cache is used only if the tabs-updated
            // flag is set, updateTabs is true and cacheTime >= the config's update time. For
            // example, a cacheTime of 1000 against an update time of 900 uses the cache, while an
            // update time of 1200 falls back to built-in tabs. Without a config, the cache is used
            // when updateTabs is true and cacheTime > 0.
            long cacheTime = AppConfigPresenter.getCacheTabsTime();//获取tabs的缓存时间
            boolean updateTabs = AppConfigPresenter.isUpdateTabs();//是否需要更新tab
            boolean hasUpdateTab = AppConfigPresenter.isTabsUpdated();
            boolean cacheCanUse = updateTabs && cacheTime > 0; //缓存是否可用
            if (appConfigInfo != null) {
                if (hasUpdateTab) {
                    if (updateTabs && cacheTime >= appConfigInfo.getUpdateTime()) {
                        initTabsFromCache();
                    } else {
                        initNormalTabs();
                    }
                } else
                    initNormalTabs();
            } else {
                if (cacheCanUse) {
                    initTabsFromCache();
                } else {
                    initNormalTabs();
                }
            }
        } catch (Exception e) {
            // Any error while reading the flags falls back to the built-in tabs.
            initNormalTabs();
        }
    }


    @Override
    public int checkPermission(String permission, int pid, int uid) {
        return super.checkPermission(permission, pid, uid);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.debug("收到返回", resultCode + "<------->" + requestCode);
        // For the new-user coupon result, the coupon is shown again unless the result is RESULT_OK
        // with key_not_show_new_user_coupon set to true.
        if (requestCode == 1010) { //新用户优惠券
            if (resultCode == Activity.RESULT_OK) {
                boolean hasPick = data.getBooleanExtra("key_not_show_new_user_coupon", false);
                if (configPresenter != null && !hasPick)
                    configPresenter.showNewUserCoupon();
            } else {
                if (configPresenter != null)
                    configPresenter.showNewUserCoupon();
            }
        } else if (requestCode == REQ_NEW_USER_DIALOG) {
            LogUtils2.debug("sjp", "onActivityResult");
            needNewUserCheck = true;
            if (configPresenter != null)
                configPresenter.showHomeActivePopup();
        } else if (requestCode == REQ_POP_DIALOG) {
            // The activity popup controller is re-enabled only when the home tab, position 0, is
            // current.
            if (getTabPosition() == 0) {
                configPresenter.enableActiveController();
            }
        } else if (requestCode == 1000) {
            ScorePopupHelper.instance.logPopupState(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Double-press exit. A press at t=10000 shows the toast and stores 10000. A second press
        // at 11500 passes, since 12000 > 11500, and exits. A press at 12500 would toast again. The
        // time is stored after every press.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
        }
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onNavigationStatusChanged() {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so it already exists when any base-class hook runs during
        // creation.
        configPresenter = new AppConfigPresenter(this, this);
        super.onCreate(savedInstanceState);
        ScreenUtils.resetDensity(this);
        NavigationBarObserver.observe(findViewById(android.R.id.content), this);
        AnnouncementManager.getInstance().requestAnnouncement(this, false);
        // Routes the launch intent through IntentController; onNewIntent does the same for a
        // reused instance.
        if (getIntent() != null)
            IntentController.handleMainPageIntent(this, getIntent(), configPresenter);

        if (appConfigInfo != null) {
            // The loaded config is forwarded to the presenter. A new-user popup in it also creates
            // the coupon presenter and tries the pick at once.
            configPresenter.onConfigLoaded(appConfigInfo);
            PopUpNewUserBean bean = appConfigInfo.popupNewUser;
            if (bean != null) {
                popUpNewUser = bean;
                pickNewUserPresenter = new PickNewUserPresenter(this, popUpNewUser);
                pickNewUserPresenter.tryPickCoupon();
            }
        }
        //注册登录状态变化广播
        BroadcastUtil.getRegisterBuilder()
                .addAction("com.sina.lottery.gai_show_float_window")
                .addAction("login_status_changed")
                .addAction("com.sina.lottery.gai_refresh_new_message")
                .setReceiver(loginStatusReceiver)
                .register();
        // Created after registration but before onResume, so the first poll finds it set.
        newMessageCountBiz = new GetNewMessageCountBiz(this);
    }

    @Override
    public void onDestroy() {
        // Pending tasks are cancelled before super.onDestroy; the receiver is unregistered after
        // it.
        if (newMessageCountBiz != null)
            newMessageCountBiz.cancelTask();
        if (configPresenter != null)
            configPresenter.cancelTask();
        super.onDestroy();
        BroadcastUtil.unregisterBroadcast(loginStatusReceiver);
        AnnouncementManager.getInstance().cancelTask();
        // Releases the shared SoundPlayer singleton along with this activity.
        SoundPlayer.INSTANCE.release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        IntentController.handleMainPageIntent(this, intent, configPresenter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventTracker.onPageEnd(BaseApplication.appContext, TAG);
        // Polling stops whenever the screen leaves the foreground.
        stopMessagePolling();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the user-type guide once after the new-user dialog has returned, then clears the
        // flag.
        if (needNewUserCheck) {
            needNewUserCheck = false;
            UserTypeGuideHelper.INSTANCE.showUserTypeGuide(this);
        }
        EventTracker.onPageStart(BaseApplication.appContext, TAG);
        startMessagePolling();
    }

    /**
     * 底部tab切换的回调
     */
    @Override
    public void onTabChanged() {
        // Re-evaluates the float button, login banner and home popup for the new tab, then
        // broadcasts the tag and reports the position using the built-in tab order.
        super.onTabChanged();
        showFloatView(floatEntity);
        showGoLoginView(popUpNewUser);
        if (configPresenter != null)
            configPresenter.showHomeActivePopup();
        MainBroadcastUtil.broadcastMainTabChanged(getCurrentTag());
        switch (getTabPosition()) {
            case 0:
                reportTabClick("homepage");
                break;
            case 1:
                reportTabClick("match");
                break;
            case 2:
                reportTabClick("spottery");
                break;
            case 3:
                reportTabClick("lottery");
                break;
            case 4:
                // 我的
                reportTabClick("me");
                break;
        }
    }

    /**
     * 窗口焦点发生了变换
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The top of the visible display frame is taken as the status bar height. It is read
            // only when focus is gained, since the layout is measured by then.
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarHeight = rect.top;
            View view = findViewById(android.R.id.content);
            rootHeight = view.getMeasuredHeight();
        }
    }

    @Override
    protected void onTabReselect(TabLayout.Tab tab) {
        super.onTabReselect(tab);
        /**
         * 设置广播跳转
         */
        String tag = tab.getTag().toString();
        switch (tag) {
            case "news":
                MainBroadcastUtil.broadcastRefreshHome();
                break;
            case "match":
                EventTracker.onEvent(this, "tabbar_match_refresh");
                MainBroadcastUtil.broadcastRefreshMatchlist();
                break;
            case "expert":
                MainBroadcastUtil.broadcastExpertRefresh();
                break;
            case "digital":
                MainBroadcastUtil.broadcastTopOrRefreshDigital();
                break;
        }
    }

    @Override
    public void showFloatView(FloatEntity btnItem) {
        // Needs the flag, a URL and a location, or it returns without touching floatEntity. The
        // button is visible only when the current tab matches getLocationPos. Errors are logged
        // and ignored.
        if (btnItem == null)
            return;
        try {
            if (!btnItem.getAndroidFlag())
                return;
            if (TextUtils.isEmpty(btnItem.getAndroidUrl()))
                return;
            if (TextUtils.isEmpty(btnItem.getLocation()))
                return;
            floatEntity = btnItem;
            int tabIndex = getTabPosition();
            float_activity_container.setVisibility(btnItem.getAndroidFlag() && tabIndex == btnItem.getLocationPos() ? View.VISIBLE : View.GONE);
            btn_close.setVisibility(!btnItem.getIfCloseBtn() ? View.GONE : View.VISIBLE);
            FrescoHelper.setImageUriString(float_activity, btnItem.getPic());
            float_activity.setOnClickListener(new FloatViewClickListener());
            btn_close.setOnClickListener(new FloatViewClickListener());
            EventTracker.onEventWithParam(this, "activity_float_show", "floatUrl", btnItem.getAndroidUrl());
        } catch (Exception e) {
            LogUtils2.debug(TAG, e.getMessage());
        }
    }

    /**
     * One listener class serves both the image and the close button and dispatches on the view id.
     */
    class FloatViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_close:
                    if (floatEntity != null && !TextUtils.isEmpty(floatEntity.getAndroidUrl())) {
                        EventTracker.onEventWithParam(MainActivity.this, "activity_float_close_click", "floatUrl", floatEntity.getAndroidUrl());
                        // Clearing the flag makes later showFloatView calls return early, so the
                        // button stays hidden on tab changes.
                        floatEntity.setAndroidFlag(false);
                    }
                    float_activity_container.setVisibility(View.GONE);
                    break;
                case R.id.float_activity:
                    if (floatEntity != null && !TextUtils.isEmpty(floatEntity.getAndroidUrl())) {
                        EventTracker.onEventWithParam(MainActivity.this, "activity_float_click", "floatUrl", floatEntity.getAndroidUrl());
                        // An open route wins. Otherwise a web page opens, unless isMatchOnlyMarket
                        // returns true for the URL.
                        if (!TextUtils.isEmpty(floatEntity.getAndroidOpenRoute())) {
                            RouterUtils.navigateToUrl(floatEntity.getAndroidOpenRoute());
                        } else if (!UrlAdaptUtil.isMatchOnlyMarket(MainActivity.this, floatEntity.getAndroidUrl()))
                            new WebPageIntentBuilder(MainActivity.this).url(floatEntity.getAndroidUrl()).showMenu(true).title(R.string.app_title).execute();
                    }
                    break;
            }
        }
    }

    /**
     * Records whether bindGoLoginView has run; binding happens only once per instance.
     */
    boolean goLoginViewShown = false;

    @Override
    public void showGoLoginView(PopUpNewUserBean bean) {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getLocation()))
            return;
        LogUtils2.debug("sjp", bean.toString());
        popUpNewUser = bean;
        // Visible only when the banner was not closed, androidFlag is 1, the current tab equals
        // getLocationPos and no user is logged in. For example, flag 1 and location position 0,
        // seen on tab 0 while logged out, shows the banner.
        boolean isGoLoginViewShow = goLoginClosed ? false : bean.getAndroidFlag() == 1
                && getTabPosition() == bean.getLocationPos()
                && !RouterUtils.getUserService().isLoggedIn();
        if (!goLoginViewShown)
            bindGoLoginView(bean);
        llGoLogin.setVisibility(isGoLoginViewShow ? View.VISIBLE : View.GONE);
    }
}
