/*
 * Click wrapper for VIP price buttons: logged-out users go to login. Otherwise the caller's
 * listener runs, or, when none was given, the purchase page opens with fromLottoVip passed as its
 * KEY_IS_FROM_VIP_CENTER extra.
 */
package com.sina.lottery.gai.vip.ui.view.lotto

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.user.base.UserService

class VipPayClickListener(private val listener: View.OnClickListener?, private val fromLottoVip: Boolean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val isLoggedIn = UserService().isLoggedIn
        if (!isLoggedIn) {
            RouterUtils.navigateToUrl("/user/login")
            return
        }
        if (listener != null) {
            listener.onClick(v)
        } else {
            ARouter.getInstance().build("/lottoVip/lottoVipPurchasePage")
                .withBoolean("KEY_IS_FROM_VIP_CENTER", fromLottoVip).navigation()
        }
    }
}
