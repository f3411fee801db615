package com.sina.lottery.common.entity

/**
 * 商品id 商品价格
 */
data class PdtAndPriceBean(val pdtId:String,val pdtType:String,val salePrice:String)
