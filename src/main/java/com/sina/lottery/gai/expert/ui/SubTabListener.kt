/*
 * Callback that receives the position and the SubTab when a sub tab is selected.
 */
package com.sina.lottery.gai.expert.ui

import com.sina.lottery.gai.expert.entity.SubTab

interface SubTabListener {
    fun onSubTabSelected(position: Int, subTab: SubTab)
}
