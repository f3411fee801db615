/*
 * Loads the list of expert sale types and hands the listener the entry whose type equals the type
 * given at construction. loadSaleTypes issues a GET with the DATA_UPDATE_CACHE data source mode.
 * The outcome is handled in the requestSuccess and requestFailed overrides, which run the
 * CommonBiz handling first and then call the listener. A failed request reaches onLoadFailed, and
 * so does a parsed list that has no matching type.
 */
package com.sina.lottery.gai.expert.handle

import android.content.Context
import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.expert.entity.ExpertSaleType

/** 专家销售类型业务逻辑
 * @property type 销售类型
 * @property listener 回调监听
 * @param context 上下文对象
 * */
class ExpertSaleTypeBiz(context: Context?, private val type: String, private val listener: SaleTypeListener) : CommonBiz(context) {

    /**
     * 加载销售类型数据
     * */
    fun loadSaleTypes() {
        requestHelper.newRequest()
                .setUrl(ApiUrls.Url.EXPERT_SALE_TYPES)
                .setMethod(HttpMethod.GET)
                .setDataSource(DataSourceMode.DATA_UPDATE_CACHE)
                .build()
                .execute()
    }

    /** 请求失败回调
     * @param requestCode 请求码
     * @param loadResult 请求结果
     * @param errorMessage 错误信息
     * */
    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, errorMessage: String?) {
        // The base handling runs before the listener is told.
        super.requestFailed(requestCode, loadResult, errorMessage)
        listener.onLoadFailed()
    }

    /**请求成功后回调
     * @param requestCode 请求码
     * @param response 返回的json
     * */
    override fun requestSuccess(requestCode: Int, response: String?) {
        super.requestSuccess(requestCode, response)
        response?.let {
            // A null response, or a body whose list parses to null, calls neither listener method.
            // With the list [a, b], type "b" passes b, and type "c" calls onLoadFailed.
            ParseObj.getList<ExpertSaleType>(response, ExpertSaleType::class.java)?.let {
                it.firstOrNull { t -> t.type == type }?.let { data -> listener.onSaleTypeLoaded(data) }
                        ?: listener.onLoadFailed()
            }
        }
    }

    interface SaleTypeListener {
        fun onSaleTypeLoaded(item: ExpertSaleType)
        fun onLoadFailed()
    }
}
