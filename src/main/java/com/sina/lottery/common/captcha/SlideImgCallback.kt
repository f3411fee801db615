/*
 * SlideImgBiz calls onSlideImgLoaded with a non-null entity, otherwise onFail.
 */
package com.sina.lottery.common.captcha

import com.sina.lottery.common.entity.SlideImgEntity

interface SlideImgCallback {
    fun onFail()
    fun onSlideImgLoaded(slideImg: SlideImgEntity)
}
