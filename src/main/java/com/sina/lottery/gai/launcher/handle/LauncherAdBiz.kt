/*
 * Fetches the launch-screen ad with a GET request to the launcher ad URL and reports the outcome
 * to the LauncherPicListener passed in. requestLauncherAd starts the request, and the overrides
 * below handle the results: each one calls the base method first and then makes a single listener
 * call, either getPicSuccess with the parsed LauncherAdBean or getPicFail.
 */
package com.sina.lottery.gai.launcher.handle

import android.content.Context
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.gai.api.ApiUrls
import com.sina.lottery.gai.launcher.LauncherPicListener
import com.sina.lottery.gai.launcher.entity.LauncherAdBean

/**
 * @描述 获取启动页广告图信息
 */
class LauncherAdBiz(
    private val ctx: Context,
    private val listener: LauncherPicListener
) :
    CommonBiz(ctx) {

    /**
     * If requestHelper is null, no request is sent and the listener never hears back.
     */
    fun requestLauncherAd() {
        requestHelper?.let {
            it.newRequest().setUrl(ApiUrls.LAUNCHER_AD_URL).setMethod(HttpMethod.GET).build()
                .execute()
        }
    }


    override fun requestFailed(type: Int, result: LoadResult?, url: String?) {
        super.requestFailed(type, result, url)
        listener.getPicFail()

    }

    override fun requestSuccess(type: Int, content: String?) {
        super.requestSuccess(type, content)
        val status = ParseObj.getStatus(content)
        // A body without a parseable status is reported to the listener as a failed request.
        if (status == null) {
            listener.getPicFail()
            return
        }
        val code = status.getCode()
        // Only status code 0 is parsed; any other code is reported as a failure.
        if (code == 0) {
            val detailResult = ParseObj.getObj(content, LauncherAdBean::class.java)
            // Even with code 0, a missing, empty or whitespace-only pic counts as failure, so
            // getPicSuccess only ever receives a bean with a non-blank pic.
            if (detailResult.pic == null || detailResult.pic.isNullOrBlank()) {
                listener.getPicFail()
            } else {
                listener.getPicSuccess(detailResult)
            }
        } else {
            listener.getPicFail()
        }

    }


}
