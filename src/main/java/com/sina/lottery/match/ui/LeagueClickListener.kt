/*
 * Receives league row taps with the row's section position and its league.
 */
package com.sina.lottery.match.ui

import com.sina.lottery.match.entity.League

interface LeagueClickListener {
    fun onLeagueClick(position: Int, league: League)
}
