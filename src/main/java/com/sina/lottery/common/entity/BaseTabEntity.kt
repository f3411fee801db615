package com.sina.lottery.common.entity

/**
 *  底部Tab内容
 */

data class BaseTabEntity(
    val title:String,//Tab  文字
    val type:String,//Tab  类型
)
