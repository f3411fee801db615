/*
 * Immutable grouping of one nullable HeroZhanJiItemBean per sport or number-game category.
 */
package com.sina.lottery.hero.entity

data class HeroZhanJiBean (
    val football: HeroZhanJiItemBean?,
    val basketball: HeroZhanJiItemBean?,
    val number: HeroZhanJiItemBean?,
    val ssq: HeroZhanJiItemBean?,
    val dlt: HeroZhanJiItemBean?,
    val pl3: HeroZhanJiItemBean?,
    val fc3d: HeroZhanJiItemBean?
)
