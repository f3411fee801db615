/*
 * Drives a banner whose pages are groups of recommended articles. Each page inflates
 * item_two_recycle and fills its inner vertical list with a HomeShortRecommendDocAdapter over that
 * page's group. Tapping a row opens the article when it has a newsId, and the expert otherwise.
 * bannerType chooses between the lottery-number routes and the general detail routes.
 */
package com.sina.lottery.gai.news.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.gai.R
import com.sina.lottery.gai.news.entity.HomeExpertAndDocEntity
import com.sina.lottery.gai.utils.frame.IntentUtil
import com.youth.banner.adapter.BannerAdapter

/**
 * 彩票首页推荐文章列表滚动展示
 * @param context 上下文
 * @param bannerType 滚动的类型，如 number
 */
class HomeDocBannerAdapter(private val context: Context, private val bannerType: String, private val groups: List<List<HomeExpertAndDocEntity>>) : BannerAdapter<List<HomeExpertAndDocEntity>, HomeDocBannerAdapter.BannerViewHolder>(groups) {

    override fun onBindView(
        holder: BannerViewHolder?,
        data: List<HomeExpertAndDocEntity>?,
        position: Int,
        size: Int
    ) {
        // Both parameters are nullable; a null group or holder leaves the page unbound.
        if (data == null || holder == null) {
            return
        }
        // A new layout manager and adapter are created on every bind, so a recycled holder never
        // shows another page's group.
        val manager = LinearLayoutManager(context)
        holder.recyclerView.layoutManager = manager
        val adapter = HomeShortRecommendDocAdapter(position, data.toMutableList())
        holder.recyclerView.adapter = adapter
        // The lambda's position shadows the page position and is the row index inside this group,
        // so data[position] is the tapped entity.
        adapter.setOnItemClickListener { _, _, position ->
            val currentEntity = data[position]
            // Only the exact string "number" takes the lottery routes; any other bannerType uses
            // the general routes.
            if (bannerType == "number") {
                if (!TextUtils.isEmpty(currentEntity.newsId)) {
                    IntentUtil.toLottoExpertDocDetail(currentEntity.newsId, currentEntity.title)
                } else {
                    IntentUtil.toLottoExpertSubject(currentEntity.expertId, currentEntity.name)
                }
            } else {
                if (!TextUtils.isEmpty(currentEntity.newsId)) {
                    IntentUtil.toDocDetail(context, currentEntity.expertId, currentEntity.newsId, currentEntity.title)
                } else {
                    // Without a newsId, the expert page is opened by route path, with expertId and
                    // name passed as string extras.
                    RouterUtils.getPostcard("/qt/expertDetail")
                        .withString("expertId", currentEntity.expertId)
                        .withString("name", currentEntity.name).navigation()
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_two_recycle, parent, false)
        return BannerViewHolder(view)
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycle_two)
    }

}
