package com.sina.sinavideo.coreplayer;

/**
 * A bare video surface of the plugin's player, driven as a media player control.
 */
public interface ISinaVideoView extends ISinaMediaController.ISinaMediaPlayerControl {
}
