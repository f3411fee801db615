/*
 * Asks the server whether the market page has news and tells the listener whether to show an
 * update prompt. A GET is sent only when a request helper exists and the user is logged in;
 * otherwise no callback fires. Failure, a non-zero status or no newer data gives onNoUpdate.
 */
package com.sina.lottery.gai.shop.handle

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.shop.entity.MarketUpdateEntity
import com.sina.lottery.user.entity.UserCenterEntity

class MarketUpdateChecker(private val context: Context, private val listener: MarketUpdateListener) : CommonBiz(context) {

    private val userCenter = UserCenterEntity()

    fun requestMarketUpdate() {
        if (requestHelper != null && userService.isLoggedIn()) {
            val url = String.format(ApiUrls.URL_GET_MARKET_NEW_INFO)
            requestHelper.newRequest().setUrl(url).setMethod(HttpMethod.GET).build().execute()
        }
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, loadResult, errorMsg)
        listener.onNoUpdate()
    }

    override fun requestSuccess(requestCode: Int, result: String?) {
        super.requestSuccess(requestCode, result)
        // An unparseable status or body returns without calling the listener at all.
        val statusBean = ParseObj.getStatus(result) ?: return

        if (statusBean.code == 0) {
            val marketUpdateEntity = ParseObj.getObj(result, MarketUpdateEntity::class.java) ?: return

            val seeMarketTime = userCenter.getUserSeeMarketTimeS(context)
            // Strictly newer wins: updateTime 1700 against a seen time of 1600 shows the prompt,
            // while equal times give onNoUpdate.
            if (marketUpdateEntity.hasData && marketUpdateEntity.updateTime > seeMarketTime) {
                listener.onUpdateAvailable(marketUpdateEntity.outTitle)
            } else {
                listener.onNoUpdate()
            }
        } else {
            listener.onNoUpdate()
        }
    }
}
