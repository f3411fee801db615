/*
 * Immutable paging numbers: current page, page size, item and page totals, and type.
 */
package com.sina.lottery.base.json

data class Pagination(
    val page: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int,
    val type: Int
)
