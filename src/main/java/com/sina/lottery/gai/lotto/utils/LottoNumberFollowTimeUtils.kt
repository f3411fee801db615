/*
 * Tallies how often each lottery number appears across a list of draws for two games, SSQ and DLT,
 * keeping separate red and blue counters for each game in four shared maps. The init block fills
 * every map with zero-padded keys set to zero. The public count methods walk each draw and raise
 * only keys already present, so unknown or unpadded numbers are skipped. Counts accumulate across
 * calls until restore() sets them back to zero. Callers then order a map with mapSortByKey or
 * mapSortByValue and turn it into bar entries with map2List.
 */
package com.sina.lottery.gai.lotto.utils

import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.gai.lotto.entity.BarGraphBean
import com.sina.lottery.gai.lotto.entity.LottoIssueAndRedBlueListBean

object LottoNumberFollowTimeUtils {

    /**
     * Per-number hit counts for SSQ: red keys 01 to 33, blue keys 01 to 16. They are public and
     * mutable, so any reader sees the totals from every count call since the last restore().
     */
    val mapSSQRed = hashMapOf<String, Int>()
    val mapSSQBlue = hashMapOf<String, Int>()

    /**
     * Per-number hit counts for DLT: red keys 01 to 35, blue keys 01 to 12.
     */
    val mapDLTRed = hashMapOf<String, Int>()
    val mapDLTBlue = hashMapOf<String, Int>()

    /**
     * Keys are two-digit and zero-padded, and draw numbers must use the same form to be counted:
     * "07" matches a key, while "7" matches none and is ignored.
     */
    private const val KeyRed01 = "01"
    private const val KeyRed02 = "02"
    private const val KeyRed03 = "03"
    private const val KeyRed04 = "04"
    private const val KeyRed05 = "05"
    private const val KeyRed06 = "06"
    private const val KeyRed07 = "07"
    private const val KeyRed08 = "08"
    private const val KeyRed09 = "09"
    private const val KeyRed10 = "10"
    private const val KeyRed11 = "11"
    private const val KeyRed12 = "12"
    private const val KeyRed13 = "13"
    private const val KeyRed14 = "14"
    private const val KeyRed15 = "15"
    private const val KeyRed16 = "16"
    private const val KeyRed17 = "17"
    private const val KeyRed18 = "18"
    private const val KeyRed19 = "19"
    private const val KeyRed20 = "20"
    private const val KeyRed21 = "21"
    private const val KeyRed22 = "22"
    private const val KeyRed23 = "23"
    private const val KeyRed24 = "24"
    private const val KeyRed25 = "25"
    private const val KeyRed26 = "26"
    private const val KeyRed27 = "27"
    private const val KeyRed28 = "28"
    private const val KeyRed29 = "29"
    private const val KeyRed30 = "30"
    private const val KeyRed31 = "31"
    private const val KeyRed32 = "32"
    private const val KeyRed33 = "33"
    private const val KeyRed34 = "34"
    private const val KeyRed35 = "35"

    /**
     * These hold the same strings as the red keys and differ only by name. DLT uses KeyBlue01 to
     * KeyBlue12, and SSQ uses all sixteen.
     */
    private const val KeyBlue01 = "01"
    private const val KeyBlue02 = "02"
    private const val KeyBlue03 = "03"
    private const val KeyBlue04 = "04"
    private const val KeyBlue05 = "05"
    private const val KeyBlue06 = "06"
    private const val KeyBlue07 = "07"
    private const val KeyBlue08 = "08"
    private const val KeyBlue09 = "09"
    private const val KeyBlue10 = "10"
    private const val KeyBlue11 = "11"
    private const val KeyBlue12 = "12"
    private const val KeyBlue13 = "13"
    private const val KeyBlue14 = "14"
    private const val KeyBlue15 = "15"
    private const val KeyBlue16 = "16"

    /**
     * Runs once, when the object is first accessed, so the maps hold their full key sets before
     * any count call.
     */
    init {
        initSSQBlue()
        initSSQRed()

        initDLTRed()
        initDLTBlue()
    }

    private fun countNumberTimeDLTBlue(list: List<String>) {
        for (key in list) {
            // The containsKey guard keeps the key set fixed: a number outside 01 to 12 is ignored
            // rather than added as a new entry.
            if (mapDLTBlue.containsKey(key)) {
                val count = mapDLTBlue[key] ?: 0
                mapDLTBlue[key] = count + 1
            }
        }
    }

    private fun countNumberTimeDLTRed(list: List<String>) {
        for (key in list) {
            if (mapDLTRed.containsKey(key)) {
                val count = mapDLTRed[key] ?: 0
                mapDLTRed[key] = count + 1
            }
        }
    }

    /**
     * Takes a single number, not a list. A null or blank value is skipped, as is any value that is
     * not one of keys 01 to 16.
     */
    private fun countNumberTimeSSQBlue(blueNumber: String?) {
        if (!blueNumber.isNullOrBlank()) {
            if (mapSSQBlue.containsKey(blueNumber)) {
                val count = mapSSQBlue[blueNumber] ?: 0
                mapSSQBlue[blueNumber] = count + 1
            }
        }
    }

    private fun countNumberTimeSSQRed(list: List<String>) {
        for (key in list) {
            if (mapSSQRed.containsKey(key)) {
                val count = mapSSQRed[key] ?: 0
                mapSSQRed[key] = count + 1
            }
        }
    }

    /**
     * Assigning 0 to each key creates it on the first run, and when called from restore() it
     * overwrites the accumulated count.
     */
    private fun initDLTBlue() {
        mapDLTBlue[KeyBlue01] = 0
        mapDLTBlue[KeyBlue02] = 0
        mapDLTBlue[KeyBlue03] = 0
        mapDLTBlue[KeyBlue04] = 0
        mapDLTBlue[KeyBlue05] = 0
        mapDLTBlue[KeyBlue06] = 0
        mapDLTBlue[KeyBlue07] = 0
        mapDLTBlue[KeyBlue08] = 0
        mapDLTBlue[KeyBlue09] = 0
        mapDLTBlue[KeyBlue10] = 0
        mapDLTBlue[KeyBlue11] = 0
        mapDLTBlue[KeyBlue12] = 0
    }

    /**
     * 初始化红球
     */
    private fun initDLTRed() {
        mapDLTRed[KeyRed01] = 0
        mapDLTRed[KeyRed02] = 0
        mapDLTRed[KeyRed03] = 0
        mapDLTRed[KeyRed04] = 0
        mapDLTRed[KeyRed05] = 0
        mapDLTRed[KeyRed06] = 0
        mapDLTRed[KeyRed07] = 0
        mapDLTRed[KeyRed08] = 0
        mapDLTRed[KeyRed09] = 0
        mapDLTRed[KeyRed10] = 0
        mapDLTRed[KeyRed11] = 0
        mapDLTRed[KeyRed12] = 0
        mapDLTRed[KeyRed13] = 0
        mapDLTRed[KeyRed14] = 0
        mapDLTRed[KeyRed15] = 0
        mapDLTRed[KeyRed16] = 0
        mapDLTRed[KeyRed17] = 0
        mapDLTRed[KeyRed18] = 0
        mapDLTRed[KeyRed19] = 0
        mapDLTRed[KeyRed20] = 0
        mapDLTRed[KeyRed21] = 0
        mapDLTRed[KeyRed22] = 0
        mapDLTRed[KeyRed23] = 0
        mapDLTRed[KeyRed24] = 0
        mapDLTRed[KeyRed25] = 0
        mapDLTRed[KeyRed26] = 0
        mapDLTRed[KeyRed27] = 0
        mapDLTRed[KeyRed28] = 0
        mapDLTRed[KeyRed29] = 0
        mapDLTRed[KeyRed30] = 0
        mapDLTRed[KeyRed31] = 0
        mapDLTRed[KeyRed32] = 0
        mapDLTRed[KeyRed33] = 0
        mapDLTRed[KeyRed34] = 0
        mapDLTRed[KeyRed35] = 0
    }

    /**
     * 初始化蓝球
     */
    private fun initSSQBlue() {
        mapSSQBlue[KeyBlue01] = 0
        mapSSQBlue[KeyBlue02] = 0
        mapSSQBlue[KeyBlue03] = 0
        mapSSQBlue[KeyBlue04] = 0
        mapSSQBlue[KeyBlue05] = 0
        mapSSQBlue[KeyBlue06] = 0
        mapSSQBlue[KeyBlue07] = 0
        mapSSQBlue[KeyBlue08] = 0
        mapSSQBlue[KeyBlue09] = 0
        mapSSQBlue[KeyBlue10] = 0
        mapSSQBlue[KeyBlue11] = 0
        mapSSQBlue[KeyBlue12] = 0
        mapSSQBlue[KeyBlue13] = 0
        mapSSQBlue[KeyBlue14] = 0
        mapSSQBlue[KeyBlue15] = 0
        mapSSQBlue[KeyBlue16] = 0

        LogUtils2.log("dev ssqBlue", mapSSQBlue.toString())
    }

    /**
     * 初始化红球
     */
    private fun initSSQRed() {


        mapSSQRed[KeyRed01] = 0
        mapSSQRed[KeyRed02] = 0
        mapSSQRed[KeyRed03] = 0
        mapSSQRed[KeyRed04] = 0
        mapSSQRed[KeyRed05] = 0
        mapSSQRed[KeyRed06] = 0
        mapSSQRed[KeyRed07] = 0
        mapSSQRed[KeyRed08] = 0
        mapSSQRed[KeyRed09] = 0
        mapSSQRed[KeyRed10] = 0
        mapSSQRed[KeyRed11] = 0
        mapSSQRed[KeyRed12] = 0
        mapSSQRed[KeyRed13] = 0
        mapSSQRed[KeyRed14] = 0
        mapSSQRed[KeyRed15] = 0
        mapSSQRed[KeyRed16] = 0
        mapSSQRed[KeyRed17] = 0
        mapSSQRed[KeyRed18] = 0
        mapSSQRed[KeyRed19] = 0
        mapSSQRed[KeyRed20] = 0
        mapSSQRed[KeyRed21] = 0
        mapSSQRed[KeyRed22] = 0
        mapSSQRed[KeyRed23] = 0
        mapSSQRed[KeyRed24] = 0
        mapSSQRed[KeyRed25] = 0
        mapSSQRed[KeyRed26] = 0
        mapSSQRed[KeyRed27] = 0
        mapSSQRed[KeyRed28] = 0
        mapSSQRed[KeyRed29] = 0
        mapSSQRed[KeyRed30] = 0
        mapSSQRed[KeyRed31] = 0
        mapSSQRed[KeyRed32] = 0
        mapSSQRed[KeyRed33] = 0
    }

    /**
     * Red and blue lists are counted independently, so a draw with a null or empty list on one
     * side still counts the other. For example, two draws whose red lists both contain "05" raise
     * mapDLTRed["05"] by 2.
     */
    fun countNumberTimeDLT(list: List<LottoIssueAndRedBlueListBean>) {
        for (lotto in list) {
            if (!lotto.redResults.isNullOrEmpty())
                countNumberTimeDLTRed(lotto.redResults!!)
            if (!lotto.blueResults.isNullOrEmpty())
                countNumberTimeDLTBlue(lotto.blueResults!!)
        }
    }

    /**
     * Follows the same walk as countNumberTimeDLT, but only the first blue result of each draw
     * reaches the counter, and any later blue entries are ignored.
     */
    fun countNumberTimeSSQ(list: List<LottoIssueAndRedBlueListBean>) {
        for (lotto in list) {
            if (!lotto.redResults.isNullOrEmpty())
                countNumberTimeSSQRed(lotto.redResults!!)

            // SSQ draws a single blue ball
            if (!lotto.blueResults.isNullOrEmpty())
                countNumberTimeSSQBlue(lotto.blueResults!![0])

            LogUtils2.log("dev", lotto.toString())
        }
    }

    /**
     * Every bar starts unselected. Entries keep the map's iteration order, so sort the map before
     * this call if order matters.
     */
    fun map2List(map: Map<String, Int>): List<BarGraphBean> {
        val list = mutableListOf<BarGraphBean>()
        for (entry in map) {
            list.add(BarGraphBean(number = entry.key, count = entry.value, isSelected = false))
        }

        return list.toList()
    }

    /**
     * Compares keys as integers rather than strings, so "9" comes before "10". A key that is not
     * an integer compares as Int.MAX_VALUE and sorts last. The returned sorted map keeps this
     * order when passed to map2List.
     */
    fun mapSortByKey(map: Map<String, Int>): Map<String, Int> {
        return map.toSortedMap { s1, s2 ->
            (s1.toIntOrNull() ?: Int.MAX_VALUE).compareTo((s2.toIntOrNull() ?: Int.MAX_VALUE))
        }
    }

    /**
     * Puts the highest count first, and equal counts fall back to ascending numeric key. For
     * example, {"03"=2, "01"=2, "07"=5} becomes 07, 01, 03. toMap preserves this order because it
     * builds an insertion-ordered map.
     */
    fun mapSortByValue(map: Map<String, Int>): Map<String, Int> {
        val result = map
            .toList()
            .sortedWith(compareByDescending<Pair<String, Int>> { it.second }.thenBy { it.first.toIntOrNull() })
            .toMap()
        return result
    }

    /**
     * Sets all four maps back to zero by rerunning the init routines. Call it before counting a
     * new set of draws, otherwise the new counts are added to the old ones.
     */
    fun restore() {
        initSSQBlue()
        initSSQRed()

        initDLTRed()
        initDLTBlue()
    }
}
