/*
 * Asks for the expert opinion list by filling the list URL template with "zc", an empty string and
 * 1, 1, and reports an issue number and a total count to the IssueNoCallback. requestExpertDocs
 * only starts the request. The result is handled in the requestSuccess and requestFailed
 * overrides.
 */
package com.sina.lottery.gai.expert.handle

import android.content.Context
import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.common.entity.ItemExpertDocEntity
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls

/**
 * 请求专家观点列表，回调最新一期的期号和总数
 */
class ExpertDocIssueBiz(ctx: Context, listener: IssueNoCallback) : CommonBiz(ctx) {

    private val listener = listener
    private val context = ctx;

    fun requestExpertDocs() {
        // The template is filled by position, so the argument order must match the placeholders in
        // URL_EXPERT_DOC_LIST.
        val url = String.format(ApiUrls.Url.URL_EXPERT_DOC_LIST, "zc", "", 1, 1)
        requestHelper.newRequest().setUrl(url).setMethod(HttpMethod.GET)
            .setDataSource(DataSourceMode.DATA_FROM_NET).build().execute()
    }

    override fun requestFailed(commandId: Int, loadResult: LoadResult?, errorMsg: String?) {
        // On failure the callback still fires, with two nulls, so a caller can tell failure (null,
        // null) from an empty list ("", "0").
        ToastUtil.showShortToast(context, errorMsg)
        listener?.getIssueNoAndNum(null, null)
    }

    override fun showAnnouncementDialog() {
    }

    override fun jwtInvalidate() {
    }

    override fun requestSuccess(commandId: Int, rawResponse: String?) {
        var status: ResultEntity<*>.StatusBean = ParseObj.getStatus(rawResponse);
        var docList: List<ItemExpertDocEntity>? =
            ParseObj.getList(rawResponse, ItemExpertDocEntity::class.java)
        // The status and the list are parsed from the same raw body, and a callback follows only
        // for status code 0.
        if (status.code == 0) {
            val pageInfo = ParseObj.getPageInfo(rawResponse)
            // totalCount stays "" when there is no page info, so one item and no page info yields
            // (issueNo, "").
            var totalCount = ""
            if (pageInfo != null) {
                totalCount = pageInfo.totalCount.toString()
            }
            if (docList != null && docList.size > 0) {
                // Only the first item's issueNo is reported.
                val docEntity: ItemExpertDocEntity? = docList[0]
                if (docEntity != null) {
                    val issueNo = docEntity.issueNo
                    listener?.getIssueNoAndNum(issueNo, totalCount)
                }
            } else {
                listener?.getIssueNoAndNum("", "0")
            }

        }
    }


}
