/*
 * Loads a splash ad through the ADJg splash ad library into a container supplied by the caller,
 * then moves on when the ad ends. showAd must come first: initSplashAd creates the ADJgSplashAd
 * and its listener before requestAd asks for the ad, and requestAd does nothing while splashAd is
 * null. Receiving an ad, or failing to get one, records the seen time in AdPreferences, and
 * failure or close hands the host activity to navigateAfterAd.
 */
package com.sina.lottery.gai.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.jiguang.jgssp.ad.ADJgSplashAd
import cn.jiguang.jgssp.ad.data.ADJgSplashAdInfo
import cn.jiguang.jgssp.ad.entity.ADJgAdSize
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams
import cn.jiguang.jgssp.ad.error.ADJgError
import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener
import com.sina.lottery.base.utils.LogUtils2 as LogUtils
import com.sina.lottery.common.bitmap.AdPreferences
import com.sina.lottery.gai.launcher.LauncherActivity
import com.sina.lottery.gai.main.MainActivity

/**
 * 极光的广告界面
 */
class JGADView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    val TAG = "AdView"

    fun showAd(activity: Activity, containerView: ViewGroup) {
        initSplashAd(activity, containerView)
        requestAd()
    }

    /**
     * Null until initSplashAd runs; every use goes through a safe call.
     */
    private var splashAd: ADJgSplashAd? = null
    fun initSplashAd(activity: Activity, containerView: ViewGroup) {
        splashAd = ADJgSplashAd(activity, containerView)
        splashAd?.setImmersive(true)
        // 设置要填充的大小
        containerView.post(Runnable {
            // Posted so the size is read after the container has been laid out; read directly,
            // width and height could still be 0.
            val widhtAD = containerView.width
            val heightAD = containerView.height
            LogUtils.debug(TAG, "widthAD:" + widhtAD + "heightAD:" + heightAD)
            val extraParams = ADJgExtraParams.Builder()
            extraParams.adSize(ADJgAdSize(widhtAD, heightAD))
            splashAd?.setLocalExtraParams(extraParams.build())
        })
        splashAd?.setListener(object : ADJgSplashAdListener<ADJgSplashAdInfo?> {
            override fun onAdReceive(info: ADJgSplashAdInfo?) {
                LogUtils.debug(TAG, "onAdReceive:")
                AdPreferences.recordAdSeenTime()
            }

            override fun onAdFailed(error: ADJgError?) {
                LogUtils.debug(TAG, "onAdFailed:")
                // A failed ad still counts as seen and leaves the screen at once, so the user is
                // not left on an empty splash.
                AdPreferences.recordAdSeenTime()
                navigateAfterAd(activity)
            }

            override fun onAdExpose(info: ADJgSplashAdInfo?) {
                LogUtils.debug(
                    TAG, "广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败"
                )
            }

            override fun onAdClose(info: ADJgSplashAdInfo?) {
                LogUtils.debug(TAG, "onAdClose:")
                // Closing the ad uses the same navigation as a failure; the callbacks below only
                // log.
                navigateAfterAd(activity)
            }

            override fun onAdClick(info: ADJgSplashAdInfo?) {
                LogUtils.debug(TAG, "onAdClick:$info")
            }

            override fun onADTick(countdown: Long) {
                LogUtils.debug(TAG, "onADTick:$countdown")
            }

            override fun onReward(info: ADJgSplashAdInfo?) {
                LogUtils.debug(TAG, "onReward:")
            }

            override fun onAdSkip(info: ADJgSplashAdInfo?) {
                LogUtils.debug(TAG, "onAdSkip:")
            }
        })
    }

    fun requestAd() {
        splashAd?.loadAd("SPLASH_AD_UNIT_ID")
    }

    /**
     * 依据来源页面决定跳转目标。
     */
    private fun navigateAfterAd(activity: Activity) {
        // From LauncherActivity the app continues to MainActivity; any other host, such as
        // AdActivity, is simply finished.
        if (activity is LauncherActivity) {
            openMainActivity(activity)
        } else {
            activity.finish()
        }
    }


    private fun openMainActivity(activity: Activity) {
        val intent = Intent()
        intent.setClass(activity, MainActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
