/*
 * For a logged-in user, fetches with a GET whether ads are skipped and writes the answer through
 * AdPreferences.setVipSkipAd. Nothing is returned to the caller, so the stored flag is the only
 * result.
 */
package com.sina.lottery.common.captcha

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.bitmap.AdPreferences
import com.sina.lottery.common.entity.ShowAdByUserBean
import com.sina.lottery.common.presenter.CommonBiz

class GetUserShowAdStatusBiz(private val ctx: Context) : CommonBiz(ctx) {
    fun fetchShowAdStatus() {
        if (userService.isLoggedIn()) {
            requestHelper.newRequest()
                .setMethod(HttpMethod.GET)
                .setUrl(LotteryUrls.LaunchUrls.userIsSkipAdUrl)
                .build()
                .execute()
        }
    }

    override fun requestFailed(requestCode: Int, result: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, result, errorMsg)
    }

    override fun requestSuccess(requestCode: Int, json: String?) {
        super.requestSuccess(requestCode, json)
        var statusBean: ResultEntity<*>.StatusBean? = ParseObj.getStatus(json)
        // A null status or a nonzero code leaves the stored flag as it was.
        if (statusBean != null && statusBean.code == 0) {
            val showAdByUserBean: ShowAdByUserBean? = ParseObj.getObj<ShowAdByUserBean>(json, ShowAdByUserBean::class.java)
            try {
                // Only the exact string "1" stores true; "0", any other value or a null isSkip
                // stores false. A null bean throws here and is caught, which leaves the flag
                // unchanged.
                if ("1" == showAdByUserBean!!.isSkip) {
                    AdPreferences.setVipSkipAd(true)
                } else {
                    AdPreferences.setVipSkipAd(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
