/*
 * Lists an expert's reward records from a paginated URL built from the intent's expertId and type,
 * and opens the article detail when an item is clicked. onCreate validates the intent before
 * calling super. If validation fails, it calls paramException and skips super.onCreate and all
 * list setup. Otherwise it wires the adapter over rewardList, builds mPath and hands the request
 * config to init.
 */
package com.sina.lottery.hero.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter
import com.sina.lottery.common.entity.HeroItemDocEntity
import com.sina.lottery.common.ui.BaseRecyclerActivity
import com.sina.lottery.hero.R
import com.sina.lottery.hero.adapter.HeroRewardListAdapter
import com.sina.lottery.hero.api.HeroUrls
import com.sina.lottery.hero.navigation.HeroRouter

@Route(path = "/hero/heroGloryRecord")
class HeroGloryRecordActivity : BaseRecyclerActivity(), BaseQuickAdapter.OnItemClickListener {
    var heroId: String? = null
    var type: String? = null
    var mTitle: String? = null
    /**
     * onItemClick indexes this same list that was given to the adapter.
     */
    private val rewardList = mutableListOf<HeroItemDocEntity>()
    private lateinit var mAdapter: HeroRewardListAdapter

    /**
     * Returns true when the intent cannot be used, and onCreate treats true as failure.
     */
    override fun getIntentDataAndNecessaryParameterCheck(): Boolean {
        // Missing extras become "" so that the TextUtils.isEmpty checks below catch them.
        heroId = intent.getStringExtra("expertId") ?: ""
        type = intent.getStringExtra("type") ?: ""
        // "football" is sent as "zc". Every other type passes through unchanged.
        if (type == "football") {
            type = "zc"
        }
        mTitle = intent.getStringExtra("title") ?: resources.getString(R.string.hero_glory_record)
        // Short-circuits: the base check runs only when both heroId and type are non-empty.
        return TextUtils.isEmpty(heroId) || TextUtils.isEmpty(type) || super.getIntentDataAndNecessaryParameterCheck()
    }

    override fun initView() {
        super.initView()
        val marginSides = resources.getDimension(R.dimen.page_padding_horizontal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException()
        } else {
            super.onCreate(savedInstanceState)
            mAdapter = HeroRewardListAdapter(rewardList).apply {
                setOnItemClickListener(this@HeroGloryRecordActivity)
            }
            // Uses the mapped type, so a "football" extra yields a path built with "zc".
            mPath = String.format(HeroUrls.heroRewardUrl, heroId, type)
            init(
                RequestConfig(mAdapter, mPath, mTitle, HeroItemDocEntity::class.java).apply {
                    // Pages hold 20 items, with pull-to-refresh and load-more both on, and no
                    // login needed or refresh on login.
                    isRefreshEnabled = true
                    pageSize = 20
                    initType = 1
                    isRefreshOnLogin = false
                    isLoginRequired = false
                    isLoadMoreEnabled = true
                }
            )
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Positions past the list, such as footer rows, are ignored.
        if (position < rewardList.size) {
            HeroRouter.openArticleDetailForResult(mContext,
                heroId,
                rewardList[position].newsId,
                rewardList[position].title
            )
        }
    }
}
