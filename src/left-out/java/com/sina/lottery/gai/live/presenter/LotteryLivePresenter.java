/*
 * Drives a live-lottery video screen by fetching a list of videos and then the timing of the
 * newest one. It feeds both results to the hosting context, which acts as both the list view and
 * the player view. When the list arrives, its first item becomes the current video, the remaining
 * items are shown as earlier videos, and a non-empty live id triggers an info request for the
 * current video. The earlier videos are installed in the player as non-live entries. When the info
 * arrives, start and end times are compared with server time to pick a play state, and the current
 * video is inserted at index 0 and played unless it has not started.
 */
package com.sina.lottery.gai.live.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.gai.digital.entity.LotteryVideoListEntity;
import com.sina.lottery.gai.digital.entity.VideoInfoEntity;
import com.sina.lottery.gai.live.LotteryLiveActivity;
import com.sina.lottery.gai.live.contract.LiveDataCallback;
import com.sina.lottery.gai.live.contract.LiveVideoView;
import com.sina.sinavideo.sdk.data.VDVideoInfo;
import com.sina.sinavideo.sdk.data.VDVideoListInfo;

import java.util.List;

public class LotteryLivePresenter implements LiveDataCallback {
    private LiveVideoView.LiveListView listView;
    private LiveVideoView.VideoPlayerCallback videoView;
    private VideoRequester requester;
    private List<LotteryVideoListEntity.VideoListEntity> videoList;
    private VDVideoListInfo videoListInfo;
    /**
     * First item of the last loaded list; it is removed from videoList and is the entry inserted
     * at index 0 once its info arrives.
     */
    public LotteryVideoListEntity.VideoListEntity currentVideo;

    /**
     * Assigned only in onVideoInfoLoaded, on every path through it, before it is read there.
     */
    private LotteryLiveActivity.PlayState liveState;

    public String shareUrl;

    /**
     * The context must implement both LiveVideoView.VideoPlayerCallback and
     * LiveVideoView.LiveListView, or these casts throw ClassCastException.
     */
    public LotteryLivePresenter(Context context){
        requester = new VideoRequester(context,this);
        videoView = (LiveVideoView.VideoPlayerCallback) context;
        listView = (LiveVideoView.LiveListView) context;
    }

    public void loadVideoList(String liveID){
        listView.showLoading();
        requester.loadVideoList(liveID);
    }

    public void loadVideoInfo(String liveID){
        requester.loadVideoInfo(liveID);
    }

    private void handleVideoList(LotteryVideoListEntity entity){
        shareUrl = entity.getShareUrl();
        List<LotteryVideoListEntity.VideoListEntity> entityList = entity.getItems();
        if(entityList == null || entityList.size() == 0){
            if(listView != null){
                listView.showErrorView();
            }
            return;
        }
        // remove(0) changes the list returned by getItems, so videoList holds only the earlier
        // videos and the current one is not listed twice.
        currentVideo = entityList.get(0);
        entityList.remove(0);
        videoList = entityList;

        if(videoList != null && videoList.size() > 0 && listView != null){
            listView.showPreviousVideoList(videoList);
        }

        // With an empty live id no info request is made.
        if(!TextUtils.isEmpty(currentVideo.getLiveid())){
            loadVideoInfo(currentVideo.getLiveid());
        }
    }

    private void buildVideoList(){
        videoListInfo = new VDVideoListInfo();
        // the list stays unset when the server returned no items
        if(videoList != null){
            for (LotteryVideoListEntity.VideoListEntity video : videoList) {
                VDVideoInfo videoInfo = new VDVideoInfo();
                videoInfo.mTitle = video.getTitle();
                videoInfo.mIsLive = false;
                videoInfo.mVMSProgram_id = video.getLiveid();
                videoListInfo.addVideoInfo(videoInfo);
            }
        }
        if(videoView != null){
            videoView.installVideo(videoListInfo);
        }
    }

    @Override
    public void onVideoListLoaded(LotteryVideoListEntity result) {
        handleVideoList(result);
        // handleVideoList must run first because it sets videoList, which buildVideoList turns
        // into the player list that onVideoInfoLoaded later inserts into.
        buildVideoList();
    }

    @Override
    public void onVideoInfoLoaded(VideoInfoEntity result) {
        listView.showContent();
        if(result == null){
            if(videoView != null){
                videoView.showVideoErro();
            }
            liveState = LotteryLiveActivity.PlayState.UNSTART;
        }else{
            // Times are compared in whatever unit the server uses. Example: start 1000 and server
            // 940 give delTime 60, so the countdown runs for 60 and the state is UNSTART. Start
            // 900 with end 1000 gives PLAYING, and start 900 with end 930 gives FINISHED.
            long startTime = result.getStart_time();
            long serverTime = result.getServer_time();
            long delTime = startTime - serverTime;
            if(delTime > 0){
                if(videoView != null){
                    videoView.showCountDown();
                }
                if(listView != null){
                    listView.startCountDown(delTime);
                }
                liveState = LotteryLiveActivity.PlayState.UNSTART;
            }else{
                if(videoView != null){
                    videoView.showVideo();
                }
                // An end time of 0 is treated as no end, so a started video stays PLAYING.
                if(result.getEnd_time() != 0 && result.getEnd_time() - serverTime <= 0){
                    liveState = LotteryLiveActivity.PlayState.FINISHED;
                }else{
                    liveState = LotteryLiveActivity.PlayState.PLAYING;
                }
            }
        }
        // The current video goes ahead of the earlier videos, which is why playback always starts
        // at index 0. Only a PLAYING video gets mVMSId and the live flag.
        VDVideoInfo videoInfo = new VDVideoInfo();
        videoInfo.mVMSProgram_id = currentVideo.getLiveid();
        if(liveState.equals(LotteryLiveActivity.PlayState.PLAYING)){
            videoInfo.mVMSId = currentVideo.getLiveid();
        }
        videoInfo.mIsLive = liveState.equals(LotteryLiveActivity.PlayState.PLAYING);
        videoListInfo.addVideoInfo(0,videoInfo);

        // A video that has not started is added to the list but not played, leaving the countdown
        // or error view in place.
        if(liveState == LotteryLiveActivity.PlayState.UNSTART){
            return;
        }

        if(videoView != null){
            videoView.playLiveVideo(0);
        }
    }

    @Override
    public void onListError() {
        if(listView != null){
            listView.showErrorView();
        }
    }

    @Override
    public void onVideoInfoError() {
        listView.showContent();
        if(videoView != null){
            videoView.showVideoErro();
        }
    }

    public void release(){
        requester.release();
    }
}
