/*
 * Sends the chosen balls and a map of filter conditions to the gateway entry as a POST, and
 * reports the filtered ball groups through the OnShrinkResultListener. ParametersUtil builds the
 * request body from the constructor's ball bean and map. On status code 0, the response yields a
 * before count, an after count and a list of qqs/hqs strings. Each pair of strings is split into
 * one group bean.
 */
package com.sina.lottery.gai.lotto.handle

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.lotto.entity.LottoQQHQBean
import com.sina.lottery.gai.lotto.entity.LottoTypeAndGroupBallList
import com.sina.lottery.gai.utils.ParametersUtil

/**
 *  描述：获取缩水号码
 */
class GetShrinkNumberBiz(val ctx: Context,private val ballBean: LottoTypeAndGroupBallList, val map:Map<String,String>,val listener:OnShrinkResultListener): CommonBiz(ctx) {

    fun getShrinkNumber(){
        if(requestHelper == null || ballBean == null){
            return
        }
        val params = ParametersUtil.buildShrinkNumber(ballBean,map)
        requestHelper
            .newRequest()
            .setUrl(LotteryUrls.gatewayEntry)
            .setMethod(HttpMethod.POST)
            .setParams(params)
            .build()
            .execute()
    }

    override fun requestSuccess(requestCode: Int, result: String?) {
        super.requestSuccess(requestCode, result)
        val status = ParseObj.getStatus(result)
        status?.let {
            if(status.code == 0){
                val feedDataInfo = ParseObj.getResultList(result,LottoQQHQBean::class.java)
                // The before and after counts arrive as strings. A value that does not parse as an
                // integer becomes null here and is passed to onSuccess as 0.
                val beforeLong = feedDataInfo.filterBeforeCount.toIntOrNull()
                val afterLong = feedDataInfo.filterAfterCount.toIntOrNull()
                val dataList = ParseObj.getList<LottoQQHQBean>(result,LottoQQHQBean::class.java)
                // An empty result list is treated as a failure with a fixed message suggesting the
                // filter conditions be changed, not as a success with zero groups.
                if(dataList.isNullOrEmpty()){
                    listener.onFail("过滤结果为空\n建议您修改过滤条件重新过滤")
                }else{
                    val list = ArrayList<GroupBallRedBlueListBean>()
                    dataList.forEach {
                        val qqStr = it.qqs
                        val hqStr = it.hqs
                        // Only the qqs string is checked before an item is kept. For example, qqs
                        // 01,02,03 with hqs 04 gives the first list [01, 02, 03] and the second
                        // list [04].
                        if(!qqStr.isNullOrEmpty()){
                            val qqList = qqStr.split(",")
                            val hqList = hqStr.split(",")
                            list.add(GroupBallRedBlueListBean(qqList,hqList))
                        }
                    }
                    listener.onSuccess(beforeLong?:0,afterLong?:0,list)
                }
            }else{
                listener.onFail(status.msg)
            }
        }
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, loadResult, errorMsg)
        // A null error message is replaced by the literal text error, so onFail here always gets a
        // non-null string.
        listener.onFail(errorMsg?:"error")
    }
}
