/*
 * Shows a full-screen splash ad: start launches the activity, and onCreate makes the status bar
 * transparent before inflating the layout, then hands the ad_view_content frame to a JGADView,
 * which loads the ad and later finishes or replaces this activity. onBackPressed is empty, so the
 * back key does nothing and only the ad flow closes the screen.
 */
package com.sina.lottery.gai.ad

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.gai.R

/**
 * 开屏广告加载页
 */
class AdActivity : BaseActivity() {

    companion object {
        /**
         * 启动开屏页
         * @param ctx
         */
        fun start(ctx: Context) {
            val starter = Intent(ctx, AdActivity::class.java)
            ctx.startActivity(starter)
        }
    }

    private fun setTransparentStatusBar() {
        try {
            // >=Android 5.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = window
                if (window != null) {
                    val decorView = window.decorView
                    // Content draws behind the now transparent status bar; any exception is only
                    // printed.
                    decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            )
                    window.statusBarColor = Color.TRANSPARENT
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        setContentView(R.layout.activity_ad_view)
        val ad_view_content = findViewById<FrameLayout>(R.id.ad_view_content)
        // The JGADView is never added to the layout; it only drives the ad, which renders into
        // ad_view_content.
        val adView = JGADView(this)
        adView.showAd(this, ad_view_content)
    }

    /**
     * 返回按钮不允许广告返回
     */
    override fun onBackPressed() {}
}
