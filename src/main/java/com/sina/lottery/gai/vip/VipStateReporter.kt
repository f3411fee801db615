/*
 * Reports the user's VIP state as the "state" parameter of a tracking event. It takes the first
 * source that applies: an explicit element string, then, for a logged-in user, either a fresh
 * VipStatePresenter request or the cached state. For a logged-out user it falls back to "-1". The
 * network path reports asynchronously, after this function has returned.
 */
package com.sina.lottery.gai.vip

import android.content.Context
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.gai.vip.callback.VipStateListener
import com.sina.lottery.gai.vip.entity.VipStateBean
import com.sina.lottery.gai.vip.presenter.VipStatePresenter
import com.sina.lottery.base.router.RouterUtils

/**
 * 上传会员身份
 * @param ctx Context
 * @param eventId String
 * @param element String?    会员身份或者类型
 * @param useCache Boolean   是否从缓存中获取
 */
fun reportVipState(ctx: Context, eventId: String, element: String?, useCache: Boolean) {
    var status = "-1"
    // A non-empty element is reported as given, and the login state is not checked.
    if (element != null && element.length > 0) {
        status = element
        EventTracker.onEventWithParam(BaseApplication.appContext, eventId, "state", element)
    } else if (RouterUtils.getUserService().isLoggedIn()) {
        // The request's result arrives later in the callback. A failed request sends no event at
        // all.
        if (!useCache) {
            VipStatePresenter(ctx, object : VipStateListener {
                override fun getVipStateSuccess(vipState: VipStateBean) {
                    // A null status from the server is reported as an empty string.
                    status = vipState.status ?: ""
                    EventTracker.onEventWithParam(BaseApplication.appContext, eventId, "state", status)
                }

                override fun getVipStateFail() {

                }
            }).loadVipState()
        } else {
            // This reads the value VipStatePresenter stored after its last successful load, or ""
            // if none was stored.
            val cachedVipState = VipStatePresenter.cachedVipState
            EventTracker.onEventWithParam(BaseApplication.appContext, eventId, "state", cachedVipState)
        }
    } else {
        status = "-1"
        EventTracker.onEventWithParam(BaseApplication.appContext, eventId, "state", status)
    }
}
