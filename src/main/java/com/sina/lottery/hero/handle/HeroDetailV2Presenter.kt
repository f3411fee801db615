/*
 * Holds the loaded hero info as the page's state. The follow receiver and the two open actions
 * read it and do nothing while it is null. A successful follow request updates that state, the fan
 * count and other pages through a broadcast, and incoming broadcasts update the state in turn.
 * registerFollowReceiver and unregisterFollowReceiver are meant to be called as a pair.
 */
package com.sina.lottery.hero.handle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.hero.R
import com.sina.lottery.hero.base.HeroDetailView
import com.sina.lottery.hero.entity.HeroDetailTabEntity
import com.sina.lottery.hero.entity.HeroInfoV2Entity
import com.sina.lottery.hero.navigation.HeroFollowBroadcaster
import com.sina.lottery.hero.navigation.HeroRouter
import com.sina.lottery.hero.ui.HeroAdvantageMatchActivity

/**
 * Hero detail page: loads the hero info, then the doc tabs for the hero's type, and follows or
 * unfollows the hero. The bizs are made on first use, because the page creates this presenter
 * before its context is attached.
 */
class HeroDetailV2Presenter(private val context: Context, private val view: HeroDetailView)
    : HeroInfoBiz.HeroInfoListener, HeroDetailTabBiz.HeroDetailTabListener, FollowBiz.FollowCallback {

    /**
     * The Lazy holders are kept next to the delegates so unregisterFollowReceiver can ask
     * isInitialized and cancel only the bizs that were made, without creating one.
     */
    private val infoBizLazy = lazy { HeroInfoBiz(context, this) }
    private val tabBizLazy = lazy { HeroDetailTabBiz(context, this) }
    private val followBizLazy = lazy { FollowBiz(context).also { it.setFollowCallback(this) } }
    private val infoBiz by infoBizLazy
    private val tabBiz by tabBizLazy
    private val followBiz by followBizLazy
    private var heroInfo: HeroInfoV2Entity? = null

    private val followReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context?, intent: Intent?) {
            // Broadcasts are ignored until hero info is loaded, and also when they name another
            // expert. A missing status extra reads as not followed, and the view is redrawn only
            // when the state actually changes.
            val info = heroInfo ?: return
            if (intent == null || intent.getStringExtra("key_expert_id") != info.heroId) {
                return
            }
            val isFollow = intent.getBooleanExtra("key_expert_follow_status", false)
            if (info.isFollow != isFollow) {
                info.isFollow = isFollow
                view.showHeroFollowStatus(isFollow)
            }
        }
    }

    fun load(heroId: String) {
        view.loading()
        infoBiz.requestHeroInfo(heroId)
    }

    override fun onHeroInfoLoaded(info: HeroInfoV2Entity) {
        heroInfo = info
        view.showHeroInfo(info)
        view.showHeroFollowStatus(info.isFollow == true)
        // Tabs are asked for only after info arrives, because the request needs the hero's type; a
        // null type is sent as an empty string.
        tabBiz.requestTabs(info.type.orEmpty())
    }

    override fun onHeroInfoFailed() {
        view.showError()
    }

    override fun onTabsLoaded(tabs: List<HeroDetailTabEntity.TabInfo>) {
        view.showTab(tabs)
        view.showContent()
    }

    override fun onTabsFailed() {
        view.showError()
    }

    fun toggleFollow(heroId: String) {
        // Decides from the cached state: null or false sends a follow, true sends an unfollow.
        if (heroInfo?.isFollow == true) followBiz.unfollow(heroId) else followBiz.follow(heroId)
    }

    override fun onFollowSuccess(subscribeHero: Boolean) {
        // Without loaded info the success is dropped, with no toast or broadcast.
        val info = heroInfo ?: return
        info.isFollow = subscribeHero
        view.showHeroFollowStatus(subscribeHero)
        // The count is a numeric string: "12" becomes "13" on follow and "11" on unfollow. A null
        // or non-numeric count is left as it is and is not redrawn.
        info.fansCount?.toIntOrNull()?.let {
            info.fansCount = (if (subscribeHero) it + 1 else it - 1).toString()
            view.updateFanCount(info.fansCount!!)
        }
        ToastUtil.showShortToast(context, context.getString(if (subscribeHero) R.string.hero_follow_suc_tip else R.string.hero_unfollow_suc_tip))
        HeroFollowBroadcaster.broadcastExpertFollowChange(info.heroId, subscribeHero)
    }

    override fun onFollowFailed(subscribeHero: Boolean) {
        ToastUtil.showShortToast(context, context.getString(R.string.hero_follow_fail_tip))
    }

    override fun showMessage(message: String?) {
        view.canNotFollowAnyMoreTip(message.orEmpty())
    }

    fun registerFollowReceiver() {
        BroadcastUtil.getRegisterBuilder()
            .addAction("com.sina.lottery.hero_hero_follow")
            .setReceiver(followReceiver)
            .register()
    }

    fun unregisterFollowReceiver() {
        BroadcastUtil.unregisterBroadcast(followReceiver)
        if (infoBizLazy.isInitialized()) infoBiz.cancelTask()
        if (tabBizLazy.isInitialized()) tabBiz.cancelTask()
        if (followBizLazy.isInitialized()) followBiz.cancelTask()
    }

    /**
     * Lists all of the hero's league ranks; the detail page shows only the first two.
     */
    fun openAdvantageMatch() {
        // Does nothing when no hero info or ranks are loaded. The ranks are copied into an
        // ArrayList because the extra takes that type.
        val ranks = heroInfo?.leagueRank ?: return
        val intent = Intent(context, HeroAdvantageMatchActivity::class.java)
        intent.putParcelableArrayListExtra(HeroAdvantageMatchActivity.HERO_ADVANTAGE_MATCH_LIST, ArrayList(ranks))
        context.startActivity(intent)
    }

    /**
     * Opens the glory record of the hero's main kind: football for a sports hero, number otherwise.
     */
    fun openHistoryInfo() {
        val info = heroInfo ?: return
        val type = if (info.isSport()) "football" else "number"
        // The history map is read with the same key as the type, and a missing entry passes a null
        // title.
        HeroRouter.openGloryRecord(info.heroId, type, info.history?.get(type)?.prizeTitle)
    }
}
