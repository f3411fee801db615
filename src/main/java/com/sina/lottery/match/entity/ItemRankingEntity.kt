/*
 * Multi-type list item whose itemType selects the row layout. The three nullable payloads hold
 * title, content or more data.
 */
package com.sina.lottery.match.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class ItemRankingEntity(override val itemType: Int) : MultiItemEntity {

    var contentEntity: ItemMatchRankingContentEntity? = null
    var titleEntity: ItemRankingTitleEntity? = null
    var moreEntity: ItemRankingMoreEntity? = null

}
