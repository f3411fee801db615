/*
 * Fetches a region's ZST data and passes it to a ZstRegionCallback. requestZstLottery fills the
 * region into a URL template and always reads from the network. The reply returns through
 * requestSuccess or requestFailed. Success with status 0 hands over the regions, the current
 * region and the ZST items. Every other outcome handled there calls onFail.
 */
package com.sina.lottery.lotto.expert.handle

import android.content.Context
import com.google.gson.Gson
import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.lotto.config.LottoUrls
import com.sina.lottery.lotto.expert.entity.RegionAndZSTDataBean

/**
 * 特征：获取 ZST 彩种国家及数据
 */
class ZstBiz(private val appContext: Context, private val callback: ZstRegionCallback) : CommonBiz(appContext) {

    fun requestZstLottery(region: String) {
        // The region replaces the format specifier in the zstUrl template.
        val url = String.format(LottoUrls.zstUrl, region)
        requestHelper.newRequest().setUrl(url).setMethod(HttpMethod.GET).setDataSource(DataSourceMode.DATA_FROM_NET).build().execute()
    }

    override fun requestFailed(code: Int, result: LoadResult?, content: String?) {
        super.requestFailed(code, result, content)
        callback.onFail()
    }

    override fun requestSuccess(code: Int, content: String?) {
        super.requestSuccess(code, content)
        val resultString = ParseObj.getResultString(content)
        // Gson can return null for empty input, so the bean and its status are read null-safely.
        val regionAndZstDataBean = Gson().fromJson<RegionAndZSTDataBean>(resultString, RegionAndZSTDataBean::class.java)

        // Anything other than code 0, including a null bean or null status, goes to onFail.
        if (regionAndZstDataBean?.status?.code == 0) {
            callback.onZstData(regionAndZstDataBean.regions, regionAndZstDataBean.region, regionAndZstDataBean.data)
        } else {
            callback.onFail()
        }
    }
}
