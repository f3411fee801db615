/*
 * Base for lotto VIP screens that holds the user's VIP status and keeps it current. onCreate seeds
 * the status from intent extras and registers a receiver for login changes and payment success.
 * Either broadcast can start a network fetch through getVipStateBeanNet. The result goes to the
 * overridable hooks getVipStateNetSuccess, getVipFail or notLoginUI, which subclasses use to
 * update their UI. The receiver is unregistered in onDestroy.
 */
package com.sina.lottery.gai.vip.ui.lotto

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.gai.vip.callback.LottoVipStateListener
import com.sina.lottery.gai.vip.presenter2.VipStateBiz
import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean

open class BaseLottoVipActivity : BaseActivity() {


    protected var lottoVipState: LottoVipStateBean? = null
        protected set

    /**
     * "-1" is kept when the intent carries neither the string extra nor the bean.
     */
    protected var vipStateStr = "-1"
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {

            vipStateStr = it.getStringExtra("KEY_VIP_STATE_STR") ?: "-1"

            lottoVipState = it.getParcelableExtra("KEY_LOTTO_VIP_STATE")

            // A parcelled bean's status takes precedence over the plain string extra.
            lottoVipState?.let { lv->
                vipStateStr = lv.status
            }

        }

        BroadcastUtil.getRegisterBuilder()
            .addAction("login_status_changed")
            .addAction("com.sina.lottery.gai_pay_success_action")
            .setReceiver(vipStateReceiver)
            .register()

    }

    private val vipStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "login_status_changed" -> {
                    // Logging out triggers nothing here, so the UI keeps its last status.
                    if (userService.isLoggedIn()) {
                        getVipStateBeanNet()
                    }
                }
                "com.sina.lottery.gai_pay_success_action" -> {

                    getVipStateBeanNet()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastUtil.unregisterBroadcast(vipStateReceiver)
    }

    /**
     * The hooks are empty by default; subclasses supply the UI reaction.
     */
    open fun getVipFail() {

    }


    open fun notLoginUI() {

    }


    /**
     * 获取的是会员状态对象
     */
    open fun getVipStateBeanNet() {

        // Logged-out users get notLoginUI instead of a request; a failure goes to getVipFail.
        if (userService.isLoggedIn()) {

            VipStateBiz(this@BaseLottoVipActivity, object : LottoVipStateListener {
                override fun getVipStateFail() {
                    getVipFail()
                }

                override fun onVipState(vipState: LottoVipStateBean) {
                    getVipStateNetSuccess(vipState)
                }

            }).loadVipState()

        } else {
            notLoginUI()
        }

    }

    /**
     * 获取网络会员状态对象
     */
    open fun getVipStateNetSuccess(lottoVipStateBean: LottoVipStateBean) {

        // Overrides must call super first so that vipStateStr and lottoVipState hold the new
        // status before they read them.
        vipStateStr = lottoVipStateBean.status
        lottoVipState = lottoVipStateBean
    }


}
