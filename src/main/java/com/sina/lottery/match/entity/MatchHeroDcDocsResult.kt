package com.sina.lottery.match.entity

import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.common.entity.HeroItemDocEntity

/**
 * 比赛大神关联专家文章列表
 * */
class MatchHeroDcDocsResult : ResultEntity<List<HeroItemDocEntity>>() {
}
