/*
 * Stand-in for the video player plugin (an apk the SDK loads at run time, not served by any
 * registry): the controller of the video views of one context, with the registry of controllers.
 */
package com.sina.sinavideo.coreplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.sina.sinavideo.sdk.VDVideoExtListeners;
import com.sina.sinavideo.sdk.data.VDPlayerInfo;
import com.sina.sinavideo.sdk.data.VDVideoInfo;
import com.sina.sinavideo.sdk.data.VDVideoListInfo;
import com.sina.sinavideo.sdk.data.VDVideoRecordInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

public class CoreVideoViewController implements IVDVideoViewController {

    private static final WeakHashMap<Context, CoreVideoViewController> sControllers =
            new WeakHashMap<Context, CoreVideoViewController>();

    private Context mContext;
    private CoreVideoView mView;
    private final IVideoExtListenerInstances mExtListener = new IVideoExtListenerInstances() {
        @Override
        public void setOnVDVideoCompletionListener(VDVideoExtListeners.OnVDVideoCompletionListener listener) {
            if (mView != null) {
                mView.mPlayer.extCompletionListener = listener;
            }
        }

        @Override
        public void setOnVDSeekCompleteListener(VDVideoExtListeners.OnVDSeekCompleteListener listener) {
        }
    };

    public CoreVideoViewController(Context context) {
        mContext = context;
        sControllers.put(context, this);
    }

    public static CoreVideoViewController getInstance(Context context) {
        return sControllers.get(context);
    }

    public static Collection<IVDVideoViewController> getAllInstance() {
        return new ArrayList<IVDVideoViewController>(sControllers.values());
    }

    public static void register(Context context, IVDVideoViewController controller) {
        if (controller instanceof CoreVideoViewController) {
            sControllers.put(context, (CoreVideoViewController) controller);
        }
    }

    public static void unRegister(Context context) {
        sControllers.remove(context);
    }

    /**
     * A view that opens a list becomes the one its context's controller drives.
     */
    static void bind(Context context, CoreVideoView view) {
        CoreVideoViewController controller = sControllers.get(context);
        if (controller == null) {
            controller = new CoreVideoViewController(context);
        }
        controller.mView = view;
    }

    static void unbind(CoreVideoView view) {
        for (CoreVideoViewController controller : sControllers.values()) {
            if (controller.mView == view) {
                controller.mView = null;
            }
        }
    }

    @Override
    public void release() {
        if (mView != null) {
            mView.mPlayer.release();
        }
    }

    @Override
    public void release2() {
    }

    @Override
    public void updatePlayerInfo() {
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setVideoPath(String path) {
    }

    @Override
    public void setVideoList(VDVideoListInfo videoList) {
        if (mView != null) {
            mView.open(mContext, videoList);
        }
    }

    @Override
    public void setConfig(String key, int value) {
    }

    @Override
    public int getConfig(String key) {
        return 0;
    }

    @Override
    public void notifyPlayStateChanged() {
    }

    @Override
    public void notifyPlayOrPause() {
    }

    @Override
    public void notifyScreenOrientationSwitch(boolean isFullScreen) {
    }

    @Override
    public ISinaMediaController.ISinaMediaPlayerControl getMediaController() {
        return mView == null ? null : mView.mPlayer;
    }

    @Override
    public int refreshInsertADList(List<VDVideoInfo> refreshListInfo, VDVideoInfo vdVideoInfo) {
        return 0;
    }

    @Override
    public void notifyNotHideControllerBar() {
    }

    @Override
    public void notifyShowControllerBar(boolean isClick) {
    }

    @Override
    public void notifyHideControllerBar(long animationDuration) {
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public void start() {
        if (mView != null) {
            mView.mPlayer.start();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void resume(boolean isResume) {
        start();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void pause() {
        if (mView != null) {
            mView.mPlayer.pause();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void stop() {
        if (mView != null) {
            mView.mPlayer.stop();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStartWithVideoResume() {
    }

    @Override
    public boolean getIsPlaying() {
        return mView != null && mView.mPlayer.getIsPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return mView == null ? 0 : mView.mPlayer.getCurrentPosition();
    }

    @Override
    public VDVideoInfo getCurrentVideo() {
        return mView == null ? null : mView.mPlayer.getVideoInfo();
    }

    @Override
    public void notifyFullScreen(boolean isFullScreen, boolean isAnim) {
    }

    @Override
    public void hideStatusBar(boolean isHideStatusBar) {
    }

    @Override
    public void notifyHideLoading() {
    }

    @Override
    public void setIsFullScreen(boolean isFullScreen) {
    }

    @Override
    public void setControllBarShowSwitch(int value) {
    }

    @Override
    public void setIsForbiddenBottomBar(boolean isForbiddenBottomBar) {
    }

    @Override
    public void notifyOnShowHideADContainer(boolean isShow) {
    }

    @Override
    public void setControllerHideDelayTime(int intHideSec) {
    }

    @Override
    public void setIsHasSoundWidget(boolean isHasSoundWidget) {
    }

    @Override
    public boolean isHasSoundWidget() {
        return false;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mView != null) {
            mView.mPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void setADConfigEnum(int ADConfigEnum) {
    }

    @Override
    public boolean isInsertAD() {
        return false;
    }

    @Override
    public void notifyShowLoading() {
    }

    @Override
    public int refreshADTickerSec() {
        return 0;
    }

    @Override
    public int getADTickerSec() {
        return 0;
    }

    @Override
    public void notifySetMaxVolume(int maxVolume) {
    }

    @Override
    public void notifySetCurVolume(int curVolume) {
    }

    @Override
    public int[] getScreen() {
        return null;
    }

    @Override
    public void notifyProgressUpdate(long curMillisecond, long durationMillisecond) {
    }

    @Override
    public void notifyKeyChangeProgress(boolean forward) {
    }

    @Override
    public void notifyKeyLeftRightEvent() {
    }

    @Override
    public int getPlayerStatus() {
        return mView == null ? -1 : mView.mPlayer.getStatus();
    }

    @Override
    public VDVideoListInfo getVideoList() {
        return mView == null ? null : mView.getListInfo();
    }

    @Override
    public boolean playVideo(int index) {
        if (mView == null) {
            return false;
        }
        mView.play(index);
        return true;
    }

    @Override
    public void dragLightingTo(float percentLighting, boolean isDragEnd) {
    }

    @Override
    public void dragSoundSeekTo(int percentSound) {
    }

    @Override
    public void dragProgressTo(float percentProgress) {
    }

    @Override
    public void dragProgressTo(long timeMillisecond, boolean isDragProgress, boolean isRequestFocus) {
    }

    @Override
    public void dragProgressTo(float percentProgress, boolean isDragProgress, boolean isRequestFocus) {
    }

    @Override
    public void dragForGif(long timeMillisecond) {
    }

    @Override
    public float getProgressRate() {
        return 0;
    }

    @Override
    public void setProgressRate() {
    }

    @Override
    public float getCurrLightingSetting() {
        return 0;
    }

    @Override
    public VDPlayerInfo getPlayerInfo() {
        return null;
    }

    @Override
    public IVideoExtListenerInstances getExtListener() {
        return mExtListener;
    }

    @Override
    public boolean ifMobileNetWorkToast() {
        return false;
    }

    @Override
    public boolean ifMobileNetWorkAsk() {
        return false;
    }

    @Override
    public void setIfMobileNetWorkToast(boolean ifMobileNetWorkToast) {
    }

    @Override
    public void setIfMobileNetWorkAsk(boolean ifMobileNetWorkAsk) {
    }

    @Override
    public Bitmap snapshot(VDVideoRecordInfo recordInfo,Bitmap recyclebmp) {
        return null;
    }

    @Override
    public void setMute(boolean state) {
    }

    @Override
    public void switchScene(String viewFrom,String viewTo) {
    }

    @Override
    public void setVRInterRactive(int interactive) {
    }

    @Override
    public void setVRDisplayMode(int mode) {
    }

    @Override
    public void switchRenderType(int renderType) {
    }

    @Override
    public void startRecord(VDVideoRecordInfo recordInfo, IMediaPlayer.OnVideoRecordListener listener) {
    }

    @Override
    public void stopRecord() {
    }
}
