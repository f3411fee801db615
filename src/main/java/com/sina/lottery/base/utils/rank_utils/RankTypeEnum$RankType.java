/*
 * Declares an annotation type with no elements.
 */
package com.sina.lottery.base.utils.rank_utils;

public @interface RankTypeEnum$RankType {
}
