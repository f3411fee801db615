/*
 * Fetches the coupons usable for a product at a given price and reports them to a
 * DiscountCallback. The product id, type and price are fixed at construction and formatted into
 * URL_ORDER_CHOOSE_COUPON for a GET. A code 0 response goes to onDiscountsLoaded. Non-zero codes
 * and transport failures both go to onCouponSelected with a message and a code.
 */
package com.sina.lottery.gai.pay.service

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.pay.callback.DiscountCallback
import com.sina.lottery.gai.pay.entity.OrderDiscountsTwoListBean

class ChooseCouponBiz(ctx: Context, pdtId: String, pdtType: String, price: String, listener: DiscountCallback) : CommonBiz(ctx) {
    private val context: Context
    private val pdtId: String
    private val pdtType: String
    private val price: String
    private val listener: DiscountCallback

    init {
        this.context = ctx
        this.pdtId = pdtId
        this.pdtType = pdtType
        this.price = price
        this.listener = listener
    }

    fun requestChooseCoupon() {
        // Without a request helper the call returns silently and no callback fires.
        if (requestHelper != null) {
            // The values fill the template's placeholders in the order pdtId, pdtType, price, so
            // the template must expect that order.
            requestHelper.newRequest()
                .setUrl(java.lang.String.format(ApiUrls.URL_ORDER_CHOOSE_COUPON, pdtId, pdtType, price))
                .setMethod(HttpMethod.GET)
                .build()
                .execute()
        }
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, response: String?) {
        super.requestFailed(requestCode, loadResult, response)
        // The raw response ("" when null) is passed as the message, and the LoadResult's enum
        // ordinal as the code (-1 when loadResult is null). This reuses the same callback as
        // server-side errors.
        listener.onCouponSelected( response ?: "", loadResult?.ordinal ?: -1)
    }

    override fun requestSuccess(requestCode: Int, response: String?) {
        super.requestSuccess(requestCode, response)
        val status = ParseObj.getStatus(response)
        // A null status means neither listener method is called.
        status?.let {
            if (status.code == 0) {
                val content = ParseObj.getObj(response, OrderDiscountsTwoListBean::class.java)
                listener.onDiscountsLoaded(content)
            } else {
                listener.onCouponSelected(status.msg, status.code)
            }
        }
    }

}
