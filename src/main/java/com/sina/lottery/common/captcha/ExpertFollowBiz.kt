/*
 * Queries and changes the user's relation to one expert, whose id and isLotto flag are fixed at
 * construction. followExpert fetches the follow and push-subscription status, and
 * updateSubscribePush switches push on or off. Each request carries its own request id.
 * requestSuccess branches on that id to call FollowStatusCallback or SubscribeCallback, and either
 * listener may be null.
 */
package com.sina.lottery.common.captcha

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.bitmap.ApiParams
import com.sina.lottery.common.entity.FollowAndSubscribeBean
import com.sina.lottery.common.presenter.CommonBiz

class ExpertFollowBiz(private val ctx: Context, private val isLotto: Boolean, private val expertId: String, private val followListener: FollowStatusCallback?,
                      private val subscribeListener: SubscribeCallback?) : CommonBiz(ctx) {
    /**
     * These ids tell the responses apart in requestSuccess, so they must stay distinct.
     */
    private val followRequestCode = 5
    private val subscribeOnCode = 6
    private val subscribeOffCode = 7

    /**
     * 查询关注及推送状态
     */
    fun followExpert() {
        requestHelper.newRequest().setMethod(HttpMethod.POST)
                .setUrl(LotteryUrls.gatewayEntry)
                .setParams(ApiParams.buildExpertSubscribePushStatusParams(isLotto, expertId))
                .setRequestId(followRequestCode)
                .build().execute()
    }

    /**
     * 更改推送情况
     */
    fun updateSubscribePush(isPush: Boolean) {
        // The id records the requested value, so the response handler can report true for 6 and
        // false for 7 without reading the body.
        val code = if (isPush) subscribeOnCode else subscribeOffCode
        requestHelper.newRequest().setMethod(HttpMethod.POST).setUrl(LotteryUrls.gatewayEntry)
                .setParams(ApiParams.buildExpertSubscribePushParams(isLotto, isPush, expertId))
                .setRequestId(code)
                .build().execute()
    }

    override fun requestFailed(requestCode: Int, result: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, result, errorMsg)
    }

    override fun requestSuccess(requestCode: Int, json: String?) {
        super.requestSuccess(requestCode, json)
        val statusBean = ParseObj.getStatus(json)
        // A missing status is treated as a failed response.
        if (statusBean?.code == 0) {
            if (requestCode == followRequestCode) {
                val followAndSubscribeBean = ParseObj.getObj(json, FollowAndSubscribeBean::class.java)
                // isLotto picks either the lotto pair of status maps or the other pair; both maps
                // come from the same response.
                val followStatus = if (isLotto) followAndSubscribeBean.lottoExpertFollowStatus else followAndSubscribeBean.expertFolllowStatus
                val subscribePushStatus = if (isLotto) followAndSubscribeBean.lottoExpertSubscribePushStatus else followAndSubscribeBean.expertSubscribePushStatus
                followListener?.onFollowStatus(followStatus, subscribePushStatus)
            } else if (requestCode == subscribeOnCode) {
                subscribeListener?.onSubscribeSet(true)
            } else if (requestCode == subscribeOffCode) {
                subscribeListener?.onSubscribeSet(false)
            }
        } else {
            // On error the same ids choose the listener, and onSubscribeError receives the push
            // value that was requested.
            if (requestCode == followRequestCode) {
                followListener?.onFail()
            } else if (requestCode == subscribeOnCode) {
                subscribeListener?.onSubscribeError(true)
            } else if (requestCode == subscribeOffCode) {
                subscribeListener?.onSubscribeError(false)
            }
        }
    }
}
