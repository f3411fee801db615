package com.sina.lottery.base.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 支付弹框业务入口。
 */
interface IPayDialogBizService : IProvider {
    /**
     * 展示支付提示弹框。
     */
    fun showPayDialog(
        context: Context,
        payMethod: String,
        downLink: String,
        isLongBoardRouter: Boolean
    )
}
