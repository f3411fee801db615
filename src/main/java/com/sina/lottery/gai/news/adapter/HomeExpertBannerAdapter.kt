/*
 * Drives a banner whose pages are groups of experts. Each page inflates item_two_recycle and shows
 * its group in a three-column grid through ExpertRankingSmallAdapter. Tapping an expert opens the
 * lotto expert subject page or the expert detail page, depending on bannerType, and records a
 * homepage_expert_click event.
 */
package com.sina.lottery.gai.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.common.adapter.ExpertRankingSmallAdapter
import com.sina.lottery.common.entity.ItemExpertBean
import com.sina.lottery.gai.R
import com.sina.lottery.gai.utils.frame.IntentUtil
import com.youth.banner.adapter.BannerAdapter

/**
 * 彩票首页大神推荐滚动展示
 * @param context 上下文
 * @param bannerType 滚动的类型 football basketball number
 */
class HomeExpertBannerAdapter(private val context: Context, private val bannerType: String, private val groups: List<List<ItemExpertBean>>) : BannerAdapter<List<ItemExpertBean>, HomeExpertBannerAdapter.BannerViewHolder>(groups) {

    override fun onBindView(
        holder: BannerViewHolder?,
        data: List<ItemExpertBean>?,
        position: Int,
        size: Int
    ) {
        if (data == null || holder == null) {
            return
        }
        // The layout manager and adapter are rebuilt on each bind so the grid always shows this
        // page's group; for example, a group of seven experts fills three rows of three columns.
        val manager = GridLayoutManager(context, 3)
        holder.recyclerView.layoutManager = manager
        val adapter = ExpertRankingSmallAdapter(data.toMutableList())
        holder.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val currentEntity = data[position]
            // Only "number", "football" and "basketball" react; with any other bannerType a tap
            // does nothing and logs no event.
            when (bannerType) {
                "number" -> {
                    IntentUtil.toLottoExpertSubject(currentEntity.expertId, currentEntity.name)
                    // Number experts are reported with the type value "lottery" rather than the
                    // banner type itself.
                    trackClick("lottery")
                }
                "football", "basketball" -> {
                    IntentUtil.toExpertDetail(context, currentEntity.expertId, currentEntity.name)
                    trackClick(bannerType)
                }
            }
        }
    }

    private fun trackClick(type: String) {
        EventTracker.onEventWithParam(context, "homepage_expert_click", "expert_type", type)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_two_recycle, parent, false)
        return BannerViewHolder(view)
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inner list is looked up once per holder and reused on every bind.
         */
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycle_two)
    }

}
