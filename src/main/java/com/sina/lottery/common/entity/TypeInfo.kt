/*
 * Immutable holder of four required, non-null string type fields.
 */
package com.sina.lottery.common.entity

data class TypeInfo(val gameTypeCn: String,
                    val type: String,
                    val type2: String,
                    val sportsType: String)
