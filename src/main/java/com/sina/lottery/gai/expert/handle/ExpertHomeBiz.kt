/*
 * Loads the expert home header for one sport type and reports the result to a listener.
 * requestData picks the endpoint from type and sends a GET. The response returns through
 * requestSuccess or requestFailed, and each runs the CommonBiz handling first and then calls
 * exactly one listener method.
 */
package com.sina.lottery.gai.expert.handle

import android.content.Context
import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.expert.entity.ExpertHeaderEntity

class ExpertHomeBiz(context: Context?, private val type: String, private val listener: OnExpertHomeBizListener) :
    CommonBiz(context) {

    interface OnExpertHomeBizListener {

        fun onHeaderLoaded(data: ExpertHeaderEntity)

        fun onLoadFailed2()

    }

    override fun requestSuccess(tag: Int, jsonString: String?) {
        super.requestSuccess(tag, jsonString)
        // A null body and a body ParseObj cannot turn into an ExpertHeaderEntity both end in
        // onLoadFailed2, so every success callback yields either a header or a failure.
        if (jsonString != null) {
            ParseObj.getObj(jsonString, ExpertHeaderEntity::class.java)?.let {
                listener.onHeaderLoaded(it)
            } ?: run {
                listener.onLoadFailed2()
            }
        } else {
            listener.onLoadFailed2()
        }
    }

    override fun requestFailed(tag: Int, result: LoadResult?, jsonString: String?) {
        super.requestFailed(tag, result, jsonString)
        listener.onLoadFailed2()
    }

    fun requestData() {
        // Any type other than the three listed uses the football endpoint, so "zc" maps to the ZC
        // header while "tennis" maps to the football one.
        val apiUrl = when (type) {
            "football" -> {
                ApiUrls.Urls.EXPERT_HEADER_FOOTBALL
            }
            "basketball" -> {
                ApiUrls.Urls.EXPERT_HEADER_BASKETBALL
            }
            "zc" -> {
                ApiUrls.Urls.EXPERT_HEADER_ZC
            }
            else -> {
                ApiUrls.Urls.EXPERT_HEADER_FOOTBALL
            }
        }
        requestHelper.newRequest().setUrl(apiUrl).setMethod(HttpMethod.GET)
            .setDataSource(DataSourceMode.DATA_UPDATE_CACHE).build().execute()
    }
}
