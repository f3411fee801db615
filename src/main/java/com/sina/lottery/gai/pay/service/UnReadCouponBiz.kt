/*
 * Asks the server how many of the user's coupons changed since the time stored by
 * getUserSeeCouponTimeS, and reports the result to a PayStatusListener. Only logged-in users send
 * the request. A positive count goes to onError with the count as a string. Zero, a negative
 * count, a non-zero status code or a failed request all call onStart.
 */
package com.sina.lottery.gai.pay.service

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.pay.callback.PayStatusListener
import com.sina.lottery.gai.pay.entity.UnReadCouponSizeEntity
import com.sina.lottery.user.entity.UserCenterEntity

class UnReadCouponBiz(ctx : Context, listener: PayStatusListener) : CommonBiz(ctx) {
    private val context : Context
    private val listener: PayStatusListener

    init {
        this.context = ctx
        this.listener = listener
    }

    fun requestUnReadCoupons() {
        // When logged out or without a request helper, no request is sent and no listener method
        // is called.
        if(requestHelper == null || !userService.isLoggedIn) {
            return
        }

        // The stored time fills the single placeholder of URL_COUPON_CHANGE.
        val userSeeCouponTimeS = UserCenterEntity().getUserSeeCouponTimeS(context)
        requestHelper.newRequest()
            .setUrl(java.lang.String.format(ApiUrls.URL_COUPON_CHANGE, userSeeCouponTimeS))
            .setMethod(HttpMethod.GET)
            .build()
            .execute()
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, response: String?) {
        super.requestFailed(requestCode, loadResult, response)
        listener.onStart()
    }

    override fun requestSuccess(requestCode: Int, response: String?) {
        super.requestSuccess(requestCode, response)
        val status = ParseObj.getStatus(response)
        // A null status calls no listener method.
        status?.let {
            if (status.code == 0) { //成功
                val entity = ParseObj.getObj(response, UnReadCouponSizeEntity::class.java)
                // If the body does not parse into an entity, no listener method is called, even
                // with code 0.
                entity?.let {
                    val couponValidChangeCount = entity.couponValidChangeCount
                    // For example, a count of 3 calls onError("3"), and a count of 0 calls
                    // onStart().
                    if (couponValidChangeCount > 0) {
                        listener.onError("$couponValidChangeCount")
                    } else {
                        listener.onStart()
                    }
                }
            } else {
                listener.onStart()
            }
        }
    }

}
