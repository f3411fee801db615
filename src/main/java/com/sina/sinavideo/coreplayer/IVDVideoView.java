/*
 * Declares the top-level video view API, extending IProxyBase. Hosts register VDVideoExtListeners
 * callbacks and open a VDVideoInfo or a VDVideoListInfo with a Context. They forward lifecycle
 * calls named after the Android activity callbacks, plus key events. Playback is then steered by
 * index within the opened list, optionally with a start offset, a definition or a resolution. The
 * display is adjusted through full screen, float window, popup style, picture-in-picture, scene
 * switching and layer settings.
 */
package com.sina.sinavideo.coreplayer;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sina.sinavideo.sdk.VDVideoExtListeners;
import com.sina.sinavideo.sdk.data.VDVideoInfo;
import com.sina.sinavideo.sdk.data.VDVideoListInfo;

import java.util.List;

public interface IVDVideoView extends IProxyBase {

    public void init();

    void initVideo();

    void register();

    void release(boolean release);

    public void setOnPlayPausedListener(
            VDVideoExtListeners.OnVDPlayPausedListener onVDPlayPausedListener);

    public void setOnVDVideoViewClickListener(
            VDVideoExtListeners.OnVDVideoViewClickListener listener);

    public void setOnProgressUpdateListener(
            VDVideoExtListeners.OnProgressUpdateListener onProgressUpdateListener);

    public void setOnLockScreenStatusListener(
            VDVideoExtListeners.OnVDLockScreenStatusListener onVDLockScreenStatusListener);

    public void setOnShowHideControllerListener(
            VDVideoExtListeners.OnVDShowHideControllerListener onVDShowHideControllerListener);

    public void setOnVDPlayerTypeSwitchListener(
            VDVideoExtListeners.OnVDPlayerTypeSwitchListener onVDPlayerTypeSwitchListener);

    /**
     * Ad callbacks take one listener type per event: back ad start and back ad end, insert ad and
     * insert ad end, and frame ad.
     */
    public void setBackADStartListener(VDVideoExtListeners.OnVDVideoBackADStartListener listener);

    public void setBackADEndListener(VDVideoExtListeners.OnVDVideoBackADEndListener listener);

    public void setVDVideoViewContainer(ViewGroup container);

    public void setPlaylistListener(VDVideoExtListeners.OnVDVideoPlaylistListener listener);

    public void setInsertADListener(VDVideoExtListeners.OnVDVideoInsertADListener listener);

    public void setInsertADEndListener(VDVideoExtListeners.OnVDVideoInsertADEndListener listener);

    public void setFrameADListener(VDVideoExtListeners.OnVDVideoFrameADListener listener);

    /**
     * 注册网络与播放页交互（如几个返回键消失）监听
     */
    public void setOnTipErrorListener(VDVideoExtListeners.OnTipErrorListener onTipErrorListener);
    
    public void setInfoListener(VDVideoExtListeners.OnVDVideoInfoListener listener);

    public void setVRSystemPlayer();

    public void setOnPanelGestureListener(
            VDVideoExtListeners.OnPanelGestureListener onPanelGestureListener);

    public void setExternalFullContainer(ViewGroup container);

    public void setPlayerChangeListener(VDVideoExtListeners.OnVDVideoPlayerChangeListener listener);

	public void setPreparedListener(
			VDVideoExtListeners.OnVDVideoPreparedListener onVDVideoPreparedListener);

	public void setCompletionListener(
			VDVideoExtListeners.OnVDVideoCompletionListener onVDVideoCompletionListener);

	/**
	 * Unlike the no-argument createViceView in ISplayerVideoView, this version also takes a
	 * Context and an int width.
	 */
	public View createViceView(Context context, int iWidth);

	View getTextureView();
	
	void setErrorListener(
			VDVideoExtListeners.OnVDVideoErrorListener onVDVideoErrorListener);

    /**
     * The open overloads accept either one VDVideoInfo or a whole VDVideoListInfo, while reOpen
     * accepts only the list form.
     */
    public void open(Context context, VDVideoInfo objVideoInfo);

    public void open(Context context, VDVideoListInfo objVideoListInfo);

    public void reOpen(Context objContext, VDVideoListInfo objVideoListInfo);

    public void onStart();

    public void onResume();

    public void onStartWithVideoResume();

    public void onPause();

    public void onStop();

    public void onRestart();

    /**
     * Two key handlers are declared with the same key code and KeyEvent parameters. Each returns a
     * boolean, in the style of Android key handling where true means the event was consumed.
     */
    public boolean onVDKeyDown(int keyCode, KeyEvent event);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void setOnSeekBarChangeListener(
            VDVideoExtListeners.OnVDSeekBarChangeListener onVDSeekBarChangeListener);
    /**
     * 进度条SeekBar控件点击与滑动状态监听器
     */
    void setOnSeekBarStateListener(VDVideoExtListeners.OnSeekBarStateListener onSeekBarStateListener);

    void setOnSeekBarTouchListener(VDVideoExtListeners.OnSeekBarTouchListener onSeekBarTouchListener);

    /**
     * 竖屏全屏状态监听器
     */
    public void setOnVerticalFullScreenListener(
            VDVideoExtListeners.OnVerticalFullScreenListener listener);

    /**
     * 切换左右场景
     * 
     * @param viewFrom
     * @param viewTo
     */
    public void switchScene(String viewFrom, String viewTo);

    /**
     * 设置是否全屏
     */
    void setIsFullScreen(final boolean isFullScreen);
    /**
     * 设置视频浮窗模式
     * 
     * @param floatWindow
     */
    void setFloatWindow(boolean floatWindow);
    
    /**
     * 配置悬浮窗style
     * @param style
     * @param pw_weight
     * @param pw_height
     */
    void setPopWindowStyle(int style,int pw_weight, int pw_height);

    /**
     * 设置视频画中画模式
     * 
     * @param pipEnable
     */
    void setPipEnable(boolean pipEnable);

    /**
     * 设置直播流type
     * 
     * @param liveRtmpMode
     */
    void setLiveRtmpMode(boolean liveRtmpMode);

    /**
     * 静音设置
     * 
     * @param mute
     *            true:静音状态，false：恢复原来状态
     */
    void setMute(boolean mute);

    /**
     * Returns a boolean. ISplayerVideoView documents true as success for its setPlaySpeed, where
     * 1.0 is normal speed.
     */
    boolean setPlaySpeed(float speed);

    /**
     * This overload identifies the video by a vid with a long break point and an isChangeVid flag.
     * The other play overloads take a list index instead.
     */
    public void play(int vid, long breakPoint, boolean isChangeVid);

    void stop();

    void onVideoUIRefresh();

    void playForHttp404();

    /**
     * playWithResolution and playWithDefinition both pair a list index with a string, one naming a
     * resolution and the other a definition.
     */
    void playWithResolution(int index, String resolution);

    void playWithDefinition(int index, String definition);

    /**
     * This and the following play overloads all take a list index first. Each of the others adds a
     * definition string, a long dragDelta, or both, and the longest one adds an isChangeVid flag
     * as well.
     */
    void play(int index, String definition);

    void play(int index);

    void play(int index, long dragDelta);

    void play(int index, long dragDelta, String definition);

    void play(int index, long dragDelta, String definition, boolean isChangeVid);

    boolean getIsPlaying();

    long getCurrentPlayDuration();

    void playTestURL(String ptestURL);
    
    void unRegisterSensorManager();

    void setOnVideo2AudioListener(VDVideoExtListeners.OnVDVideo2AudioListener onVideo2AudioListener);

    VDVideoListInfo getListInfo();

    /**
     * Takes a list of VDVideoInfo ad entries plus one VDVideoInfo. IVDVideoViewController declares
     * the same refresh, but its version returns an int.
     */
    void refreshInsertADList(List<VDVideoInfo> refreshListInfo, VDVideoInfo vdVideoInfo);

    boolean getReadyPlugin();

    int getPlayerStatus();

    boolean isCurrentVideo(VDVideoInfo videoInfo);

    boolean isLockScreenStatus();

    /**
     * Takes separate left and right channel volumes as floats, the same shape as
     * IMediaPlayer.setVolume.
     */
    void setVolume(float volumeLeft, float volumeRight);

    void notifyShowControllerBar();

    void notifyHideControllerBar();

    void setLayers(int layers);

    void setLayersVisiblity(boolean visiblity);

    int getLayerType();
    /**
     * 获取播放器View
     * @return
     */
    View getVideoView();
    
    //抽离控制条，供外部使用
    public ViewGroup getRootView();
    
    public boolean hasSoundWidget();
}
