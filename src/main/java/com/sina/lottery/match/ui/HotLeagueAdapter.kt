/*
 * Supplies one section of a sectioned RecyclerView that lists leagues under a fixed header layout.
 * Each row shows a league name and a selected marker, and a tap passes the row's position and
 * league to the LeagueClickListener. Positions count from the start of this section. The list is
 * read on every bind, so any change to it appears on the next rebind.
 */
package com.sina.lottery.match.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.match.R
import com.sina.lottery.match.entity.League
import com.sina.lottery.match.util.TextFormatUtils
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HotLeagueAdapter(
    private val leagues: List<League>,
    private val clickListener: LeagueClickListener
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.item_select_league_list)
        .headerResourceId(R.layout.header_league_hot)
        .build()
) {
    /**
     * Leaves header binding to the base class, so the header layout shows as inflated with no data
     * set on it.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        super.onBindHeaderViewHolder(holder)
    }

    override fun getContentItemsTotal(): Int = leagues.size

    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as LeagueItemViewHolder
        val league = leagues[position]
        holder.leagueName.text = TextFormatUtils.takeFirst(league.league, 4)
        holder.leagueName.isSelected = league.isSelected
        if (league.isSelected) {
            holder.selectedIcon.visibility = View.VISIBLE
        } else {
            holder.selectedIcon.visibility = View.GONE
        }
        // The click handler captures the position at bind time, and handleItemClick checks it
        // against the list size before indexing.
        holder.rootView.setOnClickListener {
            handleItemClick(position, this, it)
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HotLeagueViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return LeagueItemViewHolder(view)
    }

    companion object {
        private fun handleItemClick(
            position: Int, adapter: HotLeagueAdapter, view: View
        ) {
            if (position < adapter.leagues.size) {
                adapter.clickListener.onLeagueClick(position, adapter.leagues[position])
            }
        }
    }
}
