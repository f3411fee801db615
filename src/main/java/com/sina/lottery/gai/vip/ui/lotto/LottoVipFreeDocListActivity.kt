/*
 * Shows the free-to-unlock lotto expert docs in tabs, and whether those docs can be unlocked for
 * free depends on the user's VIP state. onCreate binds the layout and styles the toolbar before
 * initData, because every later callback writes through binding. Logged-out users go straight to
 * the guest hint and tabs. Logged-in users wait for the base class's VIP-state callbacks, which
 * choose canFreeBuy and call loadTabs. loadTabs fills tabList and hands it to setupPager, which
 * builds one fragment per tab. setColoRedHint writes the hint, with its number colored, for either
 * path.
 */
package com.sina.lottery.gai.vip.ui.lotto

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.databinding.ActivityLottoVipFreeDocListBinding
import com.sina.lottery.gai.lotto.entity.DigitalLotteryTabEntity
import com.sina.lottery.gai.lotto.handle.GetLottoVipFreeBuyCountBiz
import com.sina.lottery.gai.lotto.handle.VipFreeBuyCountListener
import com.sina.lottery.gai.vip.callback.DigitalLotteryTabListener2
import com.sina.lottery.gai.vip.presenter2.DigitalTabBiz
import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageResource

@Route(path = "/lottoVip/lottoVipFreeDocsPage")
class LottoVipFreeDocListActivity : BaseLottoVipActivity() {
    /**
     * Set in onCreate before any request starts; every later access goes through safe calls.
     */
    var binding: ActivityLottoVipFreeDocListBinding? = null
    /**
     * Holds only tabs whose ifShowTab() is true; it is cleared and refilled on each onTabsLoaded,
     * then read by setupPager.
     */
    var tabList: MutableList<DigitalLotteryTabEntity> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lotto_vip_free_doc_list)
        initTitle()
        initData()
    }

    private fun initTitle() {

        val color = ContextCompat.getColor(this, R.color.lotto_dc_title)
        binding?.toolbarBinding?.let {
            it.toolbar.backgroundColor = color
            it.ivLeft.imageResource = R.drawable.elite_svg_back_light
            it.rightText.text = "会员专属权益"
            // A tap anywhere on the toolbar layout, not only the back icon, closes the screen.
            it.toolbarLayout.setOnClickListener { finish() }
        }
    }

    private fun initData() {
        // For logged-in users the hint and tabs appear only after the VIP state request ends,
        // through getVipStateNetSuccess or getVipFail.
        if (userService.isLoggedIn()) {
            // 直接去网络
            getVipStateBeanNet()
        } else {
            // 初始化文案
            notLoginUI()
            loadFreeBuyCount()
            // Guests never get free unlocks, so their fragments are created with canFreeBuy false.
            loadTabs(false)
        }
    }

    override fun notLoginUI() {
        binding?.openVip?.bind(null, vipStateStr, false)
    }

    override fun getVipStateNetSuccess(lottoVipStateBean: LottoVipStateBean) {
        super.getVipStateNetSuccess(lottoVipStateBean)
        if (binding == null)
            return
        binding?.openVip?.bind(null, vipStateStr, false)
        // Free unlock is enabled only when the remaining count parses to a positive integer: "3"
        // gives true, while "0" or "abc" give false.
        if (lottoVipStateBean.isVip()) {
            val remainCount = lottoVipStateBean.lottoVipTodayRemainLottoExpertNewsFreeBuyCount
            try {
                // 剩余次数无法解析为数字时按无免费次数处理
                val count = remainCount.toInt()
                if (count > 0){
                    loadTabs(true)
                }else{
                    loadTabs(false)
                }
            }catch (e:Exception){
                loadTabs(false)
            }
            // The hint shows remainCount as received, even when it failed to parse.
            setColoRedHint(remainCount, "今日剩余免费解锁方案：" + remainCount + "篇（每日0点刷新）")
        } else {
            // Logged-in non-VIP users get the same hint and tabs as guests.
            loadFreeBuyCount()
            loadTabs(false)
        }
    }

    override fun getVipFail() {
        super.getVipFail()
        // A failed VIP lookup falls back to the guest path.
        loadFreeBuyCount()
        loadTabs(false)
    }

    private fun loadFreeBuyCount() {
        GetLottoVipFreeBuyCountBiz(this, object : VipFreeBuyCountListener {
            override fun success(count: String) {
                val txt = "今日已有 " + count + " 人免费解锁了方案"
                setColoRedHint(count, txt)
            }

            // On failure the hint text is left untouched.
            override fun fail() {

            }
        }).getFreeBuyCount()
    }

    /**
     * Each call starts a fresh tab request, and canFreeBuy is captured for the pager built when it
     * returns.
     */
    private fun loadTabs(canFreeBuy: Boolean) {
        val createBizImpl = DigitalTabBiz(this, object : DigitalLotteryTabListener2 {
            override fun onLoading() {
            }

            override fun onTabsLoaded(list: List<DigitalLotteryTabEntity>) {
                tabList.clear()
                list.forEach {
                    if (it.ifShowTab()) {
                        tabList.add(it)
                    }
                }
                setupPager(canFreeBuy)
            }
        })
        createBizImpl.loadTabs()
    }

    private fun setupPager(canFreeBuy: Boolean) {
        val fragList = mutableListOf<BaseFragment>()
        tabList.forEach {
            // The tab type is substituted into the list URL, and canFreeBuy travels to the
            // fragment through its arguments.
            val fragment: BaseFragment = LottoVipFreeDocListFragment.create(String.format(ApiUrls.Api.URL_LOTTO_VIP_FREE_LIST, it.type), canFreeBuy)
            fragment.setTitle(it.title)
            fragment.setTabId(it.type)
            fragList.add(fragment)
        }
        // A new adapter replaces any earlier one whenever the tabs load again.
        val adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragList)
        binding?.let {
            it.viewPager.adapter = adapter
            it.tabStrip.setViewPager(it.viewPager)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }


    /**
     * Colors only the first occurrence of countStr. For example, countStr "12" in "今日已有 12
     * 人免费解锁了方案" gives start 5 and end 7. If countStr is absent, plain text is shown. Either way
     * the hint is made visible.
     */
    fun setColoRedHint(countStr: String, fullText: String) {
        val tvHint = binding?.titleText
        if (tvHint == null) {
            return
        }

        var start = fullText.indexOf(countStr)
        if (start != -1) {
            val end = start + countStr.length
            val style = SpannableString(fullText)
            style.setSpan(ForegroundColorSpan(ContextCompat.getColor(tvHint.context, R.color.red_ff9900)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvHint.text = style
        } else {
            tvHint.text = fullText
        }
        tvHint.setVisibility(View.VISIBLE)
    }


}
