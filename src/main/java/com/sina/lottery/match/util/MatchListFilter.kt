/*
 * Merges two match lists into one list ordered by numeric match number, and keeps the first list's
 * entry wherever a number appears in both lists.
 */
package com.sina.lottery.match.util

import com.sina.lottery.match.entity.MatchDetailBean

object MatchListFilter {
    fun mergeMatchLists(
        firstList: List<MatchDetailBean>,
        secondList: List<MatchDetailBean>
    ): List<MatchDetailBean> {
        // A first list of exactly 14 entries is returned as it is, without merging.
        if (firstList.size == 14) return firstList
        val firstNos = firstList.mapNotNull { it.matchNo }.toSet()
        val uniqueSecond = secondList.filter { it.matchNo != null && it.matchNo !in firstNos }
        val secondByNo = uniqueSecond.associateBy { it.matchNo }
        val matchNos =
            (firstList.mapNotNull { it.matchNo } + secondByNo.keys).sortedWith(MatchNoComparator)
        return matchNos.mapNotNull { no -> firstList.firstOrNull { it.matchNo == no } ?: secondByNo[no] }
            .ifEmpty { firstList }
    }

    private object MatchNoComparator : Comparator<String?> {
        override fun compare(o1: String?, o2: String?): Int {
            // A null or non-numeric number maps to Int.MAX_VALUE and sorts last, so "10", "x", "2"
            // end up ordered as 2, 10, x.
            val a = o1?.toIntOrNull() ?: Int.MAX_VALUE
            val b = o2?.toIntOrNull() ?: Int.MAX_VALUE
            return compareValues(a, b)
        }
    }
}
