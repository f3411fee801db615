/*
 * Shows the expert-arrow benefit card, with one layout for VIP states and another for everyone
 * else. updateState is the entry point. It sets the free-count text from the cached config,
 * switches layouts through setVipState, and then requests matches. The request callback fills the
 * match count, the list and the unlock view. The list and its adapter share one MutableList that
 * is changed in place, so each change is followed by notifyDataSetChanged.
 */
package com.sina.lottery.gai.vip.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewVipBenefitOneBinding
import com.sina.lottery.gai.update.service.VipConfigBiz
import com.sina.lottery.gai.vip.adapter.ExpertArrowMatchAdapter
import com.sina.lottery.gai.vip.callback.ArrowListener
import com.sina.lottery.gai.vip.callback.ExpertArrowMatchListener
import com.sina.lottery.gai.vip.entity.ExpertArrowMatchBean
import com.sina.lottery.gai.vip.entity.VipConfigBean
import com.sina.lottery.gai.vip.entity.VipStateBean
import com.sina.lottery.gai.vip.presenter.ExpertArrowMatchBiz
import com.sina.lottery.match.util.MatchRouteNavigator

class VipViewBenefit1 @JvmOverloads constructor(
    @field:SuppressLint(
        "StaticFieldLeak"
    ) val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(ctx, attrs, defStyleAttr) {
    private val binding: ViewVipBenefitOneBinding
    /**
     * The adapter is built on this same list instance, so rows come only from changing its
     * contents in place.
     */
    val data: MutableList<ExpertArrowMatchBean> = emptyList<ExpertArrowMatchBean>().toMutableList()
    var adapter: ExpertArrowMatchAdapter = ExpertArrowMatchAdapter(data)
    /**
     * This is null when nothing is cached. Readers use ?. or a null check, so a missing config
     * only leaves the text or image unfilled.
     */
    var config: VipConfigBean? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.view_vip_benefit_one,
            this,
            true
        )
        // The config is read once, at construction. Later changes to the cached config are not
        // seen by this view.
        config = VipConfigBiz(ctx, null).getCachedVipConfig()
    }

    fun getUnlockView(): UnlockView {
        return binding.unlockResultView.unlockView
    }

    /**
     * Callers pass the VIP state as a string. "1" and "2" count as VIP, and any other value as
     * non-VIP.
     */
    fun updateState(state: String, bean: VipStateBean? = null) {
        binding.freeCountText.setText(String.format(ctx.getString(R.string.vip_free_per_day), config?.todayExpertArrowFreeBuyCount))
        setVipState(state)
        // This runs after setVipState, so for VIP states the adapter is already attached when the
        // matches arrive.
        loadExperts(state, bean)
    }

    private fun loadExperts(state: String, vipState: VipStateBean?) {
        // Each call builds a new request. Repeated updateState calls each trigger a callback that
        // clears and refills the shared list.
        ExpertArrowMatchBiz(ctx, object : ExpertArrowMatchListener {
            override fun onMatchesLoaded(list: List<ExpertArrowMatchBean>) {
                val size = list.size
                showUnlockCount(size, state)
                // The list is cleared first, so matches from an earlier load do not linger when
                // this load returns fewer or none.
                data.clear()
                adapter.notifyDataSetChanged()
                if (size > 0) {
                    binding.matchList.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    // Only VIP states put a row in the list. For other states the list stays
                    // empty, although the count text still shows the size.
                    when (state) {
                        "1", "2" -> {
                            // Only the first match is shown. For example, 5 loaded matches give a
                            // count of 5 but a single row.
                            val bean = list[0]
                            data.add(bean)
                            adapter.notifyDataSetChanged()
                            // If sportsType or matchId is null, `?: return` leaves onMatchesLoaded
                            // without initialising the unlock view. The row has already been added
                            // by then.
                            binding.unlockResultView
                                .init(
                                    bean.sportsType ?: return,
                                    bean.matchId ?: return,
                                    vipState,
                                    false,
                                    object :
                                        ArrowListener {
                                        override fun onComplete() {
                                        }

                                        // Unlock errors appear as a short toast, and completion
                                        // does nothing here.
                                        override fun onError(msg: String) {
                                            ToastUtil.showShortToast(ctx, msg)
                                        }

                                    })
                        }
                    }
                } else {
                    binding.matchList.visibility = View.GONE
                    // When there are no matches, the list is hidden and the empty layout is shown
                    // instead.
                    binding.unlockResultView.setEmpty(false)
                    binding.emptyLayout.visibility = View.VISIBLE
                }
            }

            override fun onLoadFailed() {
                // A failed load resets only the count and the more button. The list and layouts
                // keep whatever the last load left.
                showUnlockCount(0, state)
            }
        }).requestExpertArrowMatch()
    }

    /**
     * This runs on every VIP-state update. It replaces the click listener and sets a new
     * LinearLayoutManager each time.
     */
    private fun setupRecycler() {
        // The clicked row is looked up in the shared list by position and opens match detail on
        // the "expert" tab.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = data[position]
            MatchRouteNavigator.navigateToMatchDetailWithTab(bean.matchId, bean.sportsType, "expert")
        }
        binding.matchList.layoutManager = LinearLayoutManager(ctx)
        binding.matchList.adapter = adapter
    }

    private fun loadExampleImage() {
        if (config != null) {
            FrescoHelper.setImageUriString(binding.exampleImage, config!!.expertArrowExampleUrl)
        }
    }

    /**
     * The label embeds the count, e.g. 3 gives "(3)". The more button and its listener are set
     * only when the count is above zero.
     */
    private fun showUnlockCount(count: Int, state: String) {
        binding.unlockCountText.text = ("当前可解锁比赛($count)")
        if (count > 0) {
            binding.moreButton.visibility = View.VISIBLE
            // The listener captures the current state, so the tracked event reports the state of
            // the latest call.
            binding.moreButton.setOnClickListener { v ->
                EventTracker.onEvent(
                    ctx,
                    "vipCenter_expertArrow_more_click",
                    state
                )
                ARouter.getInstance().build("/member/windvaneList").navigation()
            }
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            binding.moreButton.visibility = View.INVISIBLE
        }
    }

    private fun setVipState(state: String) {
        when (state) {
            "1", "2" -> {
                binding.nonVipLayout.visibility = View.GONE
                binding.vipLayout.visibility = View.VISIBLE
                setupRecycler()
            }
            else -> {
                binding.nonVipLayout.visibility = View.VISIBLE
                binding.vipLayout.visibility = View.GONE
                loadExampleImage()
            }
        }
    }
}
