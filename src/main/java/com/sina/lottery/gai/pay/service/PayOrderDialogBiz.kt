/*
 * ARouter service registered at "/app/PAY_DIALOG_SERVICE", through which other modules open the
 * payment bottom sheet via IPayDialogBizService. showPayDialog first creates an order with
 * CreateOrderBiz for the product id. Only when that succeeds does showPayDialogFragment build the
 * "/app/showPayDialog" fragment with the product and order, then show it on the top activity. A
 * failed order is only logged, so the user sees no dialog.
 */
package com.sina.lottery.gai.pay.service

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sina.lottery.base.router.service.IPayDialogBizService
import com.sina.lottery.base.utils.DialogSafetyChecker
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.gai.pay.callback.CreateOrderCallback
import com.sina.lottery.gai.pay.entity.OrderInfoEntityV2

@Route(path = "/app/PAY_DIALOG_SERVICE")
class PayOrderDialogBiz : IPayDialogBizService {
    /**
     * No setup is done, so the context passed here is ignored.
     */
    override fun init(context: Context?) {

    }

    override fun showPayDialog(
        context: Context,
        pdtIdStr: String,
        pdtType: String,
        showLottoVip: Boolean
    ) {
        // An empty or whitespace-only id returns without any request or log.
        if (pdtIdStr.isBlank()) {
            return
        } else {
            CreateOrderBiz(context, object : CreateOrderCallback {
                override fun createOrderSuccess(orderInfo: OrderInfoEntityV2) {
                    showPayDialogFragment(pdtIdStr, pdtType, showLottoVip, orderInfo)
                }

                override fun createOrderFail() {
                    LogUtils2.debug("sjp", "createOrderFail")
                }
            }).requestCreateOrder(pdtType, arrayOf(pdtIdStr))
        }
    }

    /**
     * Extras are read by the fragment under the keys pdt_id, pdtType, KEY_SHOW_LOTTO_VIP and
     * KEY_ORDER_INFO.
     */
    fun showPayDialogFragment(pdtId: String?, pdtType: String?, showLottoVip: Boolean?, orderInfo: OrderInfoEntityV2?) {
        val d = ARouter.getInstance().build("/app/showPayDialog")
            .withString("pdt_id", pdtId)
            .withString("pdtType", pdtType)
            .withBoolean("KEY_SHOW_LOTTO_VIP", showLottoVip!!)
            .withSerializable("KEY_ORDER_INFO", orderInfo)
            .navigation() as BottomSheetDialogFragment

        // If the top activity is missing or is not an AppCompatActivity, the cast yields null and
        // nothing is shown.
        val currentActivity = ActivityUtils.getTopActivity()

        (currentActivity as? AppCompatActivity)?.let { activity ->
            if (d.isAdded) {
                // An already-added fragment is dismissed instead of being shown a second time.
                d.dismiss()
            } else if(!activity.isFinishing && DialogSafetyChecker.canShowDialog( activity.supportFragmentManager, currentActivity)){
                d.show(activity.supportFragmentManager, "PayDialog")
            }
        }


    }


}
