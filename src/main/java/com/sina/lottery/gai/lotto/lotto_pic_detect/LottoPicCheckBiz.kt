/*
 * Uploads a ticket image for checking and passes the server's answer to a PicCheckListener. The
 * user must be logged in first. Otherwise it opens login and uploads nothing. When the reply
 * carries a 2xxx or 3xxx status, it starts login or a user refresh instead, and the listener is
 * never called.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect

import android.content.Context
import com.sina.lottery.base.callback.BizCallback
import com.sina.lottery.base.http.HttpUtil
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.LottoPicCheckResultBean
import com.sina.lottery.gai.utils.ParametersUtil

class LottoPicCheckBiz(val ctx: Context, val listener: PicCheckListener) {
    fun requestPicCheck(filePath: String) {
        val userService = RouterUtils.getUserService()
        if (userService.isLoggedIn()) {
            // Integer division turns the millisecond clock into whole seconds, dropping any
            // remainder.
            val commonParams = ParametersUtil.buildLottoPicCheck("${System.currentTimeMillis() / 1000}")
            // The file goes to the gateway under the form part name "img", with the common
            // parameters built above.
            HttpUtil.uploadFilesAsync(LotteryUrls.gatewayEntry, "img", filePath, commonParams, null, object: BizCallback {
                override fun resultDataMistake(requestCode: Int, error: LoadResult?, errorMsg: String?) {
                    // Transport failures use the fixed code -100, which keeps them apart from
                    // server status codes. A null errorMsg becomes the text "null".
                    listener.picCheckFail(-100, "$errorMsg")
                    LogUtils2.log("tqr", "error:$errorMsg")
                }

                override fun resultDataSuccess(requestCode: Int, response: String?) {
                    val status = ParseObj.getStatus(response)
                    val code = status.code
                    val msg = status.msg
                    // 2xxx: not logged in
                    if (code in 2000..2999) {
                        RouterUtils.toLogin()
                        return
                    }
                    // 3xxx: login state needs to be renewed
                    if (code in 3000..3999) {
                        userService.refreshUserInfo()
                        return
                    }
                    // Status 0 can still fail if the payload does not parse. The listener then
                    // gets a failure with code 0.
                    if (code == 0) {
                        val obj = ParseObj.getObj(response, LottoPicCheckResultBean::class.java)
                        if (obj != null) {
                            listener.picCheckSuccess(obj)
                        } else {
                            listener.picCheckFail(code, msg)
                        }
                    } else {
                        // Any other code, such as 1001 or 4000, is passed on to the listener
                        // unchanged.
                        listener.picCheckFail(code, msg)
                    }
                }
            })
        } else {
            RouterUtils.toLogin()
        }
    }
}
