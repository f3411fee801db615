/*
 * Holds the image and title views of an item_news_focus page, looked up once by id when the holder
 * is created.
 */
package com.sina.lottery.common.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.sina.lottery.common.R

/**
 * description: 焦点图控制器
 **/
class FocusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var imageView: SimpleDraweeView = itemView.findViewById(R.id.slider_image)
    var titleView: TextView = itemView.findViewById(R.id.slider_title)
}
