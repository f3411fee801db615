/*
 * Holds the content of a home news page as one immutable value, with most sections given three
 * times under the suffixes All, Jjc and Szc, next to the single match, open and szcTool sections.
 */
package com.sina.lottery.gai.news.entity

import com.sina.lottery.common.entity.NewsOpenEntity

/**
 * Every property is nullable and defaults to null, so an instance can be built with any subset of
 * sections and readers must null-check each one. As a data class it also gets value equality and
 * copy.
 */
data class NewsMainResult(
    val pageOrder: List<String>? = null,//tab的排序
    val orderAll: List<String>? = null,
    val orderJjc: List<String>? = null,
    val orderSzc: List<String>? = null,
    val focusAll: FocusListAndRightImageEntity? = null,//焦点图
    val focusJjc: FocusListAndRightImageEntity? = null,//焦点图
    val focusSzc: FocusListAndRightImageEntity? = null,//焦点图
    val navAll: List<NewsOpenEntity>? = null,//按钮导航
    val navJjc: List<NewsOpenEntity>? = null,//按钮导航
    val navSzc: List<NewsOpenEntity>? = null,//按钮导航
    val zhanJiAll: RightDocNewsListAndTitle? = null,//专家战绩
    val zhanJiJjc: RightDocNewsListAndTitle? = null,//专家战绩
    val zhanJiSzc: RightDocNewsListAndTitle? = null,//专家战绩
    val match: HomeMatchListBean? = null,//竞彩赛程,可能没有
    val open: HomeOpenBean? = null,
    val szcTool: SZCHelpSelectNumberBean? = null,
    val expertAll: List<HomeExpertItemBean>? = null,
    val expertJjc: List<HomeExpertItemBean>? = null,
    val expertSzc: List<HomeExpertItemBean>? = null,
    val bannerAdAll: HomeAdBean? = null,//，广告背景图
    val bannerAdJjc: HomeAdBean? = null,//，广告背景图
    val bannerAdSzc: HomeAdBean? = null,//，广告背景图
    val newsAll: HomeNewsTabsBean? = null,
    val newsJjc: HomeNewsTabsBean? = null,
    val newsSzc: HomeNewsTabsBean? = null,
)
