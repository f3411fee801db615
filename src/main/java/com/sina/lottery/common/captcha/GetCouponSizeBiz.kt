/*
 * For a logged-in user, fetches the number of valid coupons with a GET and stores it through
 * userService.setCouponSize. There is no callback, so the result is kept only in userService,
 * whose getCouponSize CouponPriceBiz checks before requesting prices.
 */
package com.sina.lottery.common.captcha

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.entity.CouponSizeBean
import com.sina.lottery.common.presenter.CommonBiz

class GetCouponSizeBiz(private val ctx: Context) : CommonBiz(ctx) {

    fun fetchCouponSize() {
        if (userService.isLoggedIn()) {
            requestHelper.newRequest()
                .setMethod(HttpMethod.GET)
                .setUrl(LotteryUrls.LaunchUrls.couponValidUrl)
                .build()
                .execute()
        }
    }

    override fun requestFailed(requestCode: Int, result: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, result, errorMsg)
    }

    override fun requestSuccess(requestCode: Int, json: String?) {
        super.requestSuccess(requestCode, json)
        val statusBean: ResultEntity<*>.StatusBean? = ParseObj.getStatus(json)
        // Only a status with code 0 updates the stored count.
        if (statusBean != null && statusBean.code == 0) {
            val couponSizeBean = ParseObj.getObj(json, CouponSizeBean::class.java)
            // Any exception while reading or converting CouponValidCount, such as a non-numeric
            // value, is caught, so the previously stored count stays.
            try {
                val couponSize: Int = couponSizeBean.CouponValidCount.toInt()
                LogUtils2.debug("sjp", "getCouponSize:$couponSize")
                userService.setCouponSize(context, couponSize)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
