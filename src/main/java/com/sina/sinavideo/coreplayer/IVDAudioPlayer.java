/*
 * Declares the audio player the plugin exposes through a proxy: open an item as VDVideoInfo, drive
 * it with play, pause, resume, seek and stop, and register listeners for preparation, progress,
 * info, errors and completion.
 */
package com.sina.sinavideo.coreplayer;

import com.sina.sinavideo.sdk.VDVideoExtListeners;
import com.sina.sinavideo.sdk.data.VDVideoInfo;

/**
 * The plugin's audio-only player.
 */
public interface IVDAudioPlayer extends IProxyBase {

    /**
     * Takes an int position while seekTo takes a long in milliseconds; the unit here is not
     * stated.
     */
    void dragSoundSeekTo(int dragPostion);

    VDVideoInfo getCurrentVideo();

    boolean getIsPlaying();

    int getPlayerStatus();

    void open(VDVideoInfo audioInfo);

    void pause();

    void play();

    void release(boolean cleartargetstate);

    void resume();

    void seekTo(long msec);

    void start();

    void stop();

    void setCompletionListener(VDVideoExtListeners.OnVDVideoCompletionListener completionListener);

    void setErrorListener(VDVideoExtListeners.OnVDVideoErrorListener errorListener);

    void setInfoListener(VDVideoExtListeners.OnVDVideoInfoListener infoListener);

    void setOnProgressUpdateListener(VDVideoExtListeners.OnProgressUpdateListener onProgressUpdateListener);

    void setPreparedListener(VDVideoExtListeners.OnVDVideoPreparedListener preparedListener);
}
