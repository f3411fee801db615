/*
 * Shows a paged expert ranking list for one lottery type, chosen by the "type" argument, and lets
 * the user open an expert or follow and unfollow them. onCreate builds the request URL through
 * appendPageParams, hands the adapter and URL to the base recycler config, then wires listeners
 * and adds a header row. Whenever data changes or the page resumes, the loaded expert ids go to
 * FollowBiz, and its map callback rewrites each bean's followStatus. Follow and unfollow requests
 * record clickedPosition first, because the success callback reads it to know which row to update.
 */
package com.sina.lottery.lotto.expert.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.view.CommonDialog
import com.sina.lottery.common.adapter.RankingListAdapter
import com.sina.lottery.common.captcha.FollowBiz
import com.sina.lottery.common.entity.ItemExpertBean
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.BaseRecyclerFragmentV2
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.config.LottoUrls
import java.util.HashMap

class DigitalRankingListFragment : BaseRecyclerFragmentV2() {


    /**
     * Row positions from adapter callbacks are used as indexes into this list, without the header
     * row.
     */
    var expertList = mutableListOf<ItemExpertBean>()
    val rankingAdapter = RankingListAdapter(expertList, true)
    /**
     * Index of the row whose follow or unfollow request was last sent; it is set just before the
     * request and read in onSucceeded.
     */
    var clickedPosition = 0
    private val followBiz by lazy { FollowBiz(context, true) }


    private fun checkFollowStatus() {

        // When nothing is loaded, no status request is made; otherwise the ids are joined with
        // commas, e.g. ids 12, 34 and 56 become "12,34,56".
        if (expertList.isNotEmpty()) {
            val ids = expertList.map { it.expertId }.joinToString(",")
                followBiz.checkFollowStatus(ids)
        }
    }

    /**
     * 设置监听器
     */
    private fun setupListeners() {
        rankingAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        rankingAdapter.setFollowListener { position ->
            onFollowClick(position)
        }

        followBiz.setMapCallback(object : FollowBiz.MapCallback {
            override fun onMapLoaded(map: HashMap<String, String>?) {
                // Every loaded bean is updated: only a value of "1" for its id counts as followed,
                // so a missing id or a null map marks the expert as unfollowed.
                if (expertList.isNotEmpty()) {
                    expertList.forEach { bean ->
                        bean.followStatus = map?.get(bean.expertId) == "1"
                    }
                    rankingAdapter.notifyDataSetChanged()
                }
            }

            // Errors leave the current follow states as they are.
            override fun onError() {

            }

        })

        followBiz.setActionCallback(object : FollowBiz.ActionCallback {
            override fun onMessage(message: String?) {
                ToastUtils.showShort(message)
            }

            override fun onFailed(isFollow: Boolean) {
                ToastUtils.showShort(getString(R.string.expert_follow_fail_tip))
            }

            override fun onSucceeded(isFollow: Boolean) {
                // Drops the result when the stored index no longer fits the list.
                if (clickedPosition >= expertList.size || clickedPosition < 0 || expertList[clickedPosition] == null) {
                    return
                }
                expertList[clickedPosition].followStatus = isFollow
                if (isFollow) {
                    ToastUtils.showShort(R.string.expert_follow_suc_tip)
                } else {
                    ToastUtils.showShort(R.string.expert_unfollow_suc_tip)
                }
                // The adapter counts the header row, so the list index is shifted by
                // headerLayoutCount; with one header, list index 2 is adapter position 3.
                rankingAdapter.notifyItemChanged(
                    clickedPosition + rankingAdapter.headerLayoutCount,
                    true
                )
            }
        })
    }

    /**
     * 处理item点击事件
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = expertList[position]


        RouterUtils.getPostcard("/lottoExpert/expertSubject")
            .withString("expertId", item.expertId)
            .withString("expertName", item.name)
            .navigation()
    }

    /**
     * 处理关注点击事件
     */
    private fun onFollowClick(position: Int) {

        // Ignores positions outside the list.
        if (position < 0 || position >= expertList.size) return


        val item = expertList[position]

        // Unfollowing an already followed expert needs a confirming dialog first; following goes
        // straight to the request after a login check.
        if (item.followStatus == true) {
            showUnfollowDialog(position)
        } else {
            if (!RouterUtils.getUserService().isLoggedIn()) {
                showLoginPrompt()
                return
            }
            // Must be set before follow() so that onSucceeded updates this row.
            clickedPosition = position
            followBiz.follow(item.expertId)
        }

    }

    /**
     * 用户确认取消关注
     */
    private fun onUnfollowConfirmed(position: Int) {
        // Login is checked again at confirmation, because unfollowing also needs a signed-in user.
        if (!RouterUtils.getUserService().isLoggedIn()) {
            showLoginPrompt()
            return
        }
        clickedPosition = position
        followBiz.unfollow(expertList[position].expertId)
    }

    /**
     * 显示登录提示
     */
    private fun showLoginPrompt() {
        (activity as? BaseActivity)?.showLoginDialog()
    }

    /**
     * Only the positive button leads on, calling onUnfollowConfirmed with the position captured
     * when the dialog was opened.
     */
    fun showUnfollowDialog(position: Int) {
        CommonDialog.Builder(context)
            .setMessageRes(R.string.expert_unfollow_dialog_tip)
            .setPositiveTextRes(R.string.confirm)
            .setFirstButtonClickListener {
                onUnfollowConfirmed(position)
            }
            .setNegativeTextRes(R.string.cancel)
            .build()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the config is built, since the config takes the url computed here.
        appendPageParams()

        // 创建配置对象
        val config = this.RecyclerConfig(
            rankingAdapter,
            url,
            ItemExpertBean::class.java
        )

        // Matches the count of 30 placed into the ranking URL in appendPageParams.
        config.setPageSize(30)
        config.setLayoutMode(888, 0)
        config.setLazyLoadMode(777)
        config.setContentBackgroundRes(R.color.page_bg)
        config.setLoginRequired(false)
        config.setLoadMoreEnabled(false)




        // 应用配置
        applyConfig(config)
        // followBiz is lazy, so its first access here creates it, while the fragment's context is
        // available.
        setupListeners()

        // The header is one adapter row, which is why follow updates add headerLayoutCount to the
        // list index.
        val header = LayoutInflater.from(requireContext()).inflate(R.layout.header_tv, null)
        rankingAdapter.addHeaderView(header)


    }


    override fun onResume() {
        super.onResume()
        // Refreshes follow states each time the page resumes.
        checkFollowStatus()
    }

    /**
     * 根据彩种类型拼接排行榜地址
     */
    override fun appendPageParams() {
        // Each known type fills the ranking URL template with that type and 30; an absent or
        // unknown type falls back to numberPrize.
        url = when (arguments?.get("type")) {
            LottoUrls.numberPrize -> {
                String.format(LottoUrls.expertRankUrl, LottoUrls.numberPrize, 30)
            }

            LottoUrls.ssqPrize -> {
                String.format(LottoUrls.expertRankUrl, LottoUrls.ssqPrize, 30)
            }

            LottoUrls.dltPrize -> {
                String.format(LottoUrls.expertRankUrl, LottoUrls.dltPrize, 30)
            }

            else -> {
                String.format(LottoUrls.expertRankUrl, LottoUrls.numberPrize, 30)
            }
        }
    }


    /**
     * Each data update from the base class triggers a follow status check for the new list.
     */
    override fun onDataChanged(dataSize: Int, result: List<*>?) {
        checkFollowStatus()
    }

    companion object FACTORY {
        /**
         * Stores the lottery type under "type", which appendPageParams reads in onCreate.
         */
        fun newInstance(type: String): DigitalRankingListFragment {
            val arguments = Bundle()
            arguments.putString("type", type)
            val fragment = DigitalRankingListFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
