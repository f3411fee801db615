/*
 * Receives a picture check outcome: a parsed result bean, or a failure code and message.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect

import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.LottoPicCheckResultBean

interface PicCheckListener {
    fun picCheckSuccess(bean: LottoPicCheckResultBean)
    fun picCheckFail(code: Int, msg: String)
}
