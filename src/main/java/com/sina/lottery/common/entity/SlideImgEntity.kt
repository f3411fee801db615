package com.sina.lottery.common.entity

/**
 * 滑块图片实体类
 */
data class SlideImgEntity(
    val captchaKey: String,
    val tileWidth: Int,
    val tileHeight: Int,
    val tileAngle: Double,
    val tileX: Int,
    val tileY: Int,
    val masterImg: String,
    val tileImg: String
)
