/*
 * Shows a refreshable, pageable list of MatchPacketItem entries loaded from
 * ApiUrls.URL_LEAGUE_COUPON. The base recycler activity handles the list, title and empty or error
 * layouts, using the LoadMoreConfig built here. While the screen exists, it listens for the
 * pay-success broadcast action. When that broadcast arrives, it shows a toast and opens the
 * personal discount page with "page_user_coupons". The receiver is registered in onCreate and
 * unregistered in onDestroy, so these two calls must stay paired.
 */
package com.sina.lottery.gai.shop.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.common.ui.recycler.BaseRecyclerActivityV3
import com.sina.lottery.common.ui.recycler.LoadMoreConfig
import com.sina.lottery.gai.R
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.shop.adapter.MatchPacketAdapter
import com.sina.lottery.gai.shop.entity.MatchPacketItem
import com.sina.lottery.gai.utils.frame.IntentUtil

/**
 * 大赛神券页面
 */
@Route(path = "/app/divineCoupon")
class MatchPacketListActivity : BaseRecyclerActivityV3<MatchPacketItem>() {
    private var payReceiver: BroadcastReceiver? = null

    override fun buildConfig(): LoadMoreConfig<MatchPacketItem>? {
        // The adapter starts with an empty list, and its rows come from loading the configured
        // URL.
        val adapter = MatchPacketAdapter(ArrayList())
        val config = LoadMoreConfig(
            adapter,
            ApiUrls.URL_LEAGUE_COUPON,
            MatchPacketItem::class.java
        )
        config.withLoadingLayoutId(777)
            .withRefreshEnabled(true)
            .withPullEnabled(true)
            .withTitle("大赛神券")
            .withTip("暂无商品")
            .withEmptyImageRes(R.drawable.py_icon_error)
            .withErrorLayoutId(333)
            .withEmptyLayoutId(1212)
            .withEmptyVisible(false)
        return config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens after super.onCreate, so purchases made from this screen are heard
        // only while the activity is alive.
        registerPayReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the receiver created in onCreate, so the activity is not kept alive
        // through it after destruction.
        BroadcastUtil.unregisterBroadcast(payReceiver)
    }

    /**
     * 注册支付成功的广播
     */
    private fun registerPayReceiver() {
        payReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // This action string must match the one registered below, or purchases will never
                // reach this branch.
                if (intent?.action == "com.sina.lottery.gai_pay_success_action") {
                    ToastUtils.showShort("购买成功")
                    // The activity is used as the context here, not the receiver's context
                    // parameter.
                    IntentUtil.toPersonalDiscount(this@MatchPacketListActivity, "page_user_coupons")
                }
            }
        }
        // The receiver is registered for just this one action.
        BroadcastUtil.getRegisterBuilder().addAction("com.sina.lottery.gai_pay_success_action").setReceiver(payReceiver).register()
    }
}
