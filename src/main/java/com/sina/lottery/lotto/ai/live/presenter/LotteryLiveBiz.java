/*
 * Fetches the live page's data over HTTP and forwards each parsed result to a LiveDataCallback.
 * Each of the three GET requests is tagged with a request id: 0 for the video list, 1 for live
 * info and 2 for recorded-video info. The requestSuccess and requestFailed overrides switch on
 * that same id to pick the callback method. cancelTask stops the base class work and any requests
 * pending in the helper.
 */
package com.sina.lottery.lotto.ai.live.presenter;

import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.info.DeviceInfo;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.lotto.ai.entity.LotteryVideoListEntity;
import com.sina.lottery.lotto.ai.entity.VideoInfoEntity;
import com.sina.lottery.lotto.ai.live.view.LiveDataCallback;
import com.sina.lottery.lotto.config.LottoUrls;
import com.sina.lottery.lotto.dao.VideoInfoDao;

public class LotteryLiveBiz extends CommonBiz {
    private RequestHelper requestHelper;
    private LiveDataCallback liveDataCallback;

    /**
     * The callback may be null; every dispatch below checks it before calling.
     */
    public LotteryLiveBiz(Context context, LiveDataCallback callback) {
        super(context);
        requestHelper = new RequestHelper(this);
        liveDataCallback = callback;
    }

    public void requestLiveInfo(String vid) {
        // Request id 1 fetches status and stream info for one live id; the same id selects the
        // live branches in requestSuccess and requestFailed.
        requestHelper.newRequest().setUrl(String.format(LottoUrls.livePlayInfoUrl, vid)).setMethod(HttpMethod.GET)
                .setRequestId(1).build().execute();
    }

    public void requestVideoInfo(String vid) {
        // Request id 2 fetches playback info for a recorded video, with the device id as the
        // second format argument.
        requestHelper.newRequest().setUrl(String.format(LottoUrls.playInfoUrl,vid, DeviceInfo.getDeviceId2())).setMethod(HttpMethod.GET)
                .setRequestId(2).build().execute();
    }

    public void requestVideoList(String id) {
        // Request id 0 fetches the whole video list for the page id.
        requestHelper.newRequest().setUrl(String.format(LottoUrls.liveAppListUrl,id)).setMethod(HttpMethod.GET)
                .setRequestId(0).build().execute();
    }

    @Override
    public void cancelTask() {
        super.cancelTask();
        if (requestHelper != null) {
            requestHelper.cancel();
        }
    }

    @Override
    public void requestFailed(int task, LoadResult data, String url) {
        super.requestFailed(task, data, url);
        switch (task) {
            case 2:
                if (liveDataCallback != null) {
                    liveDataCallback.onVideoInfoError();
                }
                break;
            case 1:
                if (liveDataCallback != null) {
                    liveDataCallback.onLiveInfoError();
                }
                break;
            case 0:
                if (liveDataCallback != null) {
                    liveDataCallback.onVideoListError();
                }
                break;
        }
    }

    @Override
    public void requestSuccess(int task, String string) {
        super.requestSuccess(task, string);
        switch (task) {
            case 0:
                ResultEntity<LotteryVideoListEntity> resultObj = ParseObj.getResultObj(string, LotteryVideoListEntity
                        .class);
                // An unparseable list body produces no callback at all, neither loaded nor error.
                if (resultObj == null) {
                    return;
                }
                LotteryVideoListEntity info = resultObj.getData();
                if (liveDataCallback != null) {
                    liveDataCallback.onVideoListLoaded(info);
                }
                break;
            case 1:
                // A null parse result is still forwarded as loaded; the presenter handles null
                // live info like a failed live.
                VideoInfoEntity liveInfo = VideoInfoDao.getVideoInfo(string);
                if (liveDataCallback != null) {
                    liveDataCallback.onLiveInfoLoaded(liveInfo);
                }
                break;
            case 2:
                VideoInfoEntity videoInfo = VideoInfoDao.getVideoInfo(string);
                // Unlike live info, a null recorded-video result is turned into the error
                // callback, so onVideoInfoLoaded only ever receives non-null info.
                if (videoInfo != null) {
                    if (liveDataCallback != null) {
                        liveDataCallback.onVideoInfoLoaded(videoInfo);
                    }
                } else {
                    if (liveDataCallback != null) {
                        liveDataCallback.onVideoInfoError();
                    }
                }
                break;
        }
    }
}
