/*
 * Shows the detail screen for one hero, opened through the route path with "expertId" and an
 * optional "name" in the intent. onCreate checks those extras, sets up a data-bound layout and
 * asks HeroDetailV2Presenter to load; the presenter then calls back through HeroDetailView.
 * loading, showError and showContent switch the screen between its three areas, showHeroInfo fills
 * the header, and showTab builds the pager of HeroDetailV2DocListFragment pages. showTab builds
 * pages only once showHeroInfo has stored heroInfo and set heroType. The follow receiver is
 * registered in onCreate and unregistered in onDestroy, and the app bar's state turns
 * pull-to-refresh on the list pages on or off.
 */
package com.sina.lottery.hero.ui

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.sina.lottery.base.listener.AppBarOffsetListener
import com.sina.lottery.base.listener.AppBarOffsetListener.AppBarState
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.view.CommonDialog
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.hero.R
import com.sina.lottery.hero.adapter.HeroInfoTagAdapter
import com.sina.lottery.hero.base.HeroDetailView
import com.sina.lottery.hero.databinding.ActivityHeroDetailV2Binding
import com.sina.lottery.hero.entity.HeroDetailTabEntity
import com.sina.lottery.hero.entity.HeroHistoryItemBean
import com.sina.lottery.hero.entity.HeroInfoV2Entity
import com.sina.lottery.hero.entity.HeroZhanJiItemBean
import com.sina.lottery.hero.handle.HeroDetailV2Presenter

@Route(path = "/hero/expertDetail")
class HeroDetailV2Activity: BaseActivity(), HeroDetailView {
    /**
     * Stored by showHeroInfo; showTab reads its history and zhanJi maps to build each page.
     */
    private var heroInfo: HeroInfoV2Entity? = null
    private var binding: ActivityHeroDetailV2Binding? = null
    var heroId: String = ""
    var heroName: String = ""
    /**
     * Stays -1 until setupLeagueRankList parses the info type; while it is -1, showTab creates no
     * pages.
     */
    var heroType: Int = -1
    /**
     * Overwritten for each tab inside showTab, so afterwards it holds the value looked up for the
     * last tab that has a type.
     */
    var heroHistory: HeroHistoryItemBean? = null
    var heroZhanJi: HeroZhanJiItemBean? = null
    /**
     * Built at field initialisation with this activity as both context and view, so it exists
     * before onCreate runs.
     */
    private val presenter = HeroDetailV2Presenter(this, this)
    /**
     * Owned by showTab, which clears and refills it; the pager listener and the app bar listener
     * walk it to reach the list pages.
     */
    var fragmentList = mutableListOf<BaseFragment>()
    /**
     * Set to true when the app bar is fully expanded or the to-top button is pressed, and false
     * for any other app bar state.
     */
    var isExpand = true

    /**
     * INVISIBLE also clears the tag text and its top margin, so the hidden views keep no text or
     * spacing inside the constraint layout; other values only change visibility.
     */
    private fun setZhanJiVisibility(visibility: Int) {
        val binding = this.binding ?: return
        binding.heroInfo.apply {
            if (visibility == View.INVISIBLE) {
                tvZhanjiTag.text = ""
                (tvZhanjiTag.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            }
            tvZhanjiTag.visibility = visibility
            zhanjiContainer.visibility = visibility
        }
    }

    /**
     * Same handling as the zhanji block, but the "more" link is GONE whenever the rank views are
     * INVISIBLE, and otherwise it follows the given value.
     */
    private fun setLeagueRankVisibility(visibility: Int) {
        val binding = this.binding ?: return
        binding.heroInfo.apply {
            if (visibility == View.INVISIBLE) {
                tvLeagueRank.text = ""
                (tvLeagueRank.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                leagueRankMore.visibility = View.GONE
            } else {
                leagueRankMore.visibility = visibility
            }
            tvLeagueRank.visibility = visibility
            rvLeague.visibility = visibility
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A true result means the extras are bad. Returning before setContentView leaves binding
        // null, so every callback guarded on binding does nothing.
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException()
            return
        }
        applyImmersiveStatus()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hero_detail_v2)

        if (!TextUtils.isEmpty(heroId)) {
            presenter.load(heroId)
        }

        val binding = this.binding ?: return
        if (!heroName.isNullOrEmpty()) {
            binding.topViewWithToolbar.tvTitle.text = heroName
        }

        // Paired with unregisterFollowReceiver in onDestroy.
        presenter.registerFollowReceiver()
        initListeners(binding)
    }

    private fun initListeners(binding: ActivityHeroDetailV2Binding) {
        binding.topViewWithToolbar.toolbar.let { toolbar ->
            toolbar.setMarginTop()
        }

        // Tapping the error area retries the same load.
        binding.errorContainer.setOnClickListener {
            presenter.load(heroId)
        }

        binding.topViewWithToolbar.ivLeftIcon.setOnClickListener {
            finish()
        }

        binding.heroInfo.tvFollowStatus.setOnClickListener {
            // Toggles follow only when userService exists and reports a login; a null service
            // counts as logged out and shows the login dialog.
            if (userService?.isLoggedIn() == true) {
                presenter.toggleFollow(heroId)
            } else {
                showLoginDialog()
            }
        }

        // Expands the header and turns refresh back on for every list page, without waiting for
        // the app bar listener.
        binding.ivHeroDetailToTop.setOnClickListener {
            isExpand = true
            binding.headerContainer.setExpanded(true)
            for (fragment in fragmentList) {
                if (fragment is HeroDetailV2DocListFragment) {
                    fragment.enableRefresh()
                }
            }
        }

        binding.vpHeroDetail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Guards the index before reading the page title for the tracking event.
                if (position < fragmentList.size) {
                    EventTracker.onEventWithParam(this@HeroDetailV2Activity, "xiaopao_hero_zhuanlan_lanmu_show", "description", fragmentList[position].title)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // EXPANDED re-enables refresh and scrolls each list page to its top. COLLAPSED calls
        // disablePullRefresh. Any other, in-between state calls disableRefresh.
        binding.headerContainer.addOnOffsetChangedListener(object : AppBarOffsetListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState) {
                when (state) {
                    AppBarState.EXPANDED -> {
                        isExpand = true

                        for (fragment in fragmentList) {
                            if (fragment is HeroDetailV2DocListFragment) {
                                fragment.enableRefreshAndScrollTop()
                            }
                        }
                    }
                    AppBarState.COLLAPSED -> {
                        isExpand = false
                        for (fragment in fragmentList) {
                            if (fragment is HeroDetailV2DocListFragment) {
                                fragment.disablePullRefresh()
                            }
                        }
                    }
                    else -> {
                        isExpand = false
                        for (fragment in fragmentList) {
                            if (fragment is HeroDetailV2DocListFragment) {
                                fragment.disableRefresh()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Uses heroHashTags when it is non-empty; otherwise it builds a map from the football,
     * basketball and zc tags. For example, an empty hash map, an empty built map and null
     * zhanJiTags hide the block.
     */
    private fun updateZhanJiTags(info: HeroInfoV2Entity) {
        val binding = this.binding ?: return
        binding.heroInfo.apply {
            val heroHashTagMap = info.heroHashTags

            val zhanJiMap = if (heroHashTagMap.isNullOrEmpty()) {
                zhanjiContainer.buildZhanJiTags(info.footballZhanJiTag, info.basketballZhanJiTag, info.zcZhanJiTag)
            } else {
                heroHashTagMap
            }

            if ((zhanJiMap.isNullOrEmpty()) && info.zhanJiTags.isNullOrEmpty()) {
                setZhanJiVisibility(View.INVISIBLE)
                return
            }
            setZhanJiVisibility(View.VISIBLE)
            zhanjiContainer.bind(info.isSport(), info.zhanJiTags, zhanJiMap)
        }
    }

    /**
     * orEmpty turns missing extras into "". A missing or empty expertId fails the check at once;
     * otherwise the base class decides.
     */
    override fun getIntentDataAndNecessaryParameterCheck(): Boolean {
        heroName = intent.getStringExtra("name").orEmpty()
        heroId = intent.getStringExtra("expertId").orEmpty()

        if (TextUtils.isEmpty(heroId)) {
            return true
        }
        return super.getIntentDataAndNecessaryParameterCheck()
    }

    override fun showHeroInfo(heroInfo: HeroInfoV2Entity) {
        // Stored before the binding check, so showTab can read it even when there is no layout.
        this.heroInfo = heroInfo
        val binding = this.binding ?: return
        binding.heroInfo.apply {
            tvHeroTag.text = heroInfo.tag
            // An empty or null logo falls back to Uri.EMPTY instead of parsing.
            ivHeroIcon.setImageURI(if (!TextUtils.isEmpty(heroInfo.logo)) Uri.parse(heroInfo.logo) else Uri.EMPTY, null)
            tvHeroName.text = heroInfo.name.orEmpty()
            tvHeroFansCount.text = heroInfo.fansCount.orEmpty()
            tvHeroStrategyType.text = heroInfo.strategyTypeCn.orEmpty()
            tvHeroDesc.text = heroInfo.summary.orEmpty()

            setupLeagueRankList(heroInfo)

            leagueRankMore.setOnClickListener {
                presenter.openAdvantageMatch()
            }

            tvHeroHistory.setOnClickListener {
                presenter.openHistoryInfo()
            }
        }
    }

    private fun setupLeagueRankList(heroInfo: HeroInfoV2Entity) {
        // A null type gives -1. A type of "1" gives 1, and only that case shows league ranks
        // below.
        heroType = heroInfo.type?.toInt() ?: -1
        updateZhanJiTags(heroInfo)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        val binding = this.binding ?: return
        binding.heroInfo.apply {
            // The horizontal layout manager is attached whatever the type, before the branch
            // decides visibility.
            rvLeague.layoutManager = layoutManager
            if (heroInfo.type == "1") {
                // For type "1", an empty or null rank list hides the rank views and returns
                // without setting an adapter.
                if (heroInfo.leagueRank.isNullOrEmpty()) {
                    setLeagueRankVisibility(View.INVISIBLE)
                    return
                }
                setLeagueRankVisibility(View.VISIBLE)
                heroInfo.leagueRank?.let { leagueRank ->
                    val adapter = if (leagueRank.size <= 2) {
                        HeroInfoTagAdapter(leagueRank)
                    } else {
                        HeroInfoTagAdapter(leagueRank.subList(0, 2))
                    }
                    rvLeague.adapter = adapter
                }
            } else {
                // Any type other than "1" removes the rank views with GONE rather than INVISIBLE.
                setLeagueRankVisibility(View.GONE)
            }
        }
    }

    override fun showHeroFollowStatus(isFollow: Boolean) {
        val binding = this.binding ?: return
        binding.heroInfo.apply {
            // The button stays as laid out until the first status arrives. Its selected state
            // mirrors isFollow, so the selector and the text change together.
            tvFollowStatus.visibility = View.VISIBLE
            tvFollowStatus.setText(if (isFollow) R.string.hero_follow_tip else R.string.hero_unfollow_tip)
            tvFollowStatus.isSelected = isFollow
        }
    }

    override fun updateFanCount(count: String) {
        // Safe calls make this a no-op when there is no binding.
        binding?.heroInfo?.tvHeroFansCount?.text = count
    }

    override fun showTab(tabs: List<HeroDetailTabEntity.TabInfo>) {
        // 填充 Fragment
        fragmentList.clear()
        // Tabs with a null type are skipped. Each page gets the history and zhanJi entries keyed
        // by its type, and these are null when heroInfo or the key is missing.
        tabs.forEach { info ->
            info.type?.let { type->
                if (heroType != -1) {
                    heroHistory = heroInfo?.history?.get(type)
                    heroZhanJi = heroInfo?.zhanJi?.get(type)
                    val fragment =
                        HeroDetailV2DocListFragment.newInstance(heroId, type, heroType, heroZhanJi, heroHistory)
                    fragment.title = info.title
                    fragmentList.add(fragment)
                }

            }
        }
        // 设置 adapter
        val adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragmentList)
        val binding = this.binding ?: return
        // Setting the adapter before setViewPager gives the tab strip its pages and titles when it
        // is linked.
        binding.vpHeroDetail.adapter = adapter
        binding.tabHeroDetail.setViewPager(binding.vpHeroDetail)
    }

    /**
     * 不能继续关注时弹出提示
     */
    override fun canNotFollowAnyMoreTip(msg: String) {
        // Shown only for a non-empty message and while the activity is neither finishing nor
        // destroyed.
        if (!TextUtils.isEmpty(msg) && !isFinishing && !isDestroyed) {
            CommonDialog.Builder(this)
                .setMessage(msg)
                .setPositiveTextRes(R.string.confirm)
                .build().show()
        }

    }

    override fun onDestroy() {
        // Unregisters and unbinds before super.onDestroy; the safe call covers the case where
        // onCreate returned before the layout was set.
        presenter.unregisterFollowReceiver()
        binding?.unbind()
        super.onDestroy()
    }

    /**
     * Starts the loading animation and hides the error area, the to-top button and the content
     * root.
     */
    override fun loading() {
        val binding = this.binding ?: return
        binding.heroDetailLoading.visibility = View.VISIBLE
        binding.heroDetailLoading.startLoading()
        binding.errorContainer.visibility = View.GONE
        binding.ivHeroDetailToTop.visibility = View.GONE
        binding.flRoot.visibility = View.GONE
    }

    /**
     * Hides the loading view without calling any stop method, and keeps the content hidden.
     */
    override fun showError() {
        val binding = this.binding ?: return
        binding.errorContainer.visibility = View.VISIBLE
        binding.heroDetailLoading.visibility = View.GONE
        binding.ivHeroDetailToTop.visibility = View.GONE
        binding.flRoot.visibility = View.GONE
    }

    /**
     * Shows the content root and the to-top button, and hides both the error and loading views.
     */
    override fun showContent() {
        val binding = this.binding ?: return
        binding.ivHeroDetailToTop.visibility = View.VISIBLE
        binding.flRoot.visibility = View.VISIBLE
        binding.errorContainer.visibility = View.GONE
        binding.heroDetailLoading.visibility = View.GONE
    }

}
