/*
 * Fetches the current user's VIP state, hands it to a VipStateListener and stores its status in
 * MMKV. The companion's cachedVipState reads that stored value back. The cache is written only
 * after a successful load with a zero status code. Until that happens, a logged-in user's cached
 * state is the empty-string default.
 */
package com.sina.lottery.gai.vip.presenter

import android.content.Context
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.showErrorToast
import com.sina.lottery.base.utils.buildErrorMessage
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.base.utils.prefs.MmkvUtils
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.vip.callback.VipStateListener
import com.sina.lottery.gai.vip.entity.VipStateBean
import com.sina.lottery.base.router.RouterUtils

/**
 * 类名称：VipStatePresenter
 * 类介绍：会员状态
 */
class VipStatePresenter(private val ctx: Context, listener: VipStateListener) : CommonBiz(ctx) {
    private val listener: VipStateListener

    init {
        this.listener = listener
    }

    /**
     * The URL takes no parameters; the outcome arrives through requestSuccess or requestFailed.
     */
    fun loadVipState() {
        val request = requestHelper
        request?.newRequest()
            ?.setUrl(ApiUrls.URL_VIP_STATE)
            ?.setMethod(HttpMethod.GET)
            ?.build()?.execute()
    }

    override fun requestFailed(requestId: Int, loadResult: LoadResult?, message: String?) {
        super.requestFailed(requestId, loadResult, message)
        // A null message skips the toast, but getVipStateFail is still called.
        if (message != null) {
            ToastUtil.showShortToast(ctx, message)
        }
        listener.getVipStateFail()
    }

    override fun requestSuccess(requestId: Int, response: String?) {
        super.requestSuccess(requestId, response)
        val status = ParseObj.getStatus(response)
        // When getStatus returns null, neither listener callback fires and the cache is not
        // updated.
        if (status != null) {
            if (status.code == 0) {
                val vipBean = ParseObj.getObj(response, VipStateBean::class.java)
                // The listener is called before the status is stored. A listener that reads
                // cachedVipState inside getVipStateSuccess therefore sees the previous value.
                listener.getVipStateSuccess(vipBean)
                MmkvUtils.putTo(ctx, "xp_vip", "KEY_XP_VIP_STATES", vipBean.status)
            } else {
                // A non-zero code only shows a toast; getVipStateFail is not called and the cache
                // keeps its old value.
                showErrorToast(status.msg, status.code)
            }
        }
    }

    companion object {
        /**
         * 从缓存中读取会员身份，如没有登陆，则为"-1"
         * @return String
         */
        val cachedVipState: String
            get() = if (!RouterUtils.getUserService().isLoggedIn()) {
                "-1"
            } else {
                // The "" default is returned when nothing has been stored yet, and the result is
                // cast to String.
                MmkvUtils.getValueFrom(BaseApplication.appContext,
                    "xp_vip",
                    "KEY_XP_VIP_STATES",
                    ""
                ) as String
            }
    }
}
