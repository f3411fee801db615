/*
 * Bundles record tags, expert tags and the nested ZuCaiBean and RedCountBean data, and equality
 * compares all nine fields.
 */
package com.sina.lottery.common.entity

/**
 * expertTags, zc, redCount and numberPrizeAmountCn may be null and need checks, while the other
 * five strings are always required.
 */
data class ZhanJiBean(val basketballZhanJiTag: String, // 篮球战绩标签
                      val expertTags: List<String>?, // 专家标签
                      val footballZhanJiTag: String, // 足球战绩标签
                      val maxReturn: String,
                      val redZhanJiTag: String,
                      val sfcPrizeAmountCn: String,
                      val zc: ZuCaiBean?,  // 足彩战绩
                      val redCount: RedCountBean?,
                      val numberPrizeAmountCn: String?
                      )
