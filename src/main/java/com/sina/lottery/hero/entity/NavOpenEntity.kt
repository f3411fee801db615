/*
 * Extends BaseOpenEntity with nullable subtitle, tag and pic fields.
 */
package com.sina.lottery.hero.entity

import com.sina.lottery.common.entity.BaseOpenEntity

class NavOpenEntity : BaseOpenEntity() {
    var subtitle: String? = null
    var tag: String? = null
    var pic: String? = null
}
