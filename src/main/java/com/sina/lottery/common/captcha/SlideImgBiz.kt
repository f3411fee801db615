/*
 * Fetches a slide-captcha image description with a GET, without any login or network check, and
 * hands the parsed SlideImgEntity to SlideImgCallback. Transport errors are shown as a toast and
 * reported as onFail.
 */
package com.sina.lottery.common.captcha

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.entity.SlideImgEntity
import com.sina.lottery.common.presenter.CommonBiz

class SlideImgBiz(ctx: Context, private val listener: SlideImgCallback) : CommonBiz(ctx) {
    fun fetchSlideImg() {
        requestHelper.newRequest()
            .setMethod(HttpMethod.GET)
            .setUrl(LotteryUrls.LaunchUrls.slideCaptchaUrl)
            .build()
            .execute()
    }

    /**
     * The base handling runs first; then the error text is shown as a toast and onFail is called.
     */
    override fun requestFailed(requestCode: Int, result: LoadResult?, errorMsg: String?) {
        super.requestFailed(requestCode, result, errorMsg)
        ToastUtils.showShort(errorMsg)
        listener!!.onFail()
    }

    override fun requestSuccess(requestCode: Int, json: String?) {
        super.requestSuccess(requestCode, json)
        val statusBean: ResultEntity<*>.StatusBean? = ParseObj.getStatus(json)
        // A null status calls neither callback; code 0 with a parsed entity calls
        // onSlideImgLoaded, while a null entity or a nonzero code calls onFail.
        if (statusBean != null) {
            if (statusBean.code == 0) {
                val slideImgEntity: SlideImgEntity? = ParseObj.getObj<SlideImgEntity?>(json, SlideImgEntity::class.java)
                if (null != slideImgEntity) {
                    listener!!.onSlideImgLoaded(slideImgEntity)
                } else {
                    listener!!.onFail()
                }
            } else {
                listener!!.onFail()
            }
        }
    }
}
