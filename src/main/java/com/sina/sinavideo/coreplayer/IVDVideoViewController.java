/*
 * Declares the controller behind the video view, extending IProxyBase. It holds the Context, a
 * video path or VDVideoListInfo, and VDPlayerInfo, and pushes UI changes through notify methods
 * for play state, full screen, loading, controller bar, volume and progress. Playback is driven by
 * start, resume, pause and stop, next to lifecycle hooks named after activity callbacks. Drag
 * methods set brightness, volume and progress. Members marked @Deprecated make compilers warn at
 * each call site.
 */
package com.sina.sinavideo.coreplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.sina.sinavideo.sdk.data.VDPlayerInfo;
import com.sina.sinavideo.sdk.data.VDVideoInfo;
import com.sina.sinavideo.sdk.data.VDVideoListInfo;
import com.sina.sinavideo.sdk.data.VDVideoRecordInfo;

import java.util.List;

public interface IVDVideoViewController extends IProxyBase{

    void release();

    void release2();

    void updatePlayerInfo();

    void setContext(Context context);
    
    Context getContext();

    void setVideoPath(String path);

    void setVideoList(VDVideoListInfo videoList);

    @Deprecated
    void setConfig(String key, int value);

    @Deprecated
    int getConfig(String key);

    void notifyPlayStateChanged();

    void notifyPlayOrPause();

    void notifyScreenOrientationSwitch(boolean isFullScreen);

    /**
     * Returns the nested ISinaMediaPlayerControl type declared inside ISinaMediaController.
     */
    ISinaMediaController.ISinaMediaPlayerControl getMediaController();

    /**
     * 刷新广告列表
     */
    int refreshInsertADList(List<VDVideoInfo> refreshListInfo, VDVideoInfo vdVideoInfo);

    void notifyNotHideControllerBar();

    void notifyShowControllerBar(boolean isClick);

    void notifyHideControllerBar(long animationDuration);

    boolean onKeyEvent(KeyEvent event);

    void start();

    void onStart();

    void resume();

    void resume(boolean isResume);

    void onResume();

    void pause();

    void onPause();

    void stop();

    void onStop();

    void onStartWithVideoResume();

    boolean getIsPlaying();

    /**
     * Get the current playback position in milliseconds
     */
    long getCurrentPosition();

    VDVideoInfo getCurrentVideo();

    void notifyFullScreen(boolean isFullScreen, boolean isAnim);

    void hideStatusBar(boolean isHideStatusBar);

    void notifyHideLoading();

    void setIsFullScreen(boolean isFullScreen);

    /**
     * @param value
     *            0、隐藏；1、一直显示；2、当iv_playType和iv_fullScreen都隐藏的时候显示
     */
    void setControllBarShowSwitch(int value);

    /**
     * 设置是否禁止底部工具条
     * 
     * @param isForbiddenBottomBar
     */
    void setIsForbiddenBottomBar(boolean isForbiddenBottomBar);

    void notifyOnShowHideADContainer(boolean isShow);

    void setControllerHideDelayTime(int intHideSec);

    void setIsHasSoundWidget(boolean isHasSoundWidget);

    boolean isHasSoundWidget();

    void setVolume(float leftVolume, float rightVolume);

    void setADConfigEnum(int ADConfigEnum);

    boolean isInsertAD();

    void notifyShowLoading();

    int refreshADTickerSec();

    int getADTickerSec();

    void notifySetMaxVolume(int maxVolume);

    void notifySetCurVolume(int curVolume);

    /**
     * Returns an int array whose length and element order this declaration leaves open.
     */
    int[] getScreen();

    /**
     * Progress arrives as a pair of current and total milliseconds in longs. This matches the
     * position and duration pair of IMediaPlayer.onProgressUpdateListener.
     */
    void notifyProgressUpdate(long curMillisecond, long durationMillisecond);

    /**
     * The boolean selects the direction of a key-driven progress change.
     */
    void notifyKeyChangeProgress(boolean forward);

    void notifyKeyLeftRightEvent();

    int getPlayerStatus();

    VDVideoListInfo getVideoList();

    boolean playVideo(int index);

    /**
     * Brightness is dragged with a float plus an isDragEnd flag, while dragSoundSeekTo below takes
     * an int percentage.
     */
    void dragLightingTo(float percentLighting, boolean isDragEnd);

    void dragSoundSeekTo(int percentSound);

    /**
     * dragProgressTo is overloaded three ways: a float percentage alone, a long time in
     * milliseconds with drag and focus flags, or a float percentage with the same flags.
     * dragForGif takes milliseconds only.
     */
    void dragProgressTo(float percentProgress);

    void dragProgressTo(long timeMillisecond, boolean isDragProgress, boolean isRequestFocus);

    void dragProgressTo(float percentProgress, boolean isDragProgress, boolean isRequestFocus);

    void dragForGif(long timeMillisecond);

    float getProgressRate();

    void setProgressRate();

    float getCurrLightingSetting();

    VDPlayerInfo getPlayerInfo();

    IVideoExtListenerInstances getExtListener();
    
    @Deprecated
    boolean ifMobileNetWorkToast();
    
    @Deprecated
    boolean ifMobileNetWorkAsk();
    
    @Deprecated
    void setIfMobileNetWorkToast(boolean ifMobileNetWorkToast);
    
    @Deprecated
    void setIfMobileNetWorkAsk(boolean ifMobileNetWorkAsk);
    
    /**
     * ISplayerVideoView declares snapshot and recording with explicit position, size and format
     * arguments rather than a VDVideoRecordInfo.
     */
    @Deprecated
    Bitmap snapshot(VDVideoRecordInfo recordInfo,Bitmap recyclebmp);
    
    void setMute(boolean state);

    void switchScene(String viewFrom,String viewTo);

    /**
     * 设置VR交互方式
     */
    void setVRInterRactive(int interactive);

    /**
     * 设置VR显示模式
     */
    void setVRDisplayMode(int mode);

    void switchRenderType(int renderType);

    /**
     * The listener is the IMediaPlayer.OnVideoRecordListener, whose three callbacks supply
     * bitmaps, receive grabbed frames and signal completion.
     */
    @Deprecated
    void startRecord(VDVideoRecordInfo recordInfo, IMediaPlayer.OnVideoRecordListener listener);

    @Deprecated
    void stopRecord();
}
