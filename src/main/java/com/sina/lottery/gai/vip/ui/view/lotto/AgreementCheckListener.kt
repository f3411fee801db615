/*
 * Click handler that gates payment on the price button: a logged-out user is sent to login, and a
 * user who has not ticked the agreement icon gets the agreement dialog. Only when both checks pass
 * does the tap reach the agreement view's listener.
 */
package com.sina.lottery.gai.vip.ui.view.lotto

import android.view.View
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.gai.databinding.ViewOpenVipPayWithAgreementBinding
import com.sina.lottery.gai.vip.ui.lotto.AgreementDialog
import com.sina.lottery.user.base.UserService

class AgreementCheckListener(
    private val binding: ViewOpenVipPayWithAgreementBinding,
    private val agreement: OpenVipPayWithAgreement,
    private val dialog: AgreementDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val us = UserService()
        val isLoggedIn = us.isLoggedIn
        if (!isLoggedIn) {
            RouterUtils.navigateToUrl("/user/login")
            return
        }
        // 判断是否选中了协议
        if (binding.agreementIcon.isSelected) {
            // 已选中，执行后续操作
            agreement.listener?.onClick(v)
        } else {
            // 未选中，显示协议弹窗
            dialog.show()
        }
    }
}
