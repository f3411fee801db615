/*
 * Pays for products from the wallet in two chained requests. CreateOrderBiz first creates the
 * order. On success, a new PayRequestBiz pays it with the returned order number and sale price and
 * reports to the same PayResultCallback. An order failure is also reported as payFail, so the
 * caller sees one failure path for both steps.
 */
package com.sina.lottery.gai.pay.service

import android.content.Context
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.pay.callback.CreateOrderCallback
import com.sina.lottery.gai.pay.callback.PayResultCallback
import com.sina.lottery.gai.pay.entity.OrderInfoEntityV2

class WalletPayBiz(ctx: Context, val walletPayListener: PayResultCallback) : CommonBiz(ctx) {
    val ctx: Context = ctx

    fun requestWalletPay(pdtType: String, pdtIds: Array<String>, extraParam: String? = null) {
        CreateOrderBiz(
            ctx,
            object : CreateOrderCallback {
                override fun createOrderSuccess(orderInfo: OrderInfoEntityV2) {
                    // The pay request starts only inside createOrderSuccess, so it always uses the
                    // server's order number and sale price. extraParam goes only to this step, not
                    // to order creation.
                    PayRequestBiz(ctx, walletPayListener)
                        .requestPayOrder(
                            pdtType,
                            orderInfo.orderNo,
                            0, // payType
                            1, // payMode
                            orderInfo.salePrice,
                            extraParam
                        )
                }

                override fun createOrderFail() {
                    walletPayListener.payFail()
                }
            }
        ).requestCreateOrder(pdtType, pdtIds)
    }
}
