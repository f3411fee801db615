/*
 * Builds the match-intelligence URL for a football or basketball match and sends one GET through
 * the inherited request helper. The result goes to TotalInformationCallback: a zero status code
 * delivers the parsed TotalInformationBean, and a non-zero code or a failed request calls onFail.
 */
package com.sina.lottery.match.handle

import android.content.Context
import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.match.config.MatchUrlConfig
import com.sina.lottery.match.entity.TotalInformationBean

class MatchIntelligencePresenter(
    private val ctx: Context,
    private val listener: TotalInformationCallback
) : CommonBiz(ctx) {

    /**
     * The template gets two arguments, a sport-specific segment and then the match id. For
     * example, (true, "123") fills it with "FootballMatchIntelligence" and "123".
     */
    fun loadIntelligence(isFootball: Boolean, matchId: String) {
        val template = MatchUrlConfig.MatchApiUrls.payCatUrl
        val url = if (isFootball) {
            String.format(template, "FootballMatchIntelligence", matchId)
        } else {
            String.format(template, "BasketballMatchIntelligence", matchId)
        }
        requestHelper.newRequest()
            .setUrl(url)
            .setMethod(HttpMethod.GET)
            .setDataSource(DataSourceMode.DATA_FROM_NET)
            .build()
            .execute()
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, message: String?) {
        super.requestFailed(requestCode, loadResult, message)
        listener.onFail()
    }

    override fun requestSuccess(requestCode: Int, response: String?) {
        // The base handler runs first, and then only the status code decides which listener method
        // is called.
        super.requestSuccess(requestCode, response)
        val status = ParseObj.getStatus(response)
        if (status.code == 0) {
            val totalMsg = ParseObj.getObj(response, TotalInformationBean::class.java)
            listener.onTotalInformationLoaded(totalMsg)
        } else {
            listener.onFail()
        }
    }
}
