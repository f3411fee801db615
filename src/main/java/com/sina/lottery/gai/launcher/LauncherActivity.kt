/*
 * Splash screen that makes startup wait on the user agreement, then shows a launcher picture or a
 * third-party splash ad before handing off to MainActivity. On a first launch, a dialog is shown
 * and nothing starts until the user agrees; onAgreeBtnClicked then stores the flag and runs
 * startServices. On later launches, onCreate calls startServices directly. LauncherAdBiz reports
 * back through the LauncherPicListener callbacks: success shows the picture with a countdown, and
 * failure either opens MainActivity or falls back to loadAd. openMainActivity finishes this
 * activity, and countDownJob is cancelled before each manual exit.
 */
package com.sina.lottery.gai.launcher

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import cn.jiguang.jgssp.ADJgSdk
import cn.jiguang.jgssp.config.ADJgInitConfig
import cn.jiguang.jgssp.listener.ADJgInitListener
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.startCountdown
import com.sina.lottery.base.view.CommonDialog
import com.sina.lottery.common.bitmap.AdPreferences
import com.sina.lottery.common.captcha.GetUserShowAdStatusBiz
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.gai.R
import com.sina.lottery.gai.ad.JGADView
import com.sina.lottery.gai.databinding.ActivityLauncherBinding
import com.sina.lottery.gai.launcher.entity.LauncherAdBean
import com.sina.lottery.gai.launcher.handle.LauncherAdBiz
import com.sina.lottery.gai.launcher.handle.UploadAppInfoService
import com.sina.lottery.gai.main.MainActivity
import com.sina.lottery.gai.personal.setting.UserPrivacyActivity
import com.sina.lottery.gai.update.handle.ActiveController
import com.sina.lottery.gai.update.service.AppConfigBiz
import com.sina.lottery.gai.update.service.VipConfigBiz
import com.sina.lottery.user.security.ui.UserAgreementActivity
import kotlinx.coroutines.Job

class LauncherActivity : BaseActivity(), LauncherPicListener {
    val TAG: String = "LauncherActivity"
    private val activeController = ActiveController(this)
    private lateinit var binding: ActivityLauncherBinding
    private var updateService: AppConfigBiz? = null
    private var vipService: VipConfigBiz? = null
    private var uploadService: UploadAppInfoService? = null
    private var launcherHandler: LauncherAdBiz? = null
    /**
     * Overridden with an empty body, so whatever BaseActivity does in resetDensity is not done for
     * this screen.
     */
    override fun resetDensity() {
    }

    //标识启动页是否取到图片
    private var picSuccess: Boolean = false

    /**
     * Job returned by startCountdown in getPicSuccess; the skip button and the picture click
     * cancel it so its onFinish cannot call openMainActivity a second time.
     */
    private var countDownJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView so the window flags are set before the
        // layout is attached.
        setTransparentStatusBar()
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_launcher)

        updateService = AppConfigBiz(this, null)
        vipService = VipConfigBiz(this, null)
        uploadService = UploadAppInfoService(this)
        // The activity itself is passed as the LauncherPicListener that receives the picture
        // result.
        launcherHandler = LauncherAdBiz(this, this)
        // A stored flag above zero means the agreement was accepted earlier; onAgreeBtnClicked
        // stores 1.
        val agreed = activeController.getUserAgreementFlag(this) > 0
        if (agreed){
            openMain = false
            LogUtils2.log("csy", "Launcher")
            startServices()
        }else{
            // Read later by getPicFail: after agreeing in this launch, a failed launcher picture
            // goes straight to MainActivity instead of loadAd.
            openMain = true
            showAgreementDialog()
        }

        initListener()
    }

    /**
     * Starts each background request; it is reached only from an agreed onCreate or from
     * onAgreeBtnClicked, so none of these runs before agreement.
     */
    private fun startServices() {
        updateService?.requestAppConfig()

        //请求广告
        launcherHandler?.requestLauncherAd()

        //初始化极光
        initJGSDK()

        //上传信息
        uploadService?.uploadAppInfo()

        vipService?.requestVipConfig()
    }

    private fun initListener() {
        // Cancels the countdown first, so its onFinish cannot open MainActivity again after this
        // click.
        binding.skipText.setOnClickListener {
            countDownJob?.cancel()
            openMainActivity("")
        }
    }

    /**
     * Tags the intent with SOURCE set to LAUNCHER and forwards a non-empty route as the intent
     * data URI (an empty string adds none). It finishes this activity so Back does not return to
     * the splash.
     */
    private fun openMainActivity(scheme: String) {
        val intent = Intent()
        intent.setClass(this, MainActivity::class.java)
        intent.putExtra(SOURCE, LAUNCHER)
        if (!TextUtils.isEmpty(scheme)) {
            intent.data = Uri.parse(scheme)
        }
        startActivity(intent)
        this@LauncherActivity.finish()
    }

    private var agreementDialog: CommonDialog? = null

    override fun onDestroy() {
        // Stops the app config request started in startServices when the activity is torn down.
        updateService?.cancelTask()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun setTransparentStatusBar() {
        try {
            // Layout-fullscreen plus stable flags let content draw under a transparent status bar;
            // below Lollipop nothing changes, and any exception is only printed.
            if (Build.VERSION.SDK_INT >= LOLLIPOP) {
                val window = window ?: return
                val decorView = window.decorView
                val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                decorView.systemUiVisibility = option
                window.statusBarColor = Color.TRANSPARENT
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Adds a click handler only when openRoute is non-null, then shows the picture in place of the
     * bottom logo and starts an AD_TIME countdown. Each tick writes the remaining value into the
     * skip label, and the finish opens MainActivity with an empty route.
     */
    override fun getPicSuccess(adBean: LauncherAdBean) {
        picSuccess = true
        val scheme = adBean.openRoute
        scheme?.let { route ->
            binding.relativeContainer.setOnClickListener {
                countDownJob?.cancel()
                openMainActivity(route)
            }
        }
        FrescoHelper.setImageUriString(binding.splashImage, adBean.pic)
        binding.relativeContainer.visibility = View.VISIBLE
        binding.bottomLogoBinding.logoView.visibility = View.GONE
        countDownJob = startCountdown(
            AD_TIME,
            lifecycleScope,
            onTick = { binding.skipText.text = "跳过 ${it}S" },
            onFinish = { LogUtils2.log("sjp", "onFinish");openMainActivity("") })

    }

    /**
     * If the agreement dialog was shown in this launch, MainActivity opens at once. Otherwise
     * loadAd chooses between a third-party splash ad and MainActivity, and for a logged-in user
     * the ad-display status is also fetched.
     */
    override fun getPicFail() {
        picSuccess = false
        binding.relativeContainer.visibility = View.GONE
        if (openMain){
            openMainActivity("")
        }else {
            //请求广告失败
            loadAd()
            val isLogin = userService.isLoggedIn()
            if (isLogin) {
                GetUserShowAdStatusBiz(this).fetchShowAdStatus()
            }
        }
    }

    /**
     * Set true only when the agreement dialog is shown in this launch; nothing in this class
     * resets it.
     */
    private  var openMain = false
    /**
     * Positive-button path: runs the post-agreement initialisation and persists flag 1 so later
     * launches skip the dialog in onCreate. It then starts the same services as an agreed launch.
     */
    private fun onAgreeBtnClicked() {
        BaseApplication.initAfterPrivacyAgreed()
        activeController.saveUserAgreementFlag(this, 1)

        startServices()
    }

    fun showAgreementDialog() {
        // Returns early on a finishing or destroyed activity so no dialog is attached to a window
        // that is going away.
        if (isFinishing || isDestroyed) {
            return
        }
        // Built once and reused; later calls only show it again when it is hidden.
        if (null == agreementDialog) {
            // Four offsets into the agreement text: elements 0 and 1 bound the user agreement
            // link, and elements 2 and 3 bound the privacy link. Each span runs from start
            // inclusive to end exclusive.
            val specialText = resources.getIntArray(R.array.agreement_spannable_index)
            val content = getString(R.string.grsm_xxxxxx)
            val xieyi = SpannableString(content)
            xieyi.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    LogUtils2.log("用户协议", "click")
                    val intent = Intent()
                    intent.setClass(this@LauncherActivity, UserAgreementActivity::class.java)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Link colour with no underline and no shadow, replacing the default link
                    // look.
                    ds.color = resources.getColor(R.color.dialog_main_color) //设置文字颜色
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            }, specialText[0], specialText[1], Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            xieyi.setSpan(StyleSpan(Typeface.BOLD), specialText[0], specialText[1], Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            xieyi.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent()
                    intent.setClass(this@LauncherActivity, UserPrivacyActivity::class.java)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.dialog_main_color) //设置文字颜色
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            }, specialText[2], specialText[3], Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            xieyi.setSpan(StyleSpan(Typeface.BOLD), specialText[2], specialText[3], Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val failContent = getString(R.string.user_agreement_tip)
            val failText = SpannableString(failContent)
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.dialog_main_color))
            val styleSpan = StyleSpan(Typeface.BOLD)
            // Colour and bold cover characters 0 to 4 of the tip text, the first five.
            failText.setSpan(colorSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            failText.setSpan(styleSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            agreementDialog = CommonDialog.Builder(this)
                .setMessageRes(R.string.grsm_wangjimm)
                .setContentSpannable(xieyi)
                .setNegativeText(failText.toString())
                .setPositiveTextRes(R.string.agree_agreement)
                .setFirstButtonClickListener(object : CommonDialog.ConfirmListener {
                    override fun onClick() {
                        onAgreeBtnClicked()
                    }
                })
                .setSecondButtonClickListener(object : CommonDialog.CancelListener {
                    override fun onClick() {
                        // Declining closes the splash without starting any service or opening
                        // MainActivity.
                        this@LauncherActivity.finish()
                    }
                })
                .build()
        }
        // Avoids calling show on a dialog that is already on screen.
        if (agreementDialog?.isShowing == false) {
            agreementDialog?.show()
        }
    }

    /**
     * Shows the third-party splash ad only when AdPreferences reports the ad as expired and the
     * user is not a logged-in VIP who skips ads. A logged-in VIP records the seen time and goes to
     * MainActivity, and a non-expired ad also goes straight there.
     */
    fun loadAd(){
        val expired: Boolean = AdPreferences.isAdExpired()
        if (expired) {
            if (userService.isLoggedIn() && AdPreferences.isVipSkipAd()){ //判断用户是否是会员 是会员 跳过广告
                AdPreferences.recordAdSeenTime()
                openMainActivity("") //打开主页面
            }else {
                // Reveals the layout whose splashContainer JGADView fills with the ad.
                binding.mainLayout.visibility = View.VISIBLE
                JGADView(this).showAd(this, binding.splashContainer)
            }
        } else {
            this@LauncherActivity.openMainActivity("")
        }
    }

    fun initJGSDK() {
        // Privacy consent is declared as given because this runs from startServices, which only
        // runs after agreement. Location, phone state, install list, external storage and Wi-Fi
        // state access are all turned off.
        val adJgInitConfig = ADJgInitConfig
            .Builder()
            .appId("YOUR_JG_APP_ID") //设置在极光开发者平台上创建应用的appId
            .debug(false)
            .agreePrivacyStrategy(true)
            .isCanUseLocation(false)
            .isCanUsePhoneState(false)
            .isCanReadInstallList(false)
            .isCanUseReadWriteExternal(false)
            .isCanUseWifiState(false)
            .filterThirdQuestion(false)
            .build()
        // The result is only logged; a failure does not change the launch flow.
        ADJgSdk.getInstance().init(this, adJgInitConfig, object : ADJgInitListener {
            override fun onSuccess() {
                LogUtils2.log(TAG, "onSuccess")
            }

            override fun onFailed(msg: String?) {
                LogUtils2.log(TAG, "onFailed $msg")
            }
        })
    }

    companion object {
        /**
         * Countdown length handed to startCountdown for the launcher picture; the skip label shows
         * each tick with an S suffix.
         */
        const val AD_TIME = 3L
        /**
         * Extra key and value that openMainActivity puts on every MainActivity intent it builds.
         */
        const val SOURCE = "source"
        const val LAUNCHER: String = "launcher"

    }
}
