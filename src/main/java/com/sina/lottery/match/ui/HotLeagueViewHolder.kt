/*
 * RecyclerView holder that only wraps the given item view and binds nothing.
 */
package com.sina.lottery.match.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HotLeagueViewHolder(
    private val view : View,
) : RecyclerView.ViewHolder(view){



}
