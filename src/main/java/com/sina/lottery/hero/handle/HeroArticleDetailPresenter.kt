/*
 * Keeps the last loaded hero info for the screen to read back through getHeroInfo, and both biz
 * objects call this presenter back with their results. Their tasks are cancelled on ON_DESTROY,
 * which only fires if the screen registers this presenter as a lifecycle observer.
 */
package com.sina.lottery.hero.handle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.hero.R
import com.sina.lottery.hero.api.HtmlUrls
import com.sina.lottery.hero.base.HeroArticleDetailImpl
import com.sina.lottery.hero.entity.HeroInfoV2Entity

/**
 * Hero article page: the article itself is the web page, the author card comes from the hero info
 * request, and follow and unfollow go through FollowBiz.
 */
class HeroArticleDetailPresenter(private val activity: BaseActivity, private val view: HeroArticleDetailImpl)
    : LifecycleObserver, HeroInfoBiz.HeroInfoListener, FollowBiz.FollowCallback {

    private val infoBiz = HeroInfoBiz(activity, this)
    private val followBiz = FollowBiz(activity).also { it.setFollowCallback(this) }
    /**
     * Stays null until onHeroInfoLoaded runs, so a failed or skipped info request leaves it unset.
     */
    private var heroInfo: HeroInfoV2Entity? = null

    fun getHeroInfo(): HeroInfoV2Entity? = heroInfo

    /**
     * Without an expert id the author card stays hidden.
     */
    fun loadHeroArticle(expertId: String?, newsId: String) {
        view.showLoadingState()
        // The page URL comes from articleMixUrl with newsId formatted into it. The web page loads
        // whether or not the author card does.
        view.loadUrl2(String.format(HtmlUrls.articleMixUrl, newsId))
        if (expertId.isNullOrEmpty()) {
            view.bindHeroInfo(null)
        } else {
            infoBiz.requestHeroInfo(expertId)
        }
    }

    override fun onHeroInfoLoaded(info: HeroInfoV2Entity) {
        heroInfo = info
        view.bindHeroInfo(info)
        // A null isFollow shows as not followed.
        view.showHeroFollowStatus(info.isFollow == true)
    }

    override fun onHeroInfoFailed() {
        view.bindHeroInfo(null)
    }

    fun follow(heroId: String) {
        // Only follow checks login. A missing user service counts as logged out, and then the view
        // is asked to log in and no request is sent. Unfollow goes straight to FollowBiz.
        if (RouterUtils.getUserService()?.isLoggedIn() != true) {
            view.requestLogin()
            return
        }
        followBiz.follow(heroId)
    }

    fun unfollow(heroId: String) {
        followBiz.unfollow(heroId)
    }

    override fun onFollowSuccess(subscribeHero: Boolean) {
        view.applyFollowStateAndBroadcast(subscribeHero)
        view.showToast(activity.getString(if (subscribeHero) R.string.hero_follow_suc_tip else R.string.hero_unfollow_suc_tip))
    }

    override fun onFollowFailed(subscribeHero: Boolean) {
        view.showToast(activity.getString(R.string.hero_follow_fail_tip))
    }

    override fun showMessage(message: String?) {
        view.showFollowTip(message.orEmpty())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancel() {
        infoBiz.cancelTask()
        followBiz.cancelTask()
    }
}
