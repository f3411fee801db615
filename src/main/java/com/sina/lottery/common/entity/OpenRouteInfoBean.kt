/*
 * Pairs a name with an openRoute string; either may be null.
 */
package com.sina.lottery.common.entity

data class OpenRouteInfoBean(
        val name:String?,
        val openRoute:String?
)
