/*
 * Extends ISinaVideoView with the extra controls of one video view: URL filtering, speed change
 * without stopping, switching the render type, keyed int config, snapshots and frame recording,
 * HTTP headers and a per-stream proxy, a second view sharing loaded resources, clearing the
 * canvas, and mute. Recording uses IMediaPlayer.OnVideoRecordListener. Its onGetBitmap supplies
 * each bitmap, onFrameReach receives each grabbed frame, and onComplete signals the end.
 */
package com.sina.sinavideo.coreplayer;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Map;

public interface ISplayerVideoView extends ISinaVideoView {

    /**
     * 当播放的是在线视频,进行url过滤,过滤规则由应用层自己实现
     */
    void setUrlFilter(IVDVideoUrlFilter videofUrlFilter);

    /**
     * 让视频在播放时在不中断的情况下直接变更播放速度，1.0表示正常速度，1.5表示1.5倍快放，0.5表示原速度放置一半的慢放
     * 
     * @return true:设置成功，false:设置失败
     */
    boolean setPlaySpeed(float fSpeed);

    /**
     * 切换显示引擎
     */
    void switchRenderType(int type);

    /**
     * 配置接口，用于专用功能的接入。
     */
    void config(String key, int value);

    /**
     * 视频截图接口，将截取到输入recyclebmp中
     */
    Bitmap snapshot(int w, int h, int format, Bitmap recyclebmp);

    /**
     * 开始录制视频
     */
    void startRecord(int x, int y, int w, int h, int format,
            IMediaPlayer.OnVideoRecordListener listener);

    /**
     * 停止录制视频
     */
    void stopRecord();

    /**
     * 设置HTTP请求头
     */
    void setHttpHeaders(Map<String,String> httpHeaders);


    /**
     * 独立设置一路播放视频代理
     */
    void setProxy(String proxy);

    /**
     * 创建第二个组件，共享当前组件加载的资源
     */
    View createViceView();

    /**
     * Returns a plain View, so callers that need a more specific view type must check it and cast
     * it themselves.
     */
    View getTextureView();

    /**
     * 清除画布
     */
    void cleanCanvas();

    /**
     * 设置静音
     */
    void setMute(boolean state);
}
