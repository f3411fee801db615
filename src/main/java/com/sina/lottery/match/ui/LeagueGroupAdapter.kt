/*
 * Supplies one titled section of a sectioned RecyclerView that lists leagues. The header shows the
 * title passed in, and each row shows a league name with a selected marker. Taps go to the
 * LeagueClickListener with the position within this section and the league at that position.
 */
package com.sina.lottery.match.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.match.R
import com.sina.lottery.match.entity.League
import com.sina.lottery.match.util.TextFormatUtils
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class LeagueGroupAdapter(
    private val title: String,
    private val leagues: List<League>,
    private val clickListener: LeagueClickListener
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.item_select_league_list)
        .headerResourceId(R.layout.header_league_group)
        .build()
) {
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        // The cast holds because getHeaderViewHolder always creates a LeagueHeaderViewHolder for
        // this section.
        val viewHolder = holder as LeagueHeaderViewHolder
        viewHolder.indexView.text = this.title
    }

    override fun getContentItemsTotal(): Int = leagues.size

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LeagueItemViewHolder
        val league = leagues[position]
        viewHolder.leagueName.text = TextFormatUtils.takeFirst(league.league, 4)
        viewHolder.leagueName.isSelected = league.isSelected
        // The marker is GONE rather than hidden when the league is unselected, so it takes no
        // space in the row.
        if (league.isSelected) {
            viewHolder.selectedIcon.visibility = View.VISIBLE
        } else {
            viewHolder.selectedIcon.visibility = View.GONE
        }
        viewHolder.rootView.setOnClickListener {
            handleItemClick(position, this, it)
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return LeagueHeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return LeagueItemViewHolder(view)
    }

    companion object {
        private fun handleItemClick(
            position: Int, adapter: LeagueGroupAdapter, view: View
        ) {
            // Drops a tap whose position, captured at bind time, no longer fits the list.
            if (position < adapter.leagues.size) {
                adapter.clickListener.onLeagueClick(position, adapter.leagues[position])
            }
        }
    }
}
