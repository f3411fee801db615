/*
 * Declares one varargs setter through which a widget takes one or more drawable resource ids.
 */
package com.sina.sinavideo.coreplayer;

/**
 * 播放器通用UI设置Drawable接口
 */
public interface ISetWidgetDrawable {
    void setDrawableResource(int... resId);

}
