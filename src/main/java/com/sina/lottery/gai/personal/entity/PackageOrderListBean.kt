/*
 * Data holder for a package order list: price, payment-status and expiry fields, optional product
 * info and a nullable list of order entries.
 */
package com.sina.lottery.gai.personal.entity

import com.sina.lottery.common.entity.PdtInfo

data class PackageOrderListBean(
    val balanceType: Int,
    val detail: String,
    val expireTime: String,
    val hdCode: Int,
    val items: MutableList<PackageOrderBean>?,
    val name: String,
    val payStatus: Int,
    val pdtInfo: PdtInfo?,
    val salePrice: String,
    val sourcePrice: String,
    val walletEnabled: Int
)
