package com.sina.lottery.gai.launcher.entity

/**
 * @描述 启动页广告实体类
 */
data class LauncherAdBean(
    val pic: String?,//链接
    val openRoute: String?
)
