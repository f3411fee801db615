/*
 * Groups an expert's history records by category and by individual game; any entry may be null.
 */
package com.sina.lottery.hero.entity

data class HeroHistoryBean(
    val football: HeroHistoryItemBean?,
    val basketball: HeroHistoryItemBean?,
    val number: HeroHistoryItemBean?,
    val ssq: HeroHistoryItemBean?,
    val dlt: HeroHistoryItemBean?,
    val pl3: HeroHistoryItemBean?,
    val fc3d: HeroHistoryItemBean?
)
