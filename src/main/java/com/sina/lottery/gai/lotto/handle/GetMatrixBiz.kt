/*
 * Requests matrix number groups for a lottery type from a comma-joined list of red balls. Each
 * returned group becomes a ball-group bean that pairs its own split reds string with the blue list
 * fixed at construction. getMatrixInfo builds and sends the GET request, and requestSuccess
 * delivers the built groups to the OnGetBallGroupListener.
 */
package com.sina.lottery.gai.lotto.handle

import android.content.Context
import android.text.TextUtils
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.utils.ErrorToasts
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.lotto.entity.MatrixResBean

/**
 *  描述：获取矩阵号
 */
class GetMatrixBiz(val ctx: Context,private val blueList:List<String>,val listener: OnGetBallGroupListener) : CommonBiz(ctx){
    fun getMatrixInfo(lottoType:String, redList:MutableList<String>){
        // A missing request helper, a blank lottery type or an empty red list sends no request and
        // calls no listener.
        if (requestHelper == null || TextUtils.isEmpty(lottoType) || redList.isEmpty()) return

        // For example, reds 01, 05 and 12 become the string 01,05,12. That string fills the URL
        // template slot after the lottery type.
        val nos = redList.joinToString(",")
        val url = String.format(ApiUrls.Url.URL_GET_MATRIX_INFO,lottoType,nos)
        requestHelper
            .newRequest()
            .setUrl(url)
            .setMethod(HttpMethod.GET)
            .build()
            .execute()
    }

    override fun requestSuccess(requestCode: Int, result: String?) {
        super.requestSuccess(requestCode, result)
        val status = ParseObj.getStatus(result)
        status?.let {st->
            if(st.code==0){
                val list = ParseObj.getList<MatrixResBean>(result,MatrixResBean::class.java)
                if(list.isNullOrEmpty()){
                    // A success status with an empty list still shows an error toast, built from
                    // the status message and code, before onFail.
                    ErrorToasts.showErrorToast(status.msg, status.code)
                    listener.onFail()
                }else{
                    val resultList = ArrayList<GroupBallRedBlueListBean>()
                    // Items with a null or empty reds string are skipped. The delivered list can
                    // therefore be shorter than the response, or even empty.
                    list.forEach {item->
                        val redStr = item.reds
                        if(!redStr.isNullOrEmpty()){
                            val tempList = redStr.split(",")
                            resultList.add(GroupBallRedBlueListBean(tempList,blueList))
                        }
                    }
                    listener.onSuccess(resultList)
                }
            }else{
                listener.onFail()
            }
        }
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, loadResult, errorMsg)
    }
}
