/*
 * Holds a link, a title and an optional description; every field is mutable.
 */
package com.sina.lottery.match.entity

data class ShareInfoBean(
    var url: String,
    var title: String, // 标题
    var desc: String? // 内容
)
