/*
 * Posts a lottery type and a list of red/blue ball groups to the gateway, then reports the parsed
 * history-open records to a HistoryOpenListener. getHistoryOpen starts the request. The CommonBiz
 * callbacks requestSuccess or requestFailed then decide which listener method runs. The listener
 * is fixed at construction, so every response handled by this object goes to the same receiver.
 */
package com.sina.lottery.gai.lotto.handle

import android.content.Context
import android.text.TextUtils
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.lotto.entity.NumberHistoryOpenBean
import com.sina.lottery.gai.utils.ParametersUtil

class NumberHistoryOpenBiz(
    val ctx: Context,
    val listener: HistoryOpenListener
) : CommonBiz(ctx) {


    fun getHistoryOpen(lottoType: String, list: List<GroupBallRedBlueListBean>) {
        // Returns silently, with no listener call, when there is no request helper, the type is
        // empty or there are no ball groups.
        requestHelper ?: return
        if (TextUtils.isEmpty(lottoType) || list.isEmpty()) {
            return
        }
        requestHelper.newRequest()
            .setUrl(LotteryUrls.gatewayEntry)
            .setParams(ParametersUtil.buildNumberHistoryOpen(lottoType, list))
            .setMethod(HttpMethod.POST)
            .build()
            .execute()
    }

    override fun requestFailed(requestId: Int, loadResult: LoadResult?, message: String?) {
        // The listener is told of the failure before the base class handles it.
        listener.onFail()
        super.requestFailed(requestId, loadResult, message)
    }

    override fun requestSuccess(requestId: Int, response: String?) {
        super.requestSuccess(requestId, response)
        val status = ParseObj.getStatus(response)
        // A zero code counts as success; any other code, or a missing status where the safe call
        // yields null, goes to onFail.
        if (status?.code == 0) {
            val list = ParseObj.getList<NumberHistoryOpenBean>(response, NumberHistoryOpenBean::class.java)
            //总数
            val historyCount = ParseObj.getValueByKey(response, "historyOpenTotalCount")
            // The count is passed on exactly as read. A success status with a null or empty list
            // calls neither onSuccess nor onFail.
            if (!list.isNullOrEmpty()) {
                listener.onSuccess(historyCount, list)
            }
        } else {
            listener.onFail()
        }
    }
}
