/*
 * Hosts the sport and lotto membership pages in a ViewPager under a row of two tab texts, and
 * recolours the header for whichever page is shown. currentIsSport is the flag that links them:
 * tab clicks and the "isSportVip" intent extra set it, and selectCurrentPage moves the pager to
 * match, while a swipe sets it from the selected position. The theme follows through
 * onPageSelected, and onCreate and onNewIntent also apply it directly so the header matches the
 * starting page.
 */
package com.sina.lottery.gai.vip.ui

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.setMarginTopWithStatusBar
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityTwoVipBinding
import com.sina.lottery.gai.vip.ui.lotto.LottoVipFragment

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColorResource

@Route(path = "/member/VIP_SPORT_AND_LOTTO")
class TwoVipActivity : BaseActivity() {
    val TAG: String = "TwoVipActivity"

    var binding: ActivityTwoVipBinding? = null

    /**
     * Rebuilt on each setupViewPager call; index 0 holds the sport page and index 1 the lotto
     * page, matching sportPageIndex and lottoPageIndex.
     */
    val fragmentList = mutableListOf<BaseFragment>()

    /**
     * False by default, so the lotto page is shown when no extra asks for sport.
     */
    var currentIsSport = false

    private val sportPageIndex = 0

    private val lottoPageIndex = 1

    /**
     * The list and the page listeners are cleared before anything is added, so repeated calls from
     * onNewIntent neither duplicate pages nor stack listeners; it ends by moving to the page the
     * flag names.
     */
    private fun setupViewPager() {
        binding?.let { bd ->
            fragmentList.clear()
            SportVipFragment.createInstance().also { fragment ->
                fragmentList.add(fragment)
            }
            LottoVipFragment.FACTORY.create().also { fragment ->
                fragmentList.add(fragment)
            }
            val adapter = BaseFragmentPagerAdapter(
                supportFragmentManager, fragmentList
            )
            bd.viewPager.adapter = adapter
            bd.viewPager.clearOnPageChangeListeners()
            bd.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {

                }

                // Position 0 means sport; every other position is treated as lotto.
                override fun onPageSelected(position: Int) {
                    if (position == sportPageIndex) {
                        currentIsSport = true
                        applySportTheme()
                    } else {
                        currentIsSport = false
                        applyLottoTheme()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            selectCurrentPage()
        }
    }

    private fun onSportTabClick(it: View?) {
        currentIsSport = true
        selectCurrentPage()
    }

    private fun onLottoTabClick(it: View?) {
        currentIsSport = false
        selectCurrentPage()
    }

    private fun onFinishClick(it: View?) {
        finish()
    }

    /**
     * The tab row's top margin is offset by the status bar height plus 10, since the layout is
     * drawn under the status bar. Tab clicks only set the flag and move the pager; the theme then
     * changes through onPageSelected.
     */
    private fun initTitle() {
        binding?.apply {
            this.llTab.setMarginTopWithStatusBar(10.0f)
            tvSportVipTitle.setOnClickListener {
                onSportTabClick(it)
            }
            tvLottoVip.setOnClickListener {
                onLottoTabClick(it)
            }
            ivFinish.setOnClickListener {
                onFinishClick(it)
            }
        }
    }

    private fun applyLottoTheme() {
        binding?.apply {
            // Lotto theme: dark close icon and the VIP gradient, with the lotto tab highlighted in
            // white and the sport tab dimmed.
            ivFinish.imageResource = R.mipmap.close_vip
            viewBackgroundContainer.backgroundResource = R.mipmap.gradient_top_bg_vip
            tvSportVipTitle.textColorResource = R.color.cor13
            tvLottoVip.textColorResource = R.color.white
        }
    }

    private fun selectCurrentPage() {
        binding?.let { bd ->
            if (currentIsSport) {
                bd.viewPager.currentItem = sportPageIndex
            } else {
                bd.viewPager.currentItem = lottoPageIndex
            }
        }
    }

    /**
     * 设置状态栏透明
     */
    private fun setStatusBarTransparent() {
        // The layout flags let content extend under the transparent status bar; any exception is
        // printed and the activity continues with the default bar.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //直接设置状态栏全透明
                val w = window
                w?.let {
                    val window = w.decorView
                    window.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    w.statusBarColor = Color.TRANSPARENT
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun applySportTheme() {
        binding?.apply {
            // Sport theme: white close icon and plain gradient, with cor5 for the sport tab and
            // cor6 for the lotto tab.
            ivFinish.imageResource = R.mipmap.close_vip_white
            viewBackgroundContainer.backgroundResource = R.mipmap.gradient_top_bg
            tvSportVipTitle.textColorResource = R.color.cor5
            tvLottoVip.textColorResource = R.color.cor6
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_two_vip)
        initTitle()
        // Only the exact string "true" selects sport; a null or any other value selects lotto, and
        // with no extra the default false is kept.
        if (intent.hasExtra("isSportVip")) {
            val extra = intent.getStringExtra("isSportVip") ?: "false"
            currentIsSport = extra == "true"
        }
        setupViewPager()
        if (currentIsSport) {
            applySportTheme()
        } else {
            applyLottoTheme()
        }
        // Run after the pager and theme are set up, and only on the first creation; onNewIntent
        // does not call it again.
        setStatusBarTransparent()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    override fun onNewIntent(
        intent: Intent?,
    ) {
        super.onNewIntent(intent)
        if (intent != null) {
            LogUtils2.debug(TAG, "onNewIntent")
            // Unlike onCreate, a missing extra here resets the flag to lotto rather than keeping
            // its previous value.
            if ((intent.getStringExtra("isSportVip") ?: "false") == "true") {
                currentIsSport = true
            } else {
                currentIsSport = false
            }
            // The pager is rebuilt with new fragment instances, and its page listener is
            // replaced on every call.
            setupViewPager()
            if (currentIsSport) {
                applySportTheme()
            } else {
                applyLottoTheme()
            }
        }
    }
}
