/*
 * Loads basketball arrow data for one match and reports it through a BasketBallArrowListener.
 * loadBasketBallArrow puts the match id into the URL and sends a GET request, and the result
 * returns through the overridden requestSuccess or requestFailed. On a zero status code the body
 * is parsed into BasketBallArrowInfo, and onBasketBallArrow is followed by onComplete. A non-zero
 * code becomes a single onError call.
 */
package com.sina.lottery.gai.vip.presenter

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.showErrorToast
import com.sina.lottery.base.utils.buildErrorMessage
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.vip.callback.BasketBallArrowListener
import com.sina.lottery.gai.vip.entity.BasketBallArrowInfo

class BasketBallArrowPresenter(private val ctx: Context, private val listener: BasketBallArrowListener) :
    CommonBiz(ctx) {

    fun loadBasketBallArrow(matchId: String) {
        val request = requestHelper
        // Each step is a safe call, so a null requestHelper sends nothing and no callback ever
        // fires.
        request?.newRequest()
            ?.setUrl(String.format(ApiUrls.URL_EXPERT_ARROW_BASKETBALL, matchId))
            ?.setMethod(HttpMethod.GET)
            ?.build()
            ?.execute()
    }

    override fun requestFailed(requestId: Int, loadResult: LoadResult?, message: String?) {
        super.requestFailed(requestId, loadResult, message)
        // A null message returns early, so the listener is not told about the failure.
        listener.onError(message?:return)
    }

    override fun requestSuccess(requestId: Int, response: String?) {
        super.requestSuccess(requestId, response)
        val status = ParseObj.getStatus(response)
        // When getStatus returns null, the listener gets neither data nor an error.
        if (status != null) {
            if (status.code == 0) {
                val bean = ParseObj.getObj(response, BasketBallArrowInfo::class.java)
                listener.onBasketBallArrow(bean)
                listener.onComplete()
            } else {
                // The message is built from the server's msg and code rather than shown as a toast
                // here.
                val message = buildErrorMessage(status.msg, status.code)
                listener.onError(message)
            }
        }
    }
}
