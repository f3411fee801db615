/*
 * Holder that looks up the tvIndex TextView once when created and exposes it for binding, keeping
 * the root view private.
 */
package com.sina.lottery.match.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.match.R

class LeagueHeaderViewHolder(view : View) : RecyclerView.ViewHolder(view) {
    private val rootView : View = view
    val indexView = view.findViewById<TextView>(R.id.tvIndex)
}
