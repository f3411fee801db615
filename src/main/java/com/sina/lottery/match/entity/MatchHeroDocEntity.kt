/*
 * Holds one record that Gson decodes from JSON, with each @SerializedName key (snake_case or
 * camelCase) mapped to a Kotlin property. All twenty-seven properties are nullable mutable
 * strings, so callers must null-check every value and may overwrite fields after parsing.
 */
package com.sina.lottery.match.entity

import com.google.gson.annotations.SerializedName

/**
 * Number-like keys such as price, redCount and order are stored as text, so comparisons or
 * arithmetic need explicit parsing first; equality and hashing come from all properties.
 */
data class MatchHeroDocEntity(
    @SerializedName("a_team") var aTeam: String?,
    @SerializedName("audit") var audit: String?,
    @SerializedName("create_time") var createTime: String?,
    @SerializedName("h_team") var hTeam: String?,
    @SerializedName("headimg") var headimg: String?,
    @SerializedName("hero_id") var heroId: String?,
    @SerializedName("id") var id: String?,
    @SerializedName("league") var league: String?,
    @SerializedName("match_id") var matchId: String?,
    @SerializedName("match_time") var matchTime: String?,
    @SerializedName("news_id") var newsId: String?,
    @SerializedName("nickname") var nickname: String?,
    @SerializedName("online") var online: String?,
    @SerializedName("order") var order: String?,
    @SerializedName("pdtId") var pdtId: String?,
    @SerializedName("pdtType") var pdtType: String?,
    @SerializedName("price") var price: String?,
    @SerializedName("redCount") var redCount: String?,
    @SerializedName("redCountLabel") var redCountLabel: String?,
    @SerializedName("result") var result: String?,
    @SerializedName("sale_time") var saleTime: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("type") var type: String?,
    @SerializedName("type2") var type2: String?,
    @SerializedName("typeCn") var typeCn: String?,
    @SerializedName("zhanjiTag1") var zhanjiTag1: String?,
    @SerializedName("zhanjiTag2") var zhanjiTag2: String?
)
