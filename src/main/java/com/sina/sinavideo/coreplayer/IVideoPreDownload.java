package com.sina.sinavideo.coreplayer;

/**
 * The plugin's pre-download cache server.
 */
public interface IVideoPreDownload {

    /**
     * 0 when the server runs.
     */
    int startServer();
}
