package com.sina.sinavideo.coreplayer;

/**
 * The media controller of the plugin's player and the player control it drives.
 */
public interface ISinaMediaController {

    /**
     * Nested so that the video view can extend it; start is its only call.
     */
    interface ISinaMediaPlayerControl {

        void start();
    }
}
