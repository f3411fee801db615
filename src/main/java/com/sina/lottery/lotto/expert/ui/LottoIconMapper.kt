/*
 * Turns a lottery type code into a drawable resource ID through a fixed lookup table.
 */
package com.sina.lottery.lotto.expert.ui

import com.sina.lottery.lotto.R

/**
 * 基于彩种 ID 返回对应的彩种图标资源
 */
object LottoIconMapper {

    fun iconForLottoType(lottoType: String): Int {
        // Codes match by exact string equality, so an unlisted, padded or empty code gets the
        // default icon.
        return when (lottoType) {
            "101" -> R.drawable.icon_lottery_ssq   // 双色球
            "102" -> R.drawable.icon_lottery_fc3d  // 福彩3D
            "103" -> R.drawable.icon_lottery_7lc   // 七乐彩
            "104" -> R.drawable.icon_lottery_kl8   // 快乐8
            "201" -> R.drawable.icon_lottery_dlt   // 超级大乐透
            "202" -> R.drawable.icon_lottery_pl3   // 体彩排列三
            "203" -> R.drawable.icon_lottery_pl5   // 体彩排列五
            "204" -> R.drawable.icon_lottery_7xc   // 七星彩
            else  -> R.drawable.icon_lottery_default
        }
    }
}
