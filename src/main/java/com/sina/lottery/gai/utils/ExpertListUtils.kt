/*
 * Joins the expertId values in list order with commas, so ids 3 and 7 give "3,7".
 */
package com.sina.lottery.gai.utils

import com.sina.lottery.common.entity.ItemExpertEntity

fun List<ItemExpertEntity>.getExpertIdsFromList(): String {
    return joinToString(",") { it.expertId }
}
