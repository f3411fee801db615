package com.sina.sinavideo.sdk.data;

/**
 * 
 * @说明 滑动手势事件
 */
public enum VDPanelGestureEvent {
    /** 事件：垂直滑动调节亮度事件 */
    VERTICAL_SCROLL_LIGHT,
    /** 事件：垂直滑动调节声音事件 */
    VERTICAL_SCROLL_VOLUME,
    /** 事件：水平滑动调节快进\快退事件 */
    HERIZON_SCROLL;
}
