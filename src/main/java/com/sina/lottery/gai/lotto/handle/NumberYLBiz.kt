/*
 * Fetches omission data for one lottery type with a GET request. It keeps only the red and blue
 * entries whose numbers the caller put in redSet and blueSet, and hands both filtered lists,
 * sorted, to a NumberYLListener. getYLInfo starts the call. requestSuccess checks the status and
 * the payload, then getFilterRedAndBlue filters, sorts and calls onSuccess.
 */
package com.sina.lottery.gai.lotto.handle

import android.content.Context
import android.text.TextUtils
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiConfig
import com.sina.lottery.gai.lotto.entity.NumberAndYLBean
import com.sina.lottery.gai.lotto.entity.NumberRedAndBlueListBean

/**
 * 号码预测 遗漏
 */
class NumberYLBiz(
    val redSet: Set<String>,
    val blueSet: Set<String>,
    val ctx: Context,
    val listener: NumberYLListener
) : CommonBiz(ctx) {


    //获取蓝色遗漏数据
    private fun getFilterListBlue(list: List<NumberAndYLBean>): List<NumberAndYLBean> {
        // Keeps the input order and drops every entry whose number is not in blueSet, so the
        // result can be empty even when the input is not.
        val ylList = ArrayList<NumberAndYLBean>()
        for (item in list) {
            if (item.number in blueSet) {
                ylList.add(item)
            }
        }
        return ylList
    }

    //获取红色遗漏数据
    private fun getFilterListRed(list: List<NumberAndYLBean>): List<NumberAndYLBean> {
        val ylList = ArrayList<NumberAndYLBean>()
        for (item in list) {
            if (item.number in redSet) {
                ylList.add(item)
            }
        }
        return ylList
    }

    //排序
    private fun getFilterRedAndBlue(
        redList: List<NumberAndYLBean>,
        blueList: List<NumberAndYLBean>
    ) {
        // Red entries are matched only against redSet and blue entries only against blueSet, so a
        // number chosen for one color never selects an entry of the other.
        val filterListRed = getFilterListRed(redList)
        val filterListBlue = getFilterListBlue(blueList)
        //从小到大排序
        val sortRedList = filterListRed.sortedBy {
            it.number
        }
        val sortBlueList = filterListBlue.sortedBy {
            it.number
        }
        listener.onSuccess(sortRedList, sortBlueList)
    }


    /**
     * 获取遗漏信息
     */
    fun getYLInfo(lottoType: String) {
        if (TextUtils.isEmpty(lottoType)) {
            return
        }
        // The lottery type fills the placeholder in the URL template.
        val url = String.format(ApiConfig.ApiUrls.URL_GET_NUMBER_YL, lottoType)
        requestHelper.newRequest().setUrl(url).setMethod(HttpMethod.GET).build().execute()
    }

    override fun requestFailed(requestId: Int, loadResult: LoadResult?, message: String?) {
        super.requestFailed(requestId, loadResult, message)
        listener.onFail()
    }

    override fun requestSuccess(requestId: Int, response: String?) {
        super.requestSuccess(requestId, response)
        val status = ParseObj.getStatus(response)
        // A null status ends handling with no listener call. A non-zero code, a missing object, or
        // an empty red or blue list calls onFail.
        if (status != null) {
            if (status.code == 0) {
                val obj = ParseObj.getObj(response, NumberRedAndBlueListBean::class.java)
                if (obj == null) {
                    listener.onFail()
                } else {
                    val redList = obj.red
                    val blueList = obj.blue
                    if (!redList.isNullOrEmpty() && !blueList.isNullOrEmpty()) {
                        getFilterRedAndBlue(redList, blueList)
                    } else {
                        listener.onFail()
                    }
                }
            } else {
                listener.onFail()
            }
        }
    }
}
