/*
 * Holds a league's name and id as strings, compared by value.
 */
package com.sina.lottery.base.json

data class LeagueType(
    val league: String,
    val leagueId: String
)
