/*
 * Holder that resolves the selection icon and the league name TextView once at construction, and
 * exposes them with the root view for the adapter to bind.
 */
package com.sina.lottery.match.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.match.R

class LeagueItemViewHolder(view : View) : RecyclerView.ViewHolder(view){

    val selectedIcon = view.findViewById<ImageView>(R.id.ivSelected)
    val leagueName = view.findViewById<TextView>(R.id.tvLeagueName)
    val rootView : View = view

}
