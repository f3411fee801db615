package com.sina.lottery.user.login.onekeylogin;

/**
 * Auth page layouts; create only builds CUSTOM_PIC, so picking another style yields no page.
 */
public enum AuthPageStyle {
    /**
     * 竖屏全屏样式
     */
    FULL_PORT,
    /**
     * 横屏全屏样式
     */
    FULL_LAND,
    /**
     * 竖屏弹窗样式
     */
    DIALOG_PORT,
    /**
     * 横屏弹窗样式
     */
    DIALOG_LAND,
    /**
     * 底部弹出样式
     */
    DIALOG_BOTTOM,
    /**
     * 自定义view添加样式
     */
    CUSTOM_VIEW,
    /**
     * 自定义xml布局加载样式
     */
    CUSTOM_XML,
    /**
     * 自定义gif布局样式
     */
    CUSTOM_GIF,
    /**
     * 自定义mov布局样式
     */
    CUSTOM_MOV,
    /**
     * 自定义pic布局样式
     */
    CUSTOM_PIC,

    /**
     * 协议栏内容在底部的全屏
     */
    FULL_PORT_PRIVACY,
    /**
     * 协议栏内容在底部的全屏横屏
     */
    FULL_LAND_PRIVACY,

    /**
     * 外部自定义层加载xml
     */
    FULL_PORT_PRIVACY_XML,

    /**
     * 外部自定义层加载view
     */
    FULL_PORT_PRIVACY_VIEW,
}
