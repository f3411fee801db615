/*
 * Lists HeroInfoEntity experts in a load-more adapter, and each row shows an avatar, a name, a
 * new-content marker and either a rank value or a record tag. Tapping a row opens the expert
 * detail page through HeroRouter. The tap also sends a tracking event, but only when
 * sourcePageName matches the simple class name of HeroExpertListFragment.
 */
package com.sina.lottery.hero.adapter

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.utils.rank_utils.setRankText
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.hero.R
import com.sina.lottery.hero.entity.HeroInfoEntity
import com.sina.lottery.hero.navigation.HeroRouter
import com.sina.lottery.hero.ui.HeroExpertListFragment

class HeroListAdapterV2 protected constructor():
    BaseSupportLoadMoreAdapter<HeroInfoEntity, BaseViewHolder>(0) {

        /**
         * Compared with the simple class name of HeroExpertListFragment in onExpertClick; while it
         * is null, no click event is tracked.
         */
        private var sourcePageName:String? = null

    override fun convert(holder: BaseViewHolder, item: HeroInfoEntity) {
        fun onExpertClick(item: HeroInfoEntity, view: View) {
            HeroRouter.openExpertDetail(context,item.heroId,item.name)
            if (HeroExpertListFragment::class.java.simpleName == sourcePageName){
                EventTracker.onEvent(context, "xiaopao_hero_allhero_zhuanlan_click")
            }
        }
        holder.run {
            val container = this.getView<ConstraintLayout>(R.id.cl_hero_expert_container)
            val heroIcon = this.getView<SimpleDraweeView>(R.id.hero_expert_icon)
            val heroName = this.getView<TextView>(R.id.hero_expert_name)
            val zhanJiTag = this.getView<TextView>(R.id.tvRankValue)
            val rankValue = this.getView<View>(R.id.flag_expert_new_doc)
            // The listener is set on every bind and replaces the one from the row's previous item,
            // so a recycled row opens the expert it currently shows.
            container.setOnClickListener { view-> onExpertClick(item,view) }

            // An empty or null logo gives Uri.EMPTY instead of parsing a missing string.
            heroIcon.setImageURI(if (TextUtils.isEmpty(item.logo)) Uri.EMPTY else Uri.parse(item.logo))
            heroName.text = if (TextUtils.isEmpty(item.name)) "" else item.name

            //新建内容标签
            rankValue.visibility = if (item.docCountInt > 0) View.VISIBLE else View.GONE

            //如果榜单名次需要显示则显示榜单名次 没有则显示战绩标签
            item.rankValue.takeIf { !it.isNullOrEmpty() }?.let {
                // A non-empty rankValue is passed to setRankText; when rankValue is null or empty,
                // a non-empty zhanJiTag is rendered through the same setRankText call instead.
                setRankText(zhanJiTag, it)
            } ?: run {
                // When both are empty, the text view is cleared so no recycled row's text remains.
                if (item.zhanJiTag.isNullOrEmpty()) zhanJiTag.text = ""
                item.zhanJiTag.takeIf {
                    !it.isNullOrEmpty()
                }?.let {
                    setRankText(zhanJiTag, it)
                }
            }
        }
    }


}
