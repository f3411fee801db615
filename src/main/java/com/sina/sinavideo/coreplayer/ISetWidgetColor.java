/*
 * Declares one varargs setter through which a widget takes one or more color values.
 */
package com.sina.sinavideo.coreplayer;

/**
 * 播放器通用UI设置颜色接口
 */
public interface ISetWidgetColor {
    void setColor(int... color);

}
