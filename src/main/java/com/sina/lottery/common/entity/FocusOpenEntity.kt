package com.sina.lottery.common.entity

/**
 * 首页焦点图及开奖接口实体
 */
class FocusOpenEntity : BaseOpenEntity() {
    /**
     * Nullable because the focus and draw responses may omit these fields.
     */
    var subtitle: String? = null//副标题
    var tag: String? = null //标签
    var pic: String? = null //图片
}
