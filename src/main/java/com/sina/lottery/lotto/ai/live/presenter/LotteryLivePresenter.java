/*
 * Drives the live video page: it asks LotteryLiveBiz for data, receives the replies as a
 * LiveDataCallback, and tells the two views implemented by the context what to show. loadVideoList
 * starts the flow; the list reply is split into live and previous entries, built into one
 * VDVideoListInfo for the player, and the first live's info is requested. Each live info reply
 * removes that live from liveVideos and acts on its status, so failed or finished lives lead on to
 * the next one until none remain. Choosing a recorded video requests its info, which fills the
 * play URL at that video's index.
 */
package com.sina.lottery.lotto.ai.live.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.lotto.ai.entity.LotteryVideoListEntity;
import com.sina.lottery.lotto.ai.entity.VideoInfoEntity;
import com.sina.lottery.lotto.ai.live.view.LiveDataCallback;
import com.sina.lottery.lotto.ai.live.view.LotteryLiveView;
import com.sina.lottery.lotto.ai.live.view.VideoPlayerView;
import com.sina.sinavideo.sdk.data.VDVideoInfo;
import com.sina.sinavideo.sdk.data.VDVideoListInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LotteryLivePresenter implements LiveDataCallback {
    private LotteryLiveBiz liveBiz;
    public String shareUrl;
    /**
     * Live entries still to be tried, in list order; the head is what requestFirstLive asks for,
     * and each is removed once its info arrives or fails.
     */
    private List<LotteryVideoListEntity.VideoListEntity> previousVideos = new ArrayList<>();
    private List<LotteryVideoListEntity.VideoListEntity> liveVideos = new ArrayList<>();
    private VDVideoListInfo videoListInfo;
    /**
     * Maps a live id or recorded video id to its position in videoListInfo; entries are never
     * removed, so a live already dropped from liveVideos still resolves to its index.
     */
    private HashMap<String, Integer> videoIndexMap = new HashMap<>();
    /**
     * Id whose info was last requested; every reply is matched back to this id, not to an id
     * inside the response.
     */
    private String currentVideoId = "";
    /**
     * Set on the first ONAIR status only and kept afterwards.
     */
    public long liveStartTime = 0;
    private String status;
    private VideoPlayerView videoView;
    private LotteryLiveView liveView;

    public LotteryLivePresenter(Context context) {
        this.liveBiz = new LotteryLiveBiz(context, this);
        // The context must implement both view interfaces, or these casts throw
        // ClassCastException.
        videoView = (VideoPlayerView) context;
        liveView = (LotteryLiveView) context;
    }

    private void handleVideoList(LotteryVideoListEntity info) {
        if (info == null) {
            return;
        }
        shareUrl = info.getShareUrl();
        List<LotteryVideoListEntity.VideoListEntity> list = info.getItems();
        if (list != null && list.size() != 0) {
            for (LotteryVideoListEntity.VideoListEntity video : list) {
                // Items whose live flag is null go into neither list, so they get no index and no
                // player entry.
                if (video.isLive() != null) {
                    if (video.isLive()) {
                        liveVideos.add(video);
                    } else {
                        previousVideos.add(video);
                    }
                }
            }
            if (previousVideos != null && previousVideos.size() > 0 && liveView != null) {
                liveView.showPreviousVideoList(previousVideos);
            }
            installVideoList();
            requestFirstLive();
        } else {
            if (liveView != null) {
                liveView.showErrorView();
            }
        }
    }

    /**
     * 初始化videoinfo，缓存每个video的index
     */
    private void installVideoList() {
        videoListInfo = new VDVideoListInfo();
        // Live entries take the first positions, then previous videos, in the same order they are
        // added to the player list: with 2 lives and 3 previous videos the lives get 0 and 1, the
        // previous videos 2, 3 and 4. A repeated id overwrites its earlier index.
        int index = -1;
        for (LotteryVideoListEntity.VideoListEntity live : liveVideos) {
            VDVideoInfo vdVideoInfo = new VDVideoInfo();
            vdVideoInfo.mTitle = live.getTitle();
            vdVideoInfo.mIsLive = true;
            // The play URL is left unset here; it is filled in when live or video info arrives.
            vdVideoInfo.mIsM3u8 = false;
            index++;
            videoListInfo.addVideoInfo(vdVideoInfo);
            videoIndexMap.put(live.getLiveid(), index);
        }
        for (LotteryVideoListEntity.VideoListEntity video : previousVideos) {
            VDVideoInfo vdVideoInfo = new VDVideoInfo();
            vdVideoInfo.mTitle = video.getTitle();
            vdVideoInfo.mIsLive = false;
            vdVideoInfo.mIsM3u8 = false;
            index++;
            videoListInfo.addVideoInfo(vdVideoInfo);
            videoIndexMap.put(video.getVideoid(), index);
        }
        if (videoView != null) {
            videoView.installVideo(videoListInfo);
        }
    }

    /**
     * 从直播列表里删除指定id的直播
     *
     * @param vid
     * @return
     */
    private boolean removeLiveVideo(String vid) {
        if (liveVideos.size() > 0) {
            for (LotteryVideoListEntity.VideoListEntity video : liveVideos) {
                // Removes only the first match and returns at once, so the loop never continues
                // after the list changes.
                if (vid.equals(video.getLiveid())) {
                    liveVideos.remove(video);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onVideoInfoError() {
        if (videoView != null) {
            videoView.showVideoErro();
            liveView.hideVideoLoading();
        }
    }

    @Override
    public void onVideoListError() {
        if (liveView != null) {
            liveView.showErrorView();
        }
    }

    @Override
    public void onLiveInfoLoaded(VideoInfoEntity info) {
        liveView.showContent();
        // Dropping the current live first makes any requestFirstLive below move on to the next
        // live; an id already removed is simply not found.
        removeLiveVideo(currentVideoId);
        if (info == null) {
            if (!requestFirstLive()) {
                if (videoView != null) {
                    videoView.showVideoErro();
                }
            }
        } else {
            // Time left until the start; for a start time of 1000 and server time of 400 it is
            // 600.
            long startDelta = info.getStart_time() - info.getServer_time();
            // An empty status leaves only the content shown, with nothing further requested.
            if (!TextUtils.isEmpty(info.getStatus())) {
                status = info.getStatus();
                switch (info.getStatus()) {
                    case "CREATED":
                        if (videoView != null) {
                            videoView.showCountDown();
                        }
                        // A negative gap means the start time has passed while the live is still
                        // CREATED, so the view is asked to refetch this live instead of counting
                        // down.
                        if (startDelta >= 0) {
                            if (liveView != null) {
                                liveView.startCountDown(startDelta);
                            }
                        } else {
                            if (liveView != null) {
                                liveView.refreshLiveInfo(currentVideoId);
                            }
                        }
                        break;
                    case "ONAIR":
                        if (liveStartTime == 0) {
                            LogUtils2.debug("xyz", "startSeeLiveTime:" + liveStartTime);
                            liveStartTime = System.currentTimeMillis();
                        }
                        // Same rule for the end: count down to end_time, or refetch when it has
                        // already passed.
                        long endDetal = info.getEnd_time() - info.getServer_time();
                        if (endDetal > 0) {
                            if (liveView != null) {
                                liveView.startEndCountDown(endDetal);
                            }
                        } else {
                            if (liveView != null) {
                                liveView.refreshLiveInfo(currentVideoId);
                            }
                        }
                        if (videoView != null) {
                            videoView.showVideo();
                        }
                        // The first stream's address becomes the play URL, and only an entry still
                        // flagged live in the player list is updated; an ONAIR live with no
                        // streams moves on to the next live.
                        if (info.getStreams() != null && info.getStreams().size() > 0) {
                            int liveIndex = getVideoIndex(currentVideoId);
                            VDVideoInfo vdInfo = liveIndex < 0 ? null : getVideoInfo(liveIndex);
                            if (vdInfo != null && vdInfo.mIsLive) {
                                vdInfo.mPlayUrl = info.getStreams().get(0).getAddress();
                                vdInfo.mIsM3u8 = true;
                                vdInfo.mIsLive = true;
                                if (videoView != null) {
                                    videoView.playLiveVideo(currentVideoId);
                                }
                            }
                        } else {
                            if (!requestFirstLive()) {
                                if (videoView != null) {
                                    videoView.showVideoErro();
                                }
                            }
                        }
                        break;
                    case "COMPLETED":
                        // The completion notice appears only when no live is left to try.
                        if (!requestFirstLive()) {
                            if (liveView != null) {
                                liveView.showVideoComplete();
                            }
                        }
                        break;
                    default:
                        if (!requestFirstLive()) {
                            if (videoView != null) {
                                videoView.showVideoErro();
                            }
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onLiveInfoError() {
        removeLiveVideo(currentVideoId);
        if (!requestFirstLive()) {
            liveView.showContent();
            if (videoView != null) {
                videoView.showVideoErro();
            }
        }
    }

    @Override
    public void onVideoListLoaded(LotteryVideoListEntity info) {
        handleVideoList(info);
    }

    @Override
    public void onVideoInfoLoaded(VideoInfoEntity info) {
        if (liveView != null) {
            liveView.hideVideoLoading();
        }
        // The result is tied to currentVideoId as set by playRecordedVideo; an id that was never
        // indexed gives -1 and shows the player error.
        int index = getVideoIndex(currentVideoId);
        if (index == -1) {
            if (videoView != null) {
                videoView.showVideoErro();
            }
            return;
        }
        VDVideoInfo vdVideoInfo = getVideoInfo(index);
        if (vdVideoInfo == null) {
            if (videoView != null) {
                videoView.showVideoErro();
            }
            return;
        }
        // Info itself is non-null here, but its video list may still be empty.
        if (info.getVideos() == null || info.getVideos().size() <= 0) {
            if (videoView != null) {
                videoView.showVideoErro();
            }
            return;
        }
        // Only the first video's dispatch URL is used; the entry is marked as a plain non-live
        // stream and then played by index.
        vdVideoInfo.mPlayUrl = info.getVideos().get(0).getDispatch_result().getUrl();
        vdVideoInfo.mIsLive = false;
        vdVideoInfo.mIsM3u8 = false;
        for(VDVideoInfo vi:videoListInfo.getVideoList()){
            LogUtils2.debug("qrs","vd info : "+vi.mTitle+vi.mPlayUrl);
        }
        if (videoView != null) {
            videoView.playVideo(index);
        }
    }

    public void cancelRequests() {
        liveBiz.cancelTask();
    }

    public String getStatus() {
        return status;
    }

    public VDVideoInfo getVideoInfo(int videoIndex) {
        // Returns null until installVideoList has run, or when the index is at or past the end of
        // the list.
        if (videoListInfo != null && videoListInfo.getVideoList().size() > 0) {
            if (videoListInfo.getVideoList().size() > videoIndex) {
                return videoListInfo.getVideoList().get(videoIndex);
            }
        }
        return null;
    }

    public int getVideoIndex(String currentFlag) {
        // -1 means no known video, for an empty id or one missing from the index map.
        if (TextUtils.isEmpty(currentFlag)) {
            return -1;
        }
        if (videoIndexMap.containsKey(currentFlag)) {
            return videoIndexMap.get(currentFlag);
        }
        return -1;
    }

    public boolean requestFirstLive() {
        // Always asks for the head of liveVideos; false means no live is left, which callers use
        // to choose between moving on and showing an end or error state.
        if (liveVideos.size() > 0) {
            currentVideoId = liveVideos.get(0).getLiveid();
            if (liveBiz != null) {
                liveBiz.requestLiveInfo(currentVideoId);
            }
            return true;
        }
        return false;
    }

    public void playRecordedVideo(String videoId) {
        // Status becomes COMPLETED before the request, so getStatus reports it even while loading;
        // an empty id shows the completion notice without any request.
        status = "COMPLETED";
        currentVideoId = videoId;
        if (TextUtils.isEmpty(videoId)) {
            if (liveView != null) {
                liveView.showVideoComplete();
            }
        } else {
            if (liveBiz != null) {
                liveBiz.requestVideoInfo(currentVideoId);
                if (liveView != null) {
                    liveView.showVideoLoading();
                }
            }
        }
    }

    public void loadVideoList(String id) {
        if (liveView != null) {
            liveView.showLoading();
        }
        if (liveBiz != null) {
            liveBiz.requestVideoList(id);
        }
    }

    public int getLiveVideoCount() {
        return liveVideos.size();
    }

    public void refreshCurrentLive() {
        if (liveBiz != null) {
            // The reply goes through onLiveInfoLoaded again, like the first request.
            liveBiz.requestLiveInfo(currentVideoId);
        }
    }
}
