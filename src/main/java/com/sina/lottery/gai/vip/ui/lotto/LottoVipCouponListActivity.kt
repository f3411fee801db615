/*
 * Lists the VIP coupon packet products, marks each one as VIP and as still buyable this month, and
 * sends a tap to login, a toast or the pay dialog. onCreate sets up the binding, seeds
 * canBuyCountMap from any VIP state already held, and then builds the title, the list, the data
 * and the description. The product list (LottoPacketBiz) and the VIP state (getVipStateNetSuccess)
 * arrive on their own. Both end in refreshVipStatus, so the flags are final only after both have
 * arrived.
 */
package com.sina.lottery.gai.vip.ui.lotto

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityLottoVipCouponListBinding
import com.sina.lottery.gai.utils.frame.IntentUtil
import com.sina.lottery.gai.vip.adapter.LottoVipCouponAdapter
import com.sina.lottery.gai.vip.callback.LottoVipPdtListener
import com.sina.lottery.gai.vip.entity.lotto.LottoVipPdtInfo
import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean
import com.sina.lottery.gai.vip.presenter2.LottoPacketBiz

/**
 * 加量优惠券包
 */

@Route(path = "/lottoVip/lottoVipCouponPackagePage")
class LottoVipCouponListActivity : BaseLottoVipActivity() {


    /**
     * Keyed by product id with its hyphens removed; a value of "1" means the packet can still be
     * bought this month. It stays null until a VIP state supplies it.
     */
    private var canBuyCountMap: Map<String, String>? = null

    var binding: ActivityLottoVipCouponListBinding? = null
    /**
     * The adapter is built on this list, so the list is only changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private val pdtList = mutableListOf<LottoVipPdtInfo>()
    private var adapter = LottoVipCouponAdapter(pdtList)


    /**
     * For a VIP it returns without notifying while the map is null, for example when products load
     * before the state. For id "a-b", the key is "ab", and map["ab"] == "1" gives vipCanBuy true;
     * any other value or a missing key gives false. Ids without a hyphen keep their old vipCanBuy.
     * For a non-VIP only isVip is cleared.
     */
    private fun refreshVipStatus() {
        if (vipStateStr == "1") {
            if (canBuyCountMap == null) return
            for (pdtInfo in pdtList) {
                pdtInfo.isVip = true
                if (pdtInfo.pdtId.contains("-")) {
                    val key = pdtInfo.pdtId.replace("-", "")
                    val canBuyStatus = canBuyCountMap?.get(key)
                    pdtInfo.vipCanBuy = canBuyStatus == "1"
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            for (pdtInfo in pdtList) {
                pdtInfo.isVip = false
            }
            adapter.notifyDataSetChanged()
        }
    }


    private fun initRecyclerView() {
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(this@LottoVipCouponListActivity)
            adapter = this@LottoVipCouponListActivity.adapter
            // Checks run in order: login, then VIP state, then vipCanBuy. Comparing with true
            // treats anything else as already bought.
            this@LottoVipCouponListActivity.adapter.setOnItemClickListener { adapter, view, position ->
                if (userService.isLoggedIn()) {
                    if (vipStateStr=="1") {
                        // The position indexes pdtList directly, which relies on the adapter
                        // showing pdtList in the same order.
                        val pdtInfo = pdtList[position]
                        if(pdtInfo.vipCanBuy==true) {
                            RouterUtils.showPayDialog(pdtInfo.pdtId, pdtInfo.pdtType)
                        }else{
                            ToastUtils.showShort("该券包已购买")
                        }
                    } else {
                        ToastUtils.showShort("请先开通会员")
                    }
                } else {
                    RouterUtils.toLogin()
                }
            }
        }
    }


    /**
     * Logged-out users get the not-logged-in view and no state request. Products load in every
     * case, and a failed load leaves the current list unchanged.
     */
    private fun initData() {

        if (!userService.isLoggedIn()) {
            notLoginUI()
        } else {
            getVipStateBeanNet()
        }
        LottoPacketBiz(this, object : LottoVipPdtListener {
            override fun onProductsLoaded(list: List<LottoVipPdtInfo>) {
                pdtList.clear()
                pdtList.addAll(list)
                refreshVipStatus()
            }

            override fun onLoadFailed() {

            }

        }).loadPackets()

    }


    private fun initTitle() {
        val color = ContextCompat.getColor(this, R.color.color_FF004A)
        binding?.run {
            toolbarBinding?.run {
                toolbar.setBackgroundColor(color)
                ivLeft.setImageResource(R.drawable.img_icon_back_dark)
                rightText.text = "会员专属权益"
                toolbarLayout.setOnClickListener {
                    finish()
                }
            }
        }
    }

    /**
     * Only "优惠券中心" is underlined, but the click listener covers the whole TextView.
     */
    private fun initDescText() {
        //添加需要点击的指定字符串
        val text = "加量优惠券包是为会员用户专门提供的优惠服务。\n每个券包每个月可购买1次，可在优惠券中心查看"
        val clickStr = "优惠券中心"

        val spannableString = SpannableString(text)
        val startIndex = text.indexOf(clickStr)
        val endIndex = startIndex + clickStr.length
        // 添加下划线
        spannableString.setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.run {
            titleText.text = spannableString
            titleText.setOnClickListener {
                IntentUtil.toPersonalDiscount(this@LottoVipCouponListActivity, "page_user_coupons")
            }
        }


    }

    /**
     * Replaces the seeded map with the fresh one from the network, then recomputes the flags.
     */
    override fun getVipStateNetSuccess(lottoVipStateBean: LottoVipStateBean) {
        super.getVipStateNetSuccess(lottoVipStateBean)
        binding?.openVip?.bind(null, vipStateStr, false)
        canBuyCountMap = lottoVipStateBean.lottoVipCurrentMonthCouponPacketRemainCanBuyCount
        refreshVipStatus()
    }

    override fun notLoginUI() {
        binding?.openVip?.bind(null, vipStateStr, false)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lotto_vip_coupon_list)
        // Seeding from an already known state lets a product list that arrives before the network
        // state still get its buy flags.
        canBuyCountMap = lottoVipState?.run {
            this.lottoVipCurrentMonthCouponPacketRemainCanBuyCount
        }

        initTitle()

        // The adapter is attached before initData starts the loads whose callbacks notify it.
        initRecyclerView()
        initData()
        initDescText()

    }

}
