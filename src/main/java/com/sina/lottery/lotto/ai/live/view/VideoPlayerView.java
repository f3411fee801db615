package com.sina.lottery.lotto.ai.live.view;

import com.sina.sinavideo.sdk.data.VDVideoListInfo;

/**
 * Player side of the same screen; indexes refer to the list passed to installVideo.
 */
public interface VideoPlayerView {
    /**
     * 播放指定index的视频
     *
     * @param index
     */
    void playVideo(int index);

    /**
     * 播放直播视频
     *
     * @param vid
     */
    void playLiveVideo(String vid);

    /**
     * 显示倒计时
     */
    void showCountDown();

    /**
     * 显示视频信息
     */
    void showVideo();

    /**
     * 加载视频错误
     */
    void showVideoErro();

    /**
     * 初始化视频列表
     *
     * @param info
     */
    void installVideo(VDVideoListInfo info);
}
