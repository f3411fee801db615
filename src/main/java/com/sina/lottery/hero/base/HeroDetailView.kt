/*
 * Callbacks for the expert detail screen: loading, content and error states, profile, follow
 * status, fan count, tabs, and a tip shown when no further follows are allowed.
 */
package com.sina.lottery.hero.base

import com.sina.lottery.hero.entity.HeroDetailTabEntity
import com.sina.lottery.hero.entity.HeroInfoV2Entity

interface HeroDetailView {
    fun loading()
    fun showContent()
    fun showError()
    fun showHeroInfo(heroInfo: HeroInfoV2Entity)
    fun showHeroFollowStatus(isFollowed: Boolean)
    fun updateFanCount(totalCount: String)
    fun showTab(tabList: List<HeroDetailTabEntity.TabInfo>)
    fun canNotFollowAnyMoreTip(tip: String)
}
