/*
 * Binds ResultEntity's type argument to a list of ItemMatchRankingContentEntity, giving a concrete
 * class to parse into.
 */
package com.sina.lottery.match.entity

import com.sina.lottery.base.json.ResultEntity

class MatchRankingListResult : ResultEntity<List<ItemMatchRankingContentEntity>>()
