/*
 * Fetches one product's profit detail and turns its pay status into one of three listener
 * callbacks. loadProfitDetail fills the detail URL with the product id and type and sends a GET
 * request, and the response comes back through the overridden requestSuccess or requestFailed. A
 * request failure ends in onLoadFailed. A response with a non-zero status code only shows an error
 * toast and leaves the listener without a callback.
 */
package com.sina.lottery.gai.profit.detail

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.ErrorToasts
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.dao.Dao

class ProfitDetailPresenter(private val ctx: Context, private val listener: ProfitDetailListener) :
    CommonBiz(ctx) {


    fun loadProfitDetail(pdtId: String, pdtType: String) {
        // pdtId fills the first format placeholder and pdtType the second, so swapping the
        // arguments builds a different URL.
        val url = String.format(ApiUrls.URL_GET_PROFIT_DETAIL_NEW, pdtId, pdtType)
        requestHelper.newRequest()
            .setUrl(url)
            .setMethod(HttpMethod.GET)
            .build().execute()
    }

    override fun requestFailed(requestId: Int, loadResult: LoadResult?, message: String?) {
        super.requestFailed(requestId, loadResult, message)
        listener.onLoadFailed()
    }

    override fun requestSuccess(requestId: Int, response: String?) {
        super.requestSuccess(requestId, response)
        val status = ParseObj.getStatus(response)

        // When getStatus returns null, no listener callback and no toast follow.
        if (status != null) {
            val code = status.code
            if (code == 0) {
                val data = Dao.getProfitDetailResultNew(response)

                // A zero status code with no parsed data still counts as a failed load, so the
                // listener always hears something on this path.
                if (data != null) {
                    // Pay status 0 and 1 both count as paid; 2 is pending; any other value is
                    // reported as a failed load.
                    when (data.payStatus) {
                        0,
                        1 -> {
                            listener.onPaid()
                        }
                        2 -> {
                            listener.onPending()
                        }
                        else -> listener.onLoadFailed()
                    }

                } else listener.onLoadFailed()

            } else ErrorToasts.showErrorToast(status.msg, code)
        }
    }
}
