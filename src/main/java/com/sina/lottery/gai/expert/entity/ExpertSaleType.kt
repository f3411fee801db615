/*
 * Holds a titled sale category with its type and an optional, nullable list of sub-tabs.
 */
package com.sina.lottery.gai.expert.entity

data class ExpertSaleType(
    val subTab: List<SubTab>?,
    val title: String,
    val type: String
)
