package com.sina.sinavideo.coreplayer;

import com.sina.sinavideo.sdk.VDVideoExtListeners;

/**
 * The listeners a plugin controller tells about its video.
 */
public interface IVideoExtListenerInstances {

    /**
     * Only the completion and seek-complete listeners are set through this interface.
     */
    void setOnVDVideoCompletionListener(VDVideoExtListeners.OnVDVideoCompletionListener listener);

    void setOnVDSeekCompleteListener(VDVideoExtListeners.OnVDSeekCompleteListener listener);
}
