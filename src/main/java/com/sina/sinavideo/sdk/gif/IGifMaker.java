package com.sina.sinavideo.sdk.gif;

/**
 * Makes a gif from the frames of a video.
 */
public interface IGifMaker {
}
