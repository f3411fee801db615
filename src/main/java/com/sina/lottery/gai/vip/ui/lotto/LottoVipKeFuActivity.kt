/*
 * Customer-service screen for lotto VIP. After the VIP config loads, the service-phone row dials
 * the configured number for members and shows a toast to everyone else, and the open-VIP view is
 * bound. Later VIP-state updates from the base class change only that view's visibility.
 * Membership is checked at tap time, so a state update that arrives after the config still takes
 * effect.
 */
package com.sina.lottery.gai.vip.ui.lotto

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.IntentUtils
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityLottoVipKefuBinding
import com.sina.lottery.gai.vip.callback.LottoVipConfigListener
import com.sina.lottery.gai.vip.presenter2.LottoVipConfigBiz
import com.sina.lottery.gai.vip.entity.lotto.LottoVipConfigBean
import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageResource

@Route(path = "/lottoVip/vipKeFu")
class LottoVipKeFuActivity : BaseLottoVipActivity() {
    var binding: ActivityLottoVipKefuBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityLottoVipKefuBinding>(this, R.layout.activity_lotto_vip_kefu)
        initTitle()
        initData()
    }

    private fun initTitle() {
        val color = ContextCompat.getColor(this, R.color.lotto_dc_title)
        binding?.toolbarBinding?.let {
            it.toolbar.backgroundColor = color
            it.ivLeft.imageResource = R.drawable.elite_svg_back_light
            it.rightText.text = "会员专属权益"
            it.toolbarLayout.setOnClickListener { finish() }
        }
    }

    private fun initData() {
        // On failure the phone row gets no click listener and openVip is never bound.
        val lottoVipConfigBiz = LottoVipConfigBiz(this, object : LottoVipConfigListener {
            override fun onConfigLoaded(configBean: LottoVipConfigBean) {
                showConfig(configBean)
            }

            override fun onLoadFailed() {}
        }
        )
        lottoVipConfigBiz.loadConfig()
    }

    private fun showConfig(bean: LottoVipConfigBean) {
        binding?.let {
            it.serviceTelLayout.setOnClickListener {
                // vipStateStr is read on each tap rather than when the config loaded; any value
                // other than "1" gets the not-a-member toast.
                if (vipStateStr == "1")
                    startActivity(IntentUtils.getDialIntent(bean.serviceTel))
                else {
                    ToastUtil.showShortToast(this@LottoVipKeFuActivity, "尚未开通会员")
                }
            }
            it.openVip.bind(bean, vipStateStr, false)
        }
    }

    override fun getVipStateNetSuccess(lottoVipStateBean: LottoVipStateBean) {
        super.getVipStateNetSuccess(lottoVipStateBean)
        binding?.let {
            // Only visibility changes here; if the config has not arrived yet, openVip has not
            // been bound.
            it.openVip.updateVisibility(vipStateStr)
        }
    }

}
