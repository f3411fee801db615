/*
 * A ViewModel holding two private MutableLiveData fields, one for League lists and one for name
 * lists, both starting with no value.
 */
package com.sina.lottery.match.util

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sina.lottery.match.entity.League

class LeagueViewModel : ViewModel() {
    private val leagues = MutableLiveData<MutableList<League>>()
    private val leagueNames = MutableLiveData<MutableList<String>>()

}
