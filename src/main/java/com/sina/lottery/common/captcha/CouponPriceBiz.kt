/*
 * Asks the gateway for coupon-adjusted prices of a list of products and reports the outcome
 * through CouponPricesCallback. requestCouponPrices sends the POST only when its preconditions
 * hold. The response then reaches requestSuccess or requestFailed, which turn it into
 * onPricesLoaded or onFail.
 */
package com.sina.lottery.common.captcha

import android.content.Context
import com.sina.lottery.base.utils.NetworkUtil
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.bitmap.ApiParams
import com.sina.lottery.common.entity.CouponPriceBean
import com.sina.lottery.common.entity.PdtAndPriceBean
import com.sina.lottery.common.presenter.CommonBiz
import java.util.HashMap

class CouponPriceBiz(private val ctx: Context, private val listener: CouponPricesCallback) : CommonBiz(ctx) {
    fun requestCouponPrices(list: List<PdtAndPriceBean>) {
        // The user must be logged in, the stored coupon count must be above zero and a network
        // must be available; if any of these is missing, nothing is sent and no callback fires.
        if (userService.isLoggedIn() && userService.getCouponSize(context) > 0 && NetworkUtil.isNetworkAvailable()) {
            requestHelper.newRequest()
                .setMethod(HttpMethod.POST)
                .setUrl(LotteryUrls.gatewayEntry)
                .setParams(ApiParams.buildCouponPricesParams(list))
                .build()
                .execute()
        }
    }

    override fun requestFailed(requestCode: Int, result: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, result, errorMsg)
        listener!!.onFail()
    }

    override fun requestSuccess(requestCode: Int, json: String?) {
        super.requestSuccess(requestCode, json)
        val statusBean: ResultEntity<*>.StatusBean? = ParseObj.getStatus(json)
        // A null status calls neither callback; code 0 with at least one price calls
        // onPricesLoaded, while an empty map or any other code calls onFail.
        if (statusBean != null) {
            if (statusBean.code == 0) {
                val map: HashMap<String, CouponPriceBean> = ParseObj.getMapForStringKey(json, CouponPriceBean::class.java)
                if (!map.isEmpty()) {
                    listener!!.onPricesLoaded(map)
                } else {
                    listener!!.onFail()
                }
            } else {
                listener!!.onFail()
            }
        }
    }
}
