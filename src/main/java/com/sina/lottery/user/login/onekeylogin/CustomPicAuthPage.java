/*
 * Builds the one-key-login authorization page with a background-image layout, a custom top-left
 * back button and a full UMAuthUIConfig, and handles the SDK's UI click events. The constructor
 * prepares a cache manager, a bounded thread pool and a BackgroundLoader. The layout delegate
 * registered in showAuthPage hands the loader the inflated container. showAuthPage clears earlier
 * view and XML registrations, then registers the click listener, back button, layout and UI config
 * on the shared verifyHelper; OneKeyLoginActivity calls it before getLoginToken. onResume resets
 * screen density.
 */
package com.sina.lottery.user.login.onekeylogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMCustomInterface;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能描述：自定义授权页背景图片样式
 */
public class CustomPicAuthPage extends BaseAuthPage {

    /**
     * Log tag for the package-name debug line and for every click-event message in
     * registerClickListener.
     */
    public static String configName = "CustomPicConfig";
    /******************  按钮  ********************/
    public int buttonWidth = 132;
    /**
     * Privacy alert confirm-button size, together with buttonWidth above. Both are passed
     * unchanged to setPrivacyAlertBtnWidth and setPrivacyAlertBtnHeigth, giving 132 by 50 in the
     * builder's units.
     */
    public int buttonHeight = 50;

    /**
     * Horizontal margin of the privacy alert's message text, passed to
     * setPrivacyAlertContentHorizontalMargin; the vertical margin is fixed at 20 in the builder.
     */
    public int contentMargin = 23;

    // 定义缓存管理器
    private CacheManage cacheManage;

    // 定义线程池
    private ExecutorService executor;

    // 定义背景加载器
    private BackgroundLoader bgLoader;

    /**
     * Sizes the pool to the CPU count for both core and maximum threads, with a 10-slot queue. For
     * example, on 8 cores the 19th concurrent task finds 8 threads busy and 10 tasks queued, so
     * CallerRunsPolicy runs it on the submitting thread instead of rejecting it.
     * allowCoreThreadTimeOut lets even core threads exit after 60 idle seconds. The loader
     * receives the cache and the pool.
     */
    public CustomPicAuthPage(Activity activity, UMVerifyHelper verifyHelper) {
        super(activity,verifyHelper);

        cacheManage = new CacheManage(activity.getApplication()); // 初始化缓存管理器

        // 定义线程池的核心线程数、最大线程数、线程存活时间、任务队列和拒绝策略
        executor = new ThreadPoolExecutor(
                Runtime.getRuntime().availableProcessors(), // 核心线程数
                Runtime.getRuntime().availableProcessors(), // 最大线程数
                60L,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(10),
                new ThreadPoolExecutor.CallerRunsPolicy());
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);

        // 初始化背景加载器
        bgLoader = new BackgroundLoader(cacheManage, executor, activity, "imagePath", "page_bg_pink.png");
    }

    /**
     * 显示授权页面。
     * <p>
     * 该方法执行以下操作：
     * 1. 移除之前注册的授权和隐私协议授权视图配置和XML配置。
     * 2. 注册点击监听器。
     * 3. 根据Android SDK版本设置屏幕方向。
     * 4. 添加自定义的返回按钮和授权页面XML布局。
     * 5. 配置并设置授权UI样式和参数。
     */
    @Override
    public void showAuthPage() {
        // 移除之前注册的授权视图配置和XML配置
        this.verifyHelper.removeAuthRegisterXmlConfig();
        this.verifyHelper.removeAuthRegisterViewConfig();
        // Privacy-layer view and XML registrations are cleared too, so the custom layers on the
        // helper after this point are only the ones this method adds.
        this.verifyHelper.removePrivacyAuthRegisterViewConfig();
        this.verifyHelper.removePrivacyRegisterXmlConfig();

        /**
         * 授权页点击事件拦截回调
         */
        registerClickListener();

        /**
         * Android 8.0 (API 26) 使用 BEHIND，其他版本使用 SENSOR_PORTRAIT
         */
        int authPageScreenOrientation;
        // This is an exact match: only API 26 gets BEHIND, which takes the orientation of the
        // activity underneath, while 25 and 27 both fall through to sensor portrait.
        if (Build.VERSION.SDK_INT == 26) {
            authPageScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            authPageScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        /**
         * 注册自定义返回按钮视图和监听器
         */
        this.verifyHelper.addAuthRegistViewConfig("back_btn", new UMAuthRegisterViewConfig.Builder()
                .setView(createBackButton())
                .setRootViewId(0)
                .setCustomInterface(new UMCustomInterface() {
                    // Runs when the custom back view is tapped. The SDK-supplied context is
                    // unused; the SDK page is quit and the captured host activity is finished.
                    @Override
                    public void onClick(Context context) {
                        // 处理返回点击事件，隐藏授权页
                        CustomPicAuthPage.this.verifyHelper.quitLoginPage();
                        activity.finish();
                    }
                })
                .build());

        /**
         * 授权页自定义XML布局，加载背景图片
         */
        this.verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.authsdk_widget_custom_layout, new UMAbstractPnsViewDelegate() {
                    // Called by the SDK after it inflates authsdk_widget_custom_layout; each
                    // inflation loads the background into the fly_container frame through the
                    // loader built in the constructor.
                    @Override
                    public void onViewCreated(final View view) {
                        FrameLayout fly_container = (FrameLayout) view.findViewById(R.id.fly_container);
                        bgLoader.loadBackground(fly_container, "");
                    }
                })
                .build());

        /**
         * 配置授权页样式
         */

        String packageName = activity.getPackageName();
        // 输出配置名称和包名到日志
        LogUtils2.debug(this.configName, packageName);

        /**
         * 获取资源
         */
        Resources resources = context.getResources();

        /**
         * 配置隐私弹框的宽度为屏幕宽度的9/10
         */
        int dip = SizeUtils.px2dp( com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 9 / 10f);

        // The config is built and handed over in one call. dip sizes the privacy alert to nine
        // tenths of the screen width converted to dp; for example, a 1080 px screen at density 3
        // gives 972 px, which px2dp turns into 324. The checkbox starts unchecked, the privacy
        // alert is shown with auto-login on confirm, and tapping its mask does not close it.
        // setProtocolAction uses the same action string that registerClickListener puts on the
        // Intent for agreement taps.
        verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()

                /******************  状态栏  ********************/

                /**
                 * 状态栏使用深色字体
                 */
                .setLightColor(true)

                /**
                 * 不隐藏状态栏
                 */
                .setStatusBarHidden(false)

                /**
                 * 设置状态栏背景色
                 */
                .setStatusBarColor(Color.TRANSPARENT)

                /**
                 * 设置状态栏UI标志
                 */
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

                /******************  导航栏  ********************/

                /**
                 * 设置导航栏
                 */
                .setNavHidden(true)
                .setNavColor(Color.RED)
                .setNavText("测试")

                /**
                 * 设置导航栏返回按钮图片
                 */
                .setNavReturnImgDrawable(resources.getDrawable(R.drawable.icon_back_black))

                /******************  logo  ********************/

                /**
                 * 设置Logo标志
                 */
                .setLogoImgDrawable(resources.getDrawable(R.drawable.logo_and_name))

                /**
                 * 设置Logo宽度
                 */
                .setLogoWidth(134)

                /**
                 * 设置Logo高度
                 */
                .setLogoHeight(74)

                /**
                 * 设置Logo缩放模式
                 */
                .setLogoScaleType(ImageView.ScaleType.CENTER_INSIDE)

                /******************  掩码  ********************/

                /**
                 * 设置手机掩码号的字体颜色
                 */
                .setNumberColor(ContextCompat.getColor(context, R.color.N8))

                /**
                 * 设置手机掩码号的字体大小
                 */
                .setNumberSizeDp(21)

                /**
                 * 设置手机掩码号的加粗模式
                 */
                .setNumberTypeface(Typeface.DEFAULT_BOLD)

                /******************  登录按钮  ********************/

                /**
                 * 设置登录按钮背景图片
                 */
                .setLogBtnBackgroundDrawable(resources.getDrawable(com.sina.lottery.common.R.drawable.btn_login_bg_selected))

                /**
                 * 设置登录按钮文字
                 */
                .setLogBtnText("本机号码一键登录")

                /**
                 * 设置登录按钮字体颜色
                 */
                .setLogBtnTextColor(Color.WHITE)

                /**
                 * 本机登录按钮字体大小
                 */
                .setLogBtnTextSizeDp(20)

                /**
                 * 设置切换账号按钮文字
                 */
                .setSwitchAccText("切换账号")

                /**
                 * 设置切换按钮文字颜色
                 */
                .setSwitchAccTextColor(ContextCompat.getColor(context, R.color.N7))

                /**
                 * 隐藏登录加载框
                 */
                .setHiddenLoading(true)

                /******************  Slogan  ********************/

                /**
                 * 隐藏Slogan
                 */
                .setSloganHidden(true)

                /******************  隐私栏  ********************/

                /**
                 * 授权页条款前描述语
                 */
                .setPrivacyBefore("")

                /**
                 * 授权页条款后描述语
                 */
                .setPrivacyEnd("")


                /******************  activity进入和退出动画  ********************/

                /**
                 * 设置授权页activity进入的动画
                 */
                .setAuthPageActIn("in_activity", "out_activity")

                /**
                 * 设置授权页activity退出的动画
                 */
                .setAuthPageActOut("in_activity", "out_activity")

                /******************  check控件  ********************/

                /**
                 * 设置check box默认状态
                 */
                .setPrivacyState(false)

                /**
                 * 自定义check未选中时图片
                 */
                .setUncheckedImgDrawable(resources.getDrawable(R.drawable.icon_unselected))

                /**
                 * 自定义check选中时图片
                 */
                .setCheckedImgDrawable(resources.getDrawable(R.drawable.icon_check_marked))

                /**
                 * 设置用户协议
                 */
                .setAppPrivacyOne("《用户协议》", UserApiConfig.userAgreementUrl)

                /**
                 * 设置隐私协议
                 */
                .setAppPrivacyTwo("《隐私协议》", UserApiConfig.protocolUrl)

                /**
                 * 设置条款颜色
                 * 普通颜色
                 */
                .setAppPrivacyColor(Color.parseColor("#FF969799"), Color.parseColor("#FF5AB3FF"))

                /**
                 * 设置条款字体大小
                 */
                .setPrivacyTextSizeDp(15)

                /**
                 * 设置运营商条款前缀
                 */
                .setVendorPrivacyPrefix("《")

                /**
                 * 设置运营商条款后缀
                 */
                .setVendorPrivacySuffix("》")

                /**
                 * 设置打开协议页的action
                 */
                .setProtocolAction("com.sina.lottery.gai.open.web")

                /******************  其他  ********************/

                .setPackageName(packageName)

                /**
                 * 授权页屏幕方向
                 */
                .setScreenOrientation(authPageScreenOrientation)


                /******************  隐私弹框样式配置  ********************/


                /**
                 * 是否需要显示隐私弹框
                 */
                .setPrivacyAlertIsNeedShow(true)

                /**
                 * 隐私弹框是否需要自动点击登录
                 */
                .setPrivacyAlertIsNeedAutoLogin(true)

                /**
                 * 隐私弹框是否需要显示关闭按钮
                 */
                .setPrivacyAlertCloseBtnShow(true)

                /**
                 * 设置隐私弹框展示位置
                 */
                .setPrivacyAlertAlignment(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)

                /**
                 * 设置隐私弹框浮层背景颜色
                 */
                .setPrivacyAlertBackgroundColor(Color.WHITE)

                /**
                 * 设置隐私弹框浮层背景透明度
                 */
                .setPrivacyAlertMaskAlpha(0.1f)

                /**
                 * 设置隐私弹框宽高
                 */
                .setPrivacyAlertWidth(dip)
                .setPrivacyAlertHeight(240)

                /**
                 * 设置隐私弹框4个圆角弧度
                 */
                .setPrivacyAlertCornerRadiusArray(new int[]{15, 15, 15, 15})

                /**
                 * 设置隐私弹框标题距顶部距离
                 */
                .setPrivacyAlertTitleOffsetY(20)

                /**
                 * 设置隐私弹框标题字体大小
                 */
                .setPrivacyAlertTitleTextSize(15)

                /**
                 * 设置隐私弹框标题字体加粗
                 */
                .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)

                /**
                 * 设置隐私弹框标题颜色
                 */
                .setPrivacyAlertTitleColor(Color.BLACK)

                /**
                 * 设置隐私弹框内容字体大小
                 */
                .setPrivacyAlertContentTextSize(18)

                /**
                 * 设置隐私弹框内容超链字体颜色
                 */
                .setPrivacyAlertContentColor(Color.BLUE)

                /**
                 * 设置隐私弹框内容普通字体颜色
                 */
                .setPrivacyAlertContentBaseColor(resources.getColor(R.color.N8))

                /**
                 * 设置隐私弹框消息内容水平边距
                 */
                .setPrivacyAlertContentHorizontalMargin(contentMargin)

                /**
                 * 设置隐私弹框消息内容垂直边距
                 */
                .setPrivacyAlertContentVerticalMargin(20)

                /**
                 * 设置隐私弹框按钮文字颜色
                 */
                .setPrivacyAlertBtnTextColor(Color.WHITE)

                /**
                 * 设置隐私弹框按钮背景图片
                 */
                .setPrivacyAlertBtnBackgroundImgDrawable(resources.getDrawable(R.drawable.btn_login_bg_selected))

                /**
                 * 设置隐私弹框按钮宽度
                 */
                .setPrivacyAlertBtnWidth(buttonWidth)

                /**
                 * 设置隐私弹框按钮高度
                 */
                .setPrivacyAlertBtnHeigth(buttonHeight)

                /**
                 * 设置隐私弹框进入动画
                 */
                .setPrivacyAlertEntryAnimation("in_activity")

                /**
                 * 设置隐私弹框退出动画
                 */
                .setPrivacyAlertExitAnimation("out_activity")

                /**
                 * 设置隐私弹框按钮对齐方式
                 */
                .setPrivacyAlertBtnGrivaty(new int[]{10, 14})

                /**
                 * 设置隐私弹框置顶标题文字大小
                 */
                .setPrivacyAlertTitleTextSize(21)

                /**
                 * 设置隐私弹框置顶标题文字颜色
                 */
                .setPrivacyAlertTitleColor(resources.getColor(R.color.tab_black_color))

                /**
                 * 设置隐私弹框置顶标题文字
                 */
                .setPrivacyAlertTitleContent("阅读协议")

                /**
                 * 设置隐私弹框按钮文字
                 */
                .setPrivacyAlertBtnContent("同意并登录")

                /**
                 * 设置隐私弹框按钮左右间距
                 */
                .setPrivacyAlertBtnHorizontalMargin(20)

                /**
                 * 设置隐私弹框按钮上下间距
                 */
                .setPrivacyAlertBtnVerticalMargin(0)

                /**
                 * 点击蒙层是否关闭隐私弹框
                 */
                .setTapPrivacyAlertMaskCloseAlert(false)

                /**
                 * 设置checkBox上边距
                 */
                .setCheckBoxMarginTop(0)

                .create());

    }

    /**
     * 注册点击监听器。
     * <p>
     * 该方法设置一个点击监听器，处理授权页按钮的点击事件，并对不同的点击事件进行相应的处理。
     * 包括处理返回按钮、切换其他登录方式、复选框和协议的点击事件。
     */
    void registerClickListener(){
        // 设置一个点击监听器，处理授权页按钮的点击事件
        this.verifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            // The SDK passes a click code and a JSON payload; only the codes listed below do
            // anything, and the rest fall through to the empty default.
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // The payload is parsed before the switch, so invalid JSON skips every case,
                // including the back-button exit, and the JSONException is swallowed.
                try {
                    // 将接收到的jsonString解析为JSONObject对象
                    JSONObject jsonObj = new JSONObject(jsonString);
                    switch (code) {
                        // 处理授权页默认返回按钮点击事件
                        case "700000":
                            // 打印日志，记录点击了返回按钮的事件和当前Activity的类名
                            Log.e(configName, "点击了授权页默认返回按钮" + activity.getLocalClassName());
                            // Quits the SDK page and then finishes the host activity, the same
                            // steps as the custom back view registered in showAuthPage.
                            CustomPicAuthPage.this.verifyHelper.quitLoginPage();
                            activity.finish();
                            break;
                        // 处理授权页默认切换其他登录方式点击事件
                        case "700001":
                            // 打印日志，记录点击了切换其他登录方式的事件
                            Log.e(configName, "点击了授权页默认切换其他登录方式");
                            // Navigates to SMS code login by route only; neither the SDK page nor
                            // the host activity is closed here.
                            RouterUtils.navigateToUrl("/user/smsCodeLogin");
                            break;
                        // 处理点击复选框事件
                        case "700003":
                            // 打印日志，记录checkbox状态变化事件和具体状态
                            Log.e(configName, "checkbox状态变为" + jsonObj.getBoolean("isChecked"));
                            // getBoolean throws if isChecked is absent, which ends in the
                            // swallowed catch; the state is only logged, not kept.
                            break;
                        // 处理点击协议事件
                        case "700009":
                        // Both codes share this branch. url and name are read first, so a payload
                        // missing either key throws before any Intent is built.
                        case "700004":
                            // 获取协议的URL和名称
                            String agreementUrl = jsonObj.getString("url"); // 协议跳转链接
                            String agreementName = jsonObj.getString("name"); // 协议名称

                            // 打印日志，记录点击的协议和名称
                            Log.e(configName, "点击协议，name: " + jsonObj.getString("name") + ", url: " + jsonObj.getString("url"));

                            // 创建Intent并设置相关参数
                            Intent intent = new Intent();
                            // This is the same action string as setProtocolAction in the UI
                            // config. The receiving activity is chosen by intent resolution and
                            // gets the url as urlString and the name as title.
                            intent.setAction("com.sina.lottery.gai.open.web"); // 设置Intent的action
                            intent.putExtra("urlString", agreementUrl); // 传递协议URL
                            intent.putExtra("title", agreementName); // 传递协议名称
                            // Started from the captured host activity rather than from the context
                            // argument of onClick.
                            activity.startActivity(intent); // 启动Activity
                            break;
                        default:
                            break;
                    }
                } catch (JSONException ignored) {
                }
            }
        });

    }


    /**
     * 创建一个返回按钮视图。
     * <p>
     * 该方法创建一个ImageView作为返回按钮，并为其设置布局参数和背景资源。
     *
     * @return 返回新创建的返回按钮视图。
     */
    protected View createBackButton() {
        // 创建一个ImageView并将其与当前上下文关联
        ImageView backButton = new ImageView(context);
        // 创建布局参数，指定宽度和高度为包裹内容
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 设置ImageView的边距
        layoutParams.setMargins(0, 0, 0, 0);
        // 设置布局规则，使其与顶部和左侧对齐
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // The top and left parent rules with zero margins put the back view in the top-left
        // corner; WRAP_CONTENT sizes it to its background drawable.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        // 将布局参数应用到ImageView
        backButton.setLayoutParams(layoutParams);
        // 设置ImageView的背景资源
        backButton.setBackgroundResource(R.drawable.icon_back_black);
        // 返回创建的ImageView
        return backButton;
    }

    @Override
    public void onResume() {
        // The base onResume is empty, so resetting density for the host activity is the only
        // effect; OneKeyLoginActivity forwards its own onResume here.
        super.onResume();
        // 重置屏幕密度
        ScreenUtils.resetDensity(activity);
    }
}
