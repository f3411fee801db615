/*
 * Callback for picking the "more" entry or a single information entry.
 */
package com.sina.lottery.match.adapter

interface TeamInformationListener {

    fun onMoreSelected(type: String?)

    fun onInformationSelected(type: String?, matchId: String?, leagueName: String?)
}
