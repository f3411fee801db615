/*
 * Carries one expert's profile; every field is nullable except followed, which defaults to false.
 */
package com.sina.lottery.common.entity

data class LottoExpertInfoBean(
    val expertId: String?,
    var fansCount: String?,
    val logo: String?,
    val name: String?,
    val onlineNewsCount: String?,
    val summary: String?,
    val tag: String?,
    val zhanJi: LottoZhanJiBean?,
    var followed: Boolean = false
)
