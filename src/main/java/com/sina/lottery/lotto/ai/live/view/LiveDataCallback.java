/*
 * Receives the outcome of the three page requests, the list, live info and recorded-video info,
 * each with a loaded and an error method.
 */
package com.sina.lottery.lotto.ai.live.view;

import com.sina.lottery.lotto.ai.entity.LotteryVideoListEntity;
import com.sina.lottery.lotto.ai.entity.VideoInfoEntity;

public interface LiveDataCallback {
    void onVideoListLoaded(LotteryVideoListEntity entity);

    void onVideoListError();

    void onLiveInfoLoaded(VideoInfoEntity info);

    void onLiveInfoError();

    void onVideoInfoLoaded(VideoInfoEntity info);

    void onVideoInfoError();
}
