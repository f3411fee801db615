/*
 * Keeps three separate non-null NewsMenuEntity lists in news_all, news_jjc and news_szc.
 */
package com.sina.lottery.gai.news.entity

data class NewsAllMenuBean(
     val news_all: List<NewsMenuEntity>,
     val news_jjc: List<NewsMenuEntity>,
     val news_szc: List<NewsMenuEntity>
)
