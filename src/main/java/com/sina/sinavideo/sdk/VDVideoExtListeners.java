/*
 * Groups the player's callback interfaces as nested types; six of them declare one method each,
 * every method receiving the VDVideoInfo of the video concerned, and the rest declare no methods.
 */
package com.sina.sinavideo.sdk;

import com.sina.sinavideo.sdk.data.VDVideoInfo;

/**
 * The listeners that a video view, its controller and the audio player take.
 */
public class VDVideoExtListeners {

    public interface OnVDVideoPreparedListener {
        void onVDVideoPrepared(VDVideoInfo info);
    }

    public interface OnVDVideoErrorListener {
        void onVDVideoError(VDVideoInfo info, int what, int extra);
    }

    public interface OnVDVideoCompletionListener {
        void onVDVideoCompletion(VDVideoInfo info, int status);
    }

    public interface OnVDVideoPlaylistListener {
        void onPlaylistClick(VDVideoInfo info, int p);
    }

    public interface OnVDPlayerTypeSwitchListener {
        /**
         * The method name starts with a capital O, unlike the other callbacks, and implementers
         * must spell it exactly so.
         */
        void OnVDVideoPlayerTypeSwitch(VDVideoInfo info, int playerType);
    }

    public interface OnVDVideo2AudioListener {
        void onVDVideo2Audio(VDVideoInfo info);
    }

    /**
     * Declares no methods, so any class can implement it without adding code; here it only names a
     * type.
     */
    public interface OnVDVideoInfoListener {
    }

    public interface OnProgressUpdateListener {
    }

    public interface OnVDVideoFrameADListener {
    }

    public interface OnVDVideoInsertADListener {
    }

    public interface OnVDVideoInsertADEndListener {
    }

    public interface OnVDVideoBackADStartListener {
    }

    public interface OnVDVideoBackADEndListener {
    }

    public interface OnVDVideoPlayerChangeListener {
    }

    public interface OnVDLockScreenStatusListener {
    }

    public interface OnPanelGestureListener {
    }

    public interface OnVDShowHideControllerListener {
    }

    public interface OnVDVideoViewClickListener {
    }

    public interface OnVerticalFullScreenListener {
    }

    public interface OnVDPlayPausedListener {
    }

    public interface OnTipErrorListener {
    }

    public interface OnSeekBarStateListener {
    }

    public interface OnVDSeekBarChangeListener {
    }

    public interface OnSeekBarTouchListener {
    }

    public interface OnVDSeekCompleteListener {
    }

    public interface OnVDRecordOverListener {
    }
}
