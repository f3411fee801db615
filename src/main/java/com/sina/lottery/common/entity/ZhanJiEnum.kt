/*
 * Top-level string constants whose values equal their own names.
 */
package com.sina.lottery.common.entity

/**
 * @description 战绩标签常量
 */
const val leagueTag = "leagueTag"

const val zcZhanJiTag = "zcZhanJiTag"

/**
 * These last two match the ZhanJiBean property names exactly.
 */
const val footballZhanJiTag = "footballZhanJiTag"

const val basketballZhanJiTag = "basketballZhanJiTag"
