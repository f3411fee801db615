/*
 * Renders HeroItemDocEntity records as rows of item_hero_reward_doc_list, each with a title, a
 * game type, a sale end time and an optional prize line taken from remark.
 */
package com.sina.lottery.hero.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder
import com.sina.lottery.common.entity.HeroItemDocEntity
import com.sina.lottery.hero.R

class HeroRewardListAdapter(list: List<HeroItemDocEntity>) : BaseQuickAdapter<HeroItemDocEntity, BaseViewHolder>(R.layout.item_hero_reward_doc_list, list) {
    override fun convert(helper: BaseViewHolder, entity: HeroItemDocEntity?) {

        helper!!.run {
            val tvTitle = getView<TextView>(R.id.tv_item_brief_doc_title)
            val tvType = getView<TextView>(R.id.tv_item_brief_doc_type)
            val tvSaleTime = getView<TextView>(R.id.tv_item_brief_doc_sale_time)
            val tvPrize = getView<TextView>(R.id.tv_item_brief_doc_prize)

            // A null entity leaves all four views untouched.
            entity?.let {
                tvTitle.text = if (TextUtils.isEmpty(it.title)) "" else it.title
                tvType.text = if (it.typeInfo?.gameTypeCn.isNullOrEmpty()) "" else it.typeInfo?.gameTypeCn
                // A non-empty saleTime is inserted into the hero_doc_sale_end_time format string;
                // an empty or null saleTime gives blank text.
                tvSaleTime.text = if (TextUtils.isEmpty(it.saleTime)) "" else String.format(context.getString(R.string.hero_doc_sale_end_time), it.saleTime)
                // The prize view is shown only when remark is non-empty and is hidden otherwise,
                // so its visibility is reset on every bind of a recycled row.
                if (!TextUtils.isEmpty(it.remark)) {
                    tvPrize.visibility = View.VISIBLE
                    tvPrize.text = it.remark
                } else {
                    tvPrize.visibility = View.GONE
                }
            }
        }
    }
}
