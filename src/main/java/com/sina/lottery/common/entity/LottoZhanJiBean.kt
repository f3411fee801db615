/*
 * Holds one record of prize figures as immutable strings; being a data class, its equals,
 * hashCode, copy and toString are generated from all twenty-one constructor properties.
 */
package com.sina.lottery.common.entity

/**
 * Every property is a non-null String with no default, so each must be supplied when constructing;
 * amounts and counts stay text, with the Cn forms as separate parallel fields.
 */
data class LottoZhanJiBean(
        val dltPrizeAmount:          String,
        val dltPrizeAmount1:         String,
        val dltPrizeAmount1Cn:       String,
        val dltPrizeAmount2:         String,
        val dltPrizeAmount2Cn:       String,
        val dltPrizeAmountCn:        String,
        val dltPrizeCount:           String,
        val dltPrizeCount1:          String,
        val dltPrizeCount2:          String,
        val numberPrizeAmount:       String,
        val numberPrizeAmountCn:     String,
        val prizeCount:              String,
        val ssqPrizeAmount:          String,
        val ssqPrizeAmount1:         String,
        val ssqPrizeAmount1Cn:       String,
        val ssqPrizeAmount2:         String,
        val ssqPrizeAmount2Cn:       String,
        val ssqPrizeAmountCn:        String,
        val ssqPrizeCount:           String,
        val ssqPrizeCount1:          String,
        val ssqPrizeCount2:          String
)
