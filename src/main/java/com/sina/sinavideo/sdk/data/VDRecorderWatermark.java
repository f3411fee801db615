package com.sina.sinavideo.sdk.data;

/**
 * A watermark drawn over a recording.
 */
public class VDRecorderWatermark {

    /**
     * Gives the watermark's picture.
     */
    public interface BitmapAdapter {
    }
}
