package com.sina.lottery.common.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

// 带选择的数据
@Parcelize
data class TitleWithSelectBean(
    val title: String,
    var isSelected: Boolean = false
) :Parcelable
