/*
 * Fetches a region's latest draw data and passes it to an OpenRegionCallback. requestOpenLottery
 * fills the region into a URL template and always reads from the network. The reply returns
 * through requestSuccess or requestFailed. Success with status 0 hands over the regions, the
 * current region and the items. Every other outcome handled there calls onFail.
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
import com.sina.lottery.lotto.expert.entity.RegionDataBean

/**
 * 特征：获取数字彩国家，以及该国家最新一期开奖数据
 */
class RegionOpenBiz(private val appContext: Context, private val callback: OpenRegionCallback) :
    CommonBiz(appContext) {

    fun requestOpenLottery(region: String) {
        // The region replaces the format specifier in the gameOpenInfoUrl template.
        val url = String.format(LottoUrls.gameOpenInfoUrl, region)
        requestHelper.newRequest().setUrl(url).setMethod(HttpMethod.GET).setDataSource(DataSourceMode.DATA_FROM_NET).build().execute()
    }

    override fun requestFailed(code: Int, result: LoadResult?, content: String?) {
        super.requestFailed(code, result, content)
        callback.onFail()
    }

    override fun requestSuccess(code: Int, content: String?) {
        super.requestSuccess(code, content)
        val resultString = ParseObj.getResultString(content)
        // Gson can return null for empty input, so the status check below is null-safe.
        val regionDataBean = Gson().fromJson<RegionDataBean>(resultString, RegionDataBean::class.java)
        // Anything other than code 0, including a null bean or null status, goes to onFail.
        if (regionDataBean?.status?.code == 0) {
            callback.onRegionData(regionDataBean.regions, regionDataBean.region, regionDataBean.data)
        } else {
            callback.onFail()
        }
    }
}
