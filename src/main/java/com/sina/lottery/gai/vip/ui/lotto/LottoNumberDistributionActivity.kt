/*
 * Shows a two-tab pager with one LottoTypeNumberFragment per lottery type ("101" and "201") and an
 * open-VIP bar. onCreate creates the binding, then reads the starting tab from the intent, sets up
 * the toolbar, builds the tabs and fragments, and either fetches the VIP status or shows the
 * logged-out state. Each fragment first receives the status taken from the intent. When the
 * network status arrives, the open-VIP bar is rebound and the new status is pushed to every
 * fragment.
 */
package com.sina.lottery.gai.vip.ui.lotto

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.entity.BaseTabEntity
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityLottoVipNumberDistributionBinding
import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean


@Route(path = "/lottoVip/lottoVipXuanHaoPage")
class LottoNumberDistributionActivity : BaseLottoVipActivity() {

    var binding: ActivityLottoVipNumberDistributionBinding? = null

    /**
     * Insertion order fixes the pager index: 0 is "101" and 1 is "201".
     */
    var tabList: MutableList<BaseTabEntity> = mutableListOf()
    val fragments: MutableList<BaseFragment> = mutableListOf()
    //是否是第一项
    private var isFirstTab: Boolean = true

    private fun initTabList() {
        val tab1 = BaseTabEntity("双色球", "101")
        val tab2 = BaseTabEntity("大乐透", "201")
        tabList.add(tab1)
        tabList.add(tab2)
    }

    /**
     * 获取意图传递的数据
     */
    private fun getIntentData() {
        // Only a lottoType of exactly "201" starts on the second tab; a missing or other value
        // starts on the first.
        isFirstTab = intent.getStringExtra("lottoType") != "201"
    }

    private fun initData() {
        initTabList()
        initFragments()
        // When the user is logged out, the open-VIP bar is bound with the intent-derived status,
        // which is "-1" if none was passed.
        if (!userService.isLoggedIn())
            notLoginUI()
        else
            getVipStateBeanNet()
    }

    private fun initFragments() {

        tabList.forEach {
            // Fragments receive the status known at creation time; later updates come only through
            // getVipStateNetSuccess.
            val fragment = LottoTypeNumberFragment.Factory.newInstance(it.type)
            fragment.setVipState(vipStateStr)
            fragment.setTitle(it.title)
            fragments.add(fragment)
        }
        val adapter = BaseFragmentPagerAdapter(supportFragmentManager, 1, fragments)
        binding?.let {
            it.viewPager.adapter = adapter
            it.tabStrip.setViewPager(it.viewPager)
            // isFirstTab must already be set, which is why getIntentData runs before initData in
            // onCreate.
            if (isFirstTab) {
                it.viewPager.currentItem = 0
            } else {
                it.viewPager.currentItem = 1
            }
        }
    }

    private fun initTitle() {
        val color = ContextCompat.getColor(this, R.color.white)
        binding?.let {
            it.toolbarBinding?.let { toolbar ->
                toolbar.toolbar.setBackgroundColor(color)
                toolbar.ivLeft.setImageResource(R.drawable.icon_back_black)
                toolbar.rightText.setText("会员专属权益")
                toolbar.toolbarLayout.setOnClickListener { finish() }
            }
        }
    }


    private fun initView() {
        initTitle()
    }

    /**
     * 获取的是会员状态对象
     */
    override fun getVipStateNetSuccess(lottoVipStateBean: LottoVipStateBean) {
        // The super call comes first so that vipStateStr already holds the fetched status.
        super.getVipStateNetSuccess(lottoVipStateBean)
        binding?.let {
            it.openVip.bind(null, vipStateStr, false)
            // The type check guards the push so only LottoTypeNumberFragment instances receive
            // setVipState.
            fragments.forEach { f ->
                if (f is LottoTypeNumberFragment) {
                    f.setVipState(vipStateStr)
                }
            }
        }
    }


    override fun notLoginUI() {

        binding?.let {
            it.openVip.bind(null, vipStateStr, false)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityLottoVipNumberDistributionBinding>(
            this,
            R.layout.activity_lotto_vip_number_distribution
        )

        // The order matters: the tab choice, then the toolbar, then the fragments and the status
        // fetch, all after the binding exists.
        getIntentData()
        initView()
        initData()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released after the base class has unregistered its receiver.
        binding?.unbind()
    }
}
