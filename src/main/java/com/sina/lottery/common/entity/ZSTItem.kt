/*
 * Groups a nullable list of OpenRouteInfoBean entries under one lottery type.
 */
package com.sina.lottery.common.entity

data class ZSTItem(val lottoType: String, // 彩种类型
                   val lottoTypeCn: String, // 彩种中文名
                   val items: List<OpenRouteInfoBean>?
                   )
