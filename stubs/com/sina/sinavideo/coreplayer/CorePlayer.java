/*
 * Stand-in for the video player plugin (an apk the SDK loads at run time, not served by any
 * registry): the player of a video view, on Android's MediaPlayer, telling the SDK's listeners.
 */
package com.sina.sinavideo.coreplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceView;

import com.sina.sinavideo.sdk.VDVideoExtListeners;
import com.sina.sinavideo.sdk.data.VDVideoInfo;

public class CorePlayer implements ISinaMediaController.ISinaMediaPlayerControl {

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PREPARING = 1;
    public static final int STATUS_PLAYING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_COMPLETED = 4;
    public static final int STATUS_ERROR = 5;
    public static final int STATUS_STOPPED = 6;

    VDVideoExtListeners.OnVDVideoPreparedListener preparedListener;
    VDVideoExtListeners.OnVDVideoErrorListener errorListener;
    VDVideoExtListeners.OnVDVideoCompletionListener completionListener;
    VDVideoExtListeners.OnVDVideoCompletionListener extCompletionListener;

    private MediaPlayer mMediaPlayer;
    private VDVideoInfo mVideoInfo;
    private SurfaceView mDisplay;
    private int mStatus = STATUS_IDLE;

    void setDisplay(SurfaceView display) {
        mDisplay = display;
    }

    /**
     * Drops the video that plays and prepares this one; it starts, from position ms, once prepared.
     */
    void play(Context context, final VDVideoInfo info, final long position) {
        release();
        mVideoInfo = info;
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (position > 0) {
                    mp.seekTo((int) position);
                }
                mp.start();
                mStatus = STATUS_PLAYING;
                if (preparedListener != null) {
                    preparedListener.onVDVideoPrepared(info);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mStatus = STATUS_ERROR;
                if (errorListener != null) {
                    errorListener.onVDVideoError(info, what, extra);
                }
                return true;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mStatus = STATUS_COMPLETED;
                if (completionListener != null) {
                    completionListener.onVDVideoCompletion(info, 0);
                }
                if (extCompletionListener != null) {
                    extCompletionListener.onVDVideoCompletion(info, 0);
                }
            }
        });
        try {
            player.setDataSource(context, Uri.parse(info.mPlayUrl));
            if (mDisplay != null && mDisplay.getHolder().getSurface() != null
                    && mDisplay.getHolder().getSurface().isValid()) {
                player.setDisplay(mDisplay.getHolder());
            }
            mStatus = STATUS_PREPARING;
            player.prepareAsync();
        } catch (Exception e) {
            mStatus = STATUS_ERROR;
            if (errorListener != null) {
                errorListener.onVDVideoError(info, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    VDVideoInfo getVideoInfo() {
        return mVideoInfo;
    }

    int getStatus() {
        return mStatus;
    }

    boolean getIsPlaying() {
        return mMediaPlayer != null && mStatus == STATUS_PLAYING && mMediaPlayer.isPlaying();
    }

    long getCurrentPosition() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    @Override
    public void start() {
        if (mMediaPlayer != null && (mStatus == STATUS_PAUSED || mStatus == STATUS_COMPLETED)) {
            mMediaPlayer.start();
            mStatus = STATUS_PLAYING;
        }
    }

    void pause() {
        if (getIsPlaying()) {
            mMediaPlayer.pause();
            mStatus = STATUS_PAUSED;
        }
    }

    void stop() {
        if (mMediaPlayer != null && (mStatus == STATUS_PLAYING || mStatus == STATUS_PAUSED)) {
            mMediaPlayer.stop();
            mStatus = STATUS_STOPPED;
        }
    }

    void setVolume(float left, float right) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(left, right);
        }
    }

    void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mStatus = STATUS_IDLE;
    }
}
