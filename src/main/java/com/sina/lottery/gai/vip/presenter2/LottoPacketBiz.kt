/*
 * Fetches the VIP package list and hands its products to the listener. loadPackets sends a GET in
 * DATA_UPDATE_CACHE mode, and the reply comes back through requestSuccess or requestFailed after
 * the base class handling. Transport errors, non-zero status codes and an empty product list all
 * end in onLoadFailed, so the listener has one failure callback for every case.
 */
package com.sina.lottery.gai.vip.presenter2

import android.content.Context

import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.showErrorToast
import com.sina.lottery.base.utils.buildErrorMessage
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.vip.callback.LottoVipPdtListener
import com.sina.lottery.gai.vip.entity.lotto.LottoPacketListBean

class LottoPacketBiz(private val ctx: Context, private val listener: LottoVipPdtListener) : CommonBiz(ctx) {
    override fun requestFailed(requestCode: Int, responseStatus: LoadResult?, errorMessage: String?) {
        super.requestFailed(requestCode, responseStatus, errorMessage)
        listener.onLoadFailed()
    }

    override fun requestSuccess(requestCode: Int, data: String?) {
        super.requestSuccess(requestCode, data)
        val sb = ParseObj.getStatus(data)
        // If the status cannot be read, no listener callback fires.
        sb?.apply {
            if (code == 0) {
                // The whole response is mapped to LottoPacketListBean, and only its pdtInfos list
                // is used.
                val result = ParseObj.getObj(data, LottoPacketListBean::class.java)
                val pdtInfos = result.pdtInfos
                // A null or empty pdtInfos counts as a failure rather than as an empty product
                // list.
                if (!pdtInfos.isNullOrEmpty()) {
                    listener.onProductsLoaded(pdtInfos)
                } else {
                    listener.onLoadFailed()
                }
            } else {
                showErrorToast(msg, code)
                listener.onLoadFailed()
            }
        }
    }

    // 加载套餐列表
    fun loadPackets() {
        requestHelper?.let {
            it.newRequest().setUrl(ApiUrls.vipPacketsUrl)
                .setMethod(HttpMethod.GET)
                .setDataSource(DataSourceMode.DATA_UPDATE_CACHE)
                .build()
                .execute()
        }
    }

}
