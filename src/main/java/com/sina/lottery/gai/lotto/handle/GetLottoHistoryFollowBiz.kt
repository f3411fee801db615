/*
 * Loads history draw data for one of two lottery variants, chosen by the isSSQ flag, through a
 * POST to the gateway entry. When the request or its payload fails, it falls back to locally
 * stored history. A payload with status code 0 is trimmed, decrypted, stored through LottoUtils
 * for the same variant, and parsed into issue-and-ball beans for the OnHistoryFollowListener.
 * allFail reads the stored list for the same flag.
 */
package com.sina.lottery.gai.lotto.handle

import android.content.Context
import android.text.TextUtils
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.utils.CryptoStringNative
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.lotto.entity.LottoIssueAndRedBlueListBean
import com.sina.lottery.gai.lotto.utils.LottoUtils
import com.sina.lottery.gai.utils.ParametersUtil

class GetLottoHistoryFollowBiz(
    val ctx: Context,
    private val isSSQ: Boolean,
    val listener: OnHistoryFollowListener
) : CommonBiz(ctx) {

     fun getHistoryFollow() {
        // When the request helper is absent, nothing is sent, so no listener callback fires
        // either.
        if(requestHelper == null){return}
        val params = ParametersUtil.buildHistoryFollow(isSSQ())
        requestHelper
            .newRequest()
            .setUrl(LotteryUrls.gatewayEntry)
            .setMethod(HttpMethod.POST)
            .setParams(params)
            .build()
            .execute()
    }

    // 请求失败时回退到本地缓存的历史开奖数据
    fun allFail() {
        val list: List<LottoIssueAndRedBlueListBean>? = LottoUtils.getIssueAndBallListFromSp(isSSQ)
        // With no stored data the listener gets onFail. Otherwise the stored list is delivered
        // through the same onSuccess used for fresh data.
        if (list.isNullOrEmpty()) {
            listener.onFail()
        } else {
            listener.onSuccess(list)
        }
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, loadResult, errorMsg)
        allFail()
    }

    override fun requestSuccess(requestCode: Int, result: String?) {
        super.requestSuccess(requestCode, result)
        ParseObj.getStatus(result)?.let {
            if (it.code == 0) {
                // Order matters: unused wrapping is trimmed before decryption. An empty decrypted
                // string falls back to stored data and is never written through putHistoryOpen.
                var resultJson = ParseObj.trimUnused(result)
                resultJson = CryptoStringNative.decryptString(resultJson)
                if (!TextUtils.isEmpty(resultJson)) {
                    LottoUtils.putHistoryOpen(isSSQ, resultJson)
                    val list: List<LottoIssueAndRedBlueListBean> =
                        LottoUtils.getIssueAndBallListFromStr(resultJson)
                    listener.onSuccess(list)
                }else{ allFail() }
            }else{allFail()}
        }
    }

    fun isSSQ() = this.isSSQ
}
