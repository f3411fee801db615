/*
 * Fetches the logged-in user's VIP state, records it in the user service and reports it to the
 * listener. loadVipState first checks login and, if the user is not logged in, routes to the login
 * screen instead of sending a request; otherwise it sends a GET with no data source set. The reply
 * is handled in requestSuccess or requestFailed after the base class handling.
 */
package com.sina.lottery.gai.vip.presenter2

import android.content.Context

import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.showErrorToast
import com.sina.lottery.base.utils.buildErrorMessage
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.vip.callback.LottoVipStateListener
import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean

class VipStateBiz(private val ctx: Context, private val listener: LottoVipStateListener) : CommonBiz(ctx) {
    override fun requestFailed(requestCode: Int, responseStatus: LoadResult?, errorMessage: String?) {
        super.requestFailed(requestCode, responseStatus, errorMessage)
        // The error text is shown as a toast only when present, but getVipStateFail is called
        // either way.
        errorMessage?.let {
            ToastUtil.showShortToast(ctx, it)
        }
        listener.getVipStateFail()
    }

    override fun requestSuccess(requestCode: Int, data: String?) {
        super.requestSuccess(requestCode, data)
        val sb = ParseObj.getStatus(data)
        sb?.apply {
            if (code == 0) {
                // A successful state call is recorded alongside the VIP flag.
                val vipBean = ParseObj.getObj(data, LottoVipStateBean::class.java)
                RouterUtils.getUserService().apply {
                    // Both flags are written before onVipState is called.
                    setLottoVip(ctx, vipBean.isVip())
                    setLottoVipHttpSuccess(ctx, true)
                }
                listener.onVipState(vipBean)
            } else {
                // A non-zero status only shows a toast, so getVipStateFail is not called on this
                // path, nor when the status is null.
                showErrorToast(msg, code)
            }
        }
    }

    // 加载用户vip状态信息，未登录时先去登录
    fun loadVipState() {
        if (!RouterUtils.getUserService().isLoggedIn) {
            RouterUtils.toLogin()
            return
        }
        requestHelper?.let {
            it.newRequest().setUrl(ApiUrls.vipStateUrl)
                .setMethod(HttpMethod.GET)
                .build()
                .execute()
        }
    }

}
