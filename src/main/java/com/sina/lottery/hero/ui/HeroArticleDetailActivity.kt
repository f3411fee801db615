/*
 * Shows an expert's article detail page, reached through the "/hero/docDetail" route. It reads
 * expertId, newsId and title from the intent, and stops with paramException when newsId is empty.
 * It then lets HeroArticleDetailImpl build the views and JS bridge, and creates a
 * HeroArticleDetailPresenter that observes the activity lifecycle and loads the article. Clicks on
 * retry, follow or unfollow go to the presenter, and both the back key and the left button leave
 * through finishWithFollowResult.
 */
package com.sina.lottery.hero.ui

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.hero.R
import com.sina.lottery.hero.base.HeroArticleDetailImpl
import com.sina.lottery.hero.base.UnfollowListener
import com.sina.lottery.hero.handle.HeroArticleDetailPresenter

@Route(path = "/hero/docDetail")
class HeroArticleDetailActivity : BaseActivity(), UnfollowListener {
    private var expertId: String? = null
    private var newsId: String? = null
    private var title: String? = null
    private var presenter: HeroArticleDetailPresenter? = null

    private val detailImpl = HeroArticleDetailImpl()

    /**
     * A missing extra is stored as "", while a missing intent leaves the fields null. The method
     * returns true to mean failure: true when newsId is null or empty, and otherwise the base
     * class result.
     */
    override fun getIntentDataAndNecessaryParameterCheck(): Boolean {
        if (null != intent) {
            expertId = if (intent.hasExtra("expertId")) intent.getStringExtra("expertId") else ""
            newsId = if (intent.hasExtra("newsId")) intent.getStringExtra("newsId") else ""
            title = if (intent.hasExtra("title")) intent.getStringExtra("title") else ""
        }

        return if (TextUtils.isEmpty(newsId)) true else super.getIntentDataAndNecessaryParameterCheck()
    }

    override fun exeClick(view: View?) {
        super.exeClick(view)
        when (view?.id) {
            R.id.left_button -> {//返回键
                detailImpl.finishWithFollowResult()
            }
            R.id.fl_network_error -> {//加载失败
                // newsId is non-empty here, because onCreate returns early when it is null or
                // empty.
                presenter?.loadHeroArticle(expertId, newsId!!)
            }
            R.id.tv_doc_detail_hero_follow -> {//关注/取关
                presenter?.let { presenter ->
                    presenter.getHeroInfo()?.let { heroInfo ->
                        if (heroInfo.isFollow == true) {
                            detailImpl.showUnfollowDialog()
                        } else {
                            EventTracker.onEvent(
                                HeroArticleDetailActivity@ this,
                                "xiaopao_hero_fanganxiangqing_guanzhu_click"
                            )
                            presenter.follow(heroInfo.heroId ?: "")
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        detailImpl.finishWithFollowResult()
    }

    /**
     * Called through UnfollowListener once the unfollow dialog confirms; it unfollows by expertId
     * and does nothing when that id is null or blank.
     */
    override fun onClick() {
        expertId?.let {
            if (it.isBlank())
                return

            presenter?.unfollow(it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils2.debug("screen", "onConfigurationChanged")
        resetDensity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A true result means the parameter check failed, so the rest of setup is skipped.
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException()
            return
        }

        applyImmersiveStatus()

        val layout = layoutInflater.inflate(R.layout.article_detail_common_layout, null)
        setContentView(layout)

        detailImpl.bindViews(HeroArticleDetailActivity@ this, layout)
        detailImpl.initHeaderViews()
        detailImpl.initJsBridge()
        detailImpl.setActionClickListener(HeroArticleDetailActivity@ this)
        detailImpl.setUnfollowListener(HeroArticleDetailActivity@ this)
        detailImpl.setArticleTitle(title)

        // The presenter is added as a lifecycle observer before loading starts, so it sees this
        // activity's lifecycle events.
        presenter = HeroArticleDetailPresenter(HeroArticleDetailActivity@ this, detailImpl)
        presenter?.let {
            lifecycle.addObserver(it)
            it.loadHeroArticle(expertId, newsId!!)
        }
    }

}
