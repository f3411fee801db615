/*
 * A tab entry whose isChecked is a var, so its selection can be toggled in place.
 */
package com.sina.lottery.gai.expert.entity

data class SubTab(
    val title: String,
    val type: String,
    var isChecked: Boolean
)
