/*
 * Banner adapter that inflates item_news_focus into a FocusViewHolder for each page, loads the
 * entity's pic into its image with FrescoHelper, and shows the title only when it has non-blank
 * text.
 */
package com.sina.lottery.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.common.R
import com.sina.lottery.common.entity.FocusOpenEntity
import com.youth.banner.adapter.BannerAdapter

/**
 * description: 焦点图适配器
 **/
class FocusImageAdapter(list: List<FocusOpenEntity>) : BannerAdapter<FocusOpenEntity, FocusViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): FocusViewHolder {
        // parent is asserted non-null, so a null parent throws here.
        val layoutInflater = LayoutInflater.from(parent!!.context)
        val view = layoutInflater.inflate(R.layout.item_news_focus, parent, false)
        return FocusViewHolder(view)
    }

    override fun onBindView(holder: FocusViewHolder?, entity: FocusOpenEntity?, position: Int, size: Int) {
        if (null != entity) {
            FrescoHelper.setImageUriString(holder!!.imageView, entity.pic)

            // A null or blank title hides the view with GONE; the else branch makes it visible
            // again for a recycled holder.
            if (entity.title.isNullOrBlank()) {
                holder.titleView.visibility = View.GONE
            } else {
                holder.titleView.text = entity.title
                holder.titleView.visibility = View.VISIBLE
            }
        }
    }
}
