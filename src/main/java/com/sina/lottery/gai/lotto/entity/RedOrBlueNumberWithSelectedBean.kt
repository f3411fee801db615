/*
 * Pairs one number string with its red-or-blue flag and selection state.
 */
package com.sina.lottery.gai.lotto.entity

data class RedOrBlueNumberWithSelectedBean(
    val number: String,
    val isRedNumber: Boolean,    /*用作该号码是红色双色球的号码还是蓝色的*/
    val isSelected: Boolean
)
