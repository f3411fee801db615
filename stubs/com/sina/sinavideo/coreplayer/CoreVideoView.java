/*
 * Stand-in for the video player plugin (an apk the SDK loads at run time, not served by any
 * registry): the video view core, playing the opened list on Android's MediaPlayer.
 */
package com.sina.sinavideo.coreplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sina.sinavideo.sdk.VDVideoExtListeners;
import com.sina.sinavideo.sdk.data.VDVideoInfo;
import com.sina.sinavideo.sdk.data.VDVideoListInfo;

import java.util.List;

public class CoreVideoView implements IVDVideoView {

    final CorePlayer mPlayer = new CorePlayer();
    private final FrameLayout mRoot;
    private final SurfaceView mSurface;
    private ViewGroup mContainer;
    private VDVideoListInfo mListInfo = new VDVideoListInfo();
    private int mIndex = -1;
    private boolean mPausedByLifecycle;
    private VDVideoExtListeners.OnVDVideoPlaylistListener mPlaylistListener;

    public CoreVideoView(Context context, TypedArray attrs) {
        mRoot = new FrameLayout(context);
        mSurface = new SurfaceView(context);
        mRoot.addView(mSurface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mPlayer.setDisplay(mSurface);
    }

    /**
     * Plays the entry of the opened list at index from position ms; an index outside the list
     * plays nothing.
     */
    private void playAt(int index, long position) {
        List<VDVideoInfo> list = mListInfo.getVideoList();
        if (index < 0 || index >= list.size()) {
            return;
        }
        mIndex = index;
        mPlayer.play(mRoot.getContext(), list.get(index), position);
    }

    @Override
    public void init() {
    }

    @Override
    public void initVideo() {
    }

    @Override
    public void register() {
    }

    @Override
    public void release(boolean release) {
        mPlayer.release();
        if (!release) {
            CoreVideoViewController.unbind(this);
        }
    }

    @Override
    public void setOnPlayPausedListener(VDVideoExtListeners.OnVDPlayPausedListener onVDPlayPausedListener) {
    }

    @Override
    public void setOnVDVideoViewClickListener(VDVideoExtListeners.OnVDVideoViewClickListener listener) {
    }

    @Override
    public void setOnProgressUpdateListener(VDVideoExtListeners.OnProgressUpdateListener onProgressUpdateListener) {
    }

    @Override
    public void setOnLockScreenStatusListener(VDVideoExtListeners.OnVDLockScreenStatusListener onVDLockScreenStatusListener) {
    }

    @Override
    public void setOnShowHideControllerListener(VDVideoExtListeners.OnVDShowHideControllerListener onVDShowHideControllerListener) {
    }

    @Override
    public void setOnVDPlayerTypeSwitchListener(VDVideoExtListeners.OnVDPlayerTypeSwitchListener onVDPlayerTypeSwitchListener) {
    }

    @Override
    public void setBackADStartListener(VDVideoExtListeners.OnVDVideoBackADStartListener listener) {
    }

    @Override
    public void setBackADEndListener(VDVideoExtListeners.OnVDVideoBackADEndListener listener) {
    }

    @Override
    public void setVDVideoViewContainer(ViewGroup container) {
        mContainer = container;
    }

    @Override
    public void setPlaylistListener(VDVideoExtListeners.OnVDVideoPlaylistListener listener) {
        mPlaylistListener = listener;
    }

    @Override
    public void setInsertADListener(VDVideoExtListeners.OnVDVideoInsertADListener listener) {
    }

    @Override
    public void setInsertADEndListener(VDVideoExtListeners.OnVDVideoInsertADEndListener listener) {
    }

    @Override
    public void setFrameADListener(VDVideoExtListeners.OnVDVideoFrameADListener listener) {
    }

    @Override
    public void setOnTipErrorListener(VDVideoExtListeners.OnTipErrorListener onTipErrorListener) {
    }

    @Override
    public void setInfoListener(VDVideoExtListeners.OnVDVideoInfoListener listener) {
    }

    @Override
    public void setVRSystemPlayer() {
    }

    @Override
    public void setOnPanelGestureListener(VDVideoExtListeners.OnPanelGestureListener onPanelGestureListener) {
    }

    @Override
    public void setExternalFullContainer(ViewGroup container) {
    }

    @Override
    public void setPlayerChangeListener(VDVideoExtListeners.OnVDVideoPlayerChangeListener listener) {
    }

    @Override
    public void setPreparedListener(VDVideoExtListeners.OnVDVideoPreparedListener onVDVideoPreparedListener) {
        mPlayer.preparedListener = onVDVideoPreparedListener;
    }

    @Override
    public void setCompletionListener(VDVideoExtListeners.OnVDVideoCompletionListener onVDVideoCompletionListener) {
        mPlayer.completionListener = onVDVideoCompletionListener;
    }

    @Override
    public View createViceView(Context context, int iWidth) {
        return null;
    }

    @Override
    public View getTextureView() {
        return null;
    }

    @Override
    public void setErrorListener(VDVideoExtListeners.OnVDVideoErrorListener onVDVideoErrorListener) {
        mPlayer.errorListener = onVDVideoErrorListener;
    }

    @Override
    public void open(Context context, VDVideoInfo objVideoInfo) {
        VDVideoListInfo list = new VDVideoListInfo();
        list.addVideoInfo(objVideoInfo);
        open(context, list);
    }

    @Override
    public void open(Context context, VDVideoListInfo objVideoListInfo) {
        mListInfo = objVideoListInfo;
        CoreVideoViewController.bind(context, this);
    }

    @Override
    public void reOpen(Context objContext, VDVideoListInfo objVideoListInfo) {
        stop();
        open(objContext, objVideoListInfo);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        if (mPausedByLifecycle) {
            mPausedByLifecycle = false;
            mPlayer.start();
        }
    }

    @Override
    public void onStartWithVideoResume() {
        mPlayer.start();
    }

    @Override
    public void onPause() {
        mPausedByLifecycle = mPlayer.getIsPlaying();
        mPlayer.pause();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public boolean onVDKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void setOnSeekBarChangeListener(VDVideoExtListeners.OnVDSeekBarChangeListener onVDSeekBarChangeListener) {
    }

    @Override
    public void setOnSeekBarStateListener(VDVideoExtListeners.OnSeekBarStateListener onSeekBarStateListener) {
    }

    @Override
    public void setOnSeekBarTouchListener(VDVideoExtListeners.OnSeekBarTouchListener onSeekBarTouchListener) {
    }

    @Override
    public void setOnVerticalFullScreenListener(VDVideoExtListeners.OnVerticalFullScreenListener listener) {
    }

    @Override
    public void switchScene(String viewFrom, String viewTo) {
    }

    @Override
    public void setIsFullScreen(final boolean isFullScreen) {
    }

    @Override
    public void setFloatWindow(boolean floatWindow) {
    }

    @Override
    public void setPopWindowStyle(int style,int pw_weight, int pw_height) {
    }

    @Override
    public void setPipEnable(boolean pipEnable) {
    }

    @Override
    public void setLiveRtmpMode(boolean liveRtmpMode) {
    }

    @Override
    public void setMute(boolean mute) {
        mPlayer.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    @Override
    public boolean setPlaySpeed(float speed) {
        return false;
    }

    @Override
    public void play(int vid, long breakPoint, boolean isChangeVid) {
        playAt(vid, breakPoint);
    }

    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public void onVideoUIRefresh() {
    }

    @Override
    public void playForHttp404() {
        playAt(mIndex, 0);
    }

    @Override
    public void playWithResolution(int index, String resolution) {
        playAt(index, 0);
    }

    @Override
    public void playWithDefinition(int index, String definition) {
        playAt(index, 0);
    }

    @Override
    public void play(int index, String definition) {
        playAt(index, 0);
    }

    @Override
    public void play(int index) {
        playAt(index, 0);
    }

    @Override
    public void play(int index, long dragDelta) {
        playAt(index, dragDelta);
    }

    @Override
    public void play(int index, long dragDelta, String definition) {
        playAt(index, dragDelta);
    }

    @Override
    public void play(int index, long dragDelta, String definition, boolean isChangeVid) {
        playAt(index, dragDelta);
    }

    @Override
    public boolean getIsPlaying() {
        return mPlayer.getIsPlaying();
    }

    @Override
    public long getCurrentPlayDuration() {
        return mPlayer.getCurrentPosition();
    }

    @Override
    public void playTestURL(String ptestURL) {
        VDVideoInfo info = new VDVideoInfo();
        info.mPlayUrl = ptestURL;
        VDVideoListInfo list = new VDVideoListInfo();
        list.addVideoInfo(info);
        mListInfo = list;
        playAt(0, 0);
    }

    @Override
    public void unRegisterSensorManager() {
    }

    @Override
    public void setOnVideo2AudioListener(VDVideoExtListeners.OnVDVideo2AudioListener onVideo2AudioListener) {
    }

    @Override
    public VDVideoListInfo getListInfo() {
        return mListInfo;
    }

    @Override
    public void refreshInsertADList(List<VDVideoInfo> refreshListInfo, VDVideoInfo vdVideoInfo) {
    }

    @Override
    public boolean getReadyPlugin() {
        return true;
    }

    @Override
    public int getPlayerStatus() {
        return mPlayer.getStatus();
    }

    @Override
    public boolean isCurrentVideo(VDVideoInfo videoInfo) {
        return videoInfo != null && videoInfo == mPlayer.getVideoInfo();
    }

    @Override
    public boolean isLockScreenStatus() {
        return false;
    }

    @Override
    public void setVolume(float volumeLeft, float volumeRight) {
        mPlayer.setVolume(volumeLeft, volumeRight);
    }

    @Override
    public void notifyShowControllerBar() {
    }

    @Override
    public void notifyHideControllerBar() {
    }

    @Override
    public void setLayers(int layers) {
    }

    @Override
    public void setLayersVisiblity(boolean visiblity) {
    }

    @Override
    public int getLayerType() {
        return 0;
    }

    @Override
    public View getVideoView() {
        return mSurface;
    }

    @Override
    public ViewGroup getRootView() {
        return mRoot;
    }

    @Override
    public boolean hasSoundWidget() {
        return false;
    }
}
