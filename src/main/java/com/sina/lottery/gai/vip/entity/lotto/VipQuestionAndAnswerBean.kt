package com.sina.lottery.gai.vip.entity.lotto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @description 常见问题 bean
 */
@Parcelize
data class VipQuestionAndAnswerBean(
        val question: String?,
        val answer: String?,
        var isOpen : Boolean = false) : Parcelable
