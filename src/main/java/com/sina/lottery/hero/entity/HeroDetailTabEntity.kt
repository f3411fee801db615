/*
 * Tab setup for the expert detail screen, with separate football and number lists; each tab has a
 * title and type.
 */
package com.sina.lottery.hero.entity

import com.sina.lottery.common.entity.BaseEntity

class HeroDetailTabEntity : BaseEntity() {

    var footballConfig: List<TabInfo>? = null

    var numberConfig: List<TabInfo>? = null

    class TabInfo {
        var title: String? = null
        var type: String? = null
    }
}
