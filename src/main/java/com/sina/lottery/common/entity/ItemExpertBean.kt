/*
 * Carries one expert's listing data; only zhanJi and followStatus are var, so they can change
 * after construction.
 */
package com.sina.lottery.common.entity

/**
 * followStatus defaults to null, and both var fields still feed the generated equals and hashCode.
 */
data class ItemExpertBean(
    val heroId: String?,
    val expertId: String,
    val isThird: String,
    val lastModified: String,
    val logo: String,
    val name: String,
    val onlineNewsCount: Int,
    val order: String,
    val originValue: String,
    val rankDesc: String,
    val rankType: String,
    val rankValue: String,
    val roleId: String,
    val roleLogo: String,
    val roleName: String,
    val roleOrder: String,
    val summary: String,
    val tag: String,
    val type: String,
    val typeCn: String,
    var zhanJi: ZhanJiBean?,
    var followStatus:Boolean? = null
)
