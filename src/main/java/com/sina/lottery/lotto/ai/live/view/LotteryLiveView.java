/*
 * Page-level UI the presenter drives: loading, content and error states, the start and end
 * countdowns, the previous-video list, and refetching a live by id.
 */
package com.sina.lottery.lotto.ai.live.view;

import com.sina.lottery.lotto.ai.entity.LotteryVideoListEntity;

import java.util.List;

public interface LotteryLiveView {
    /**
     * Called when a countdown cannot run because its target time has already passed, so that
     * live's info is fetched again.
     */
    void refreshLiveInfo(String vid);

    /**
     * 开始直播的倒计时
     *
     * @param remainTime
     */
    void startCountDown(long remainTime);

    /**
     * 直播结束的倒计时
     *
     * @param remainTime
     */
    void startEndCountDown(long remainTime);

    /**
     * 展示历史视频列表
     *
     * @param list
     */
    void showPreviousVideoList(List<LotteryVideoListEntity.VideoListEntity> list);

    /**
     * 展示当前直播结束，历史录播结束的提示
     */
    void showVideoComplete();

    void showVideoLoading();

    void hideVideoLoading();

    void showErrorView();

    void showContent();

    void showLoading();
}
