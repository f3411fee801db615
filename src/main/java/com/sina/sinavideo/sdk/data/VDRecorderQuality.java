package com.sina.sinavideo.sdk.data;

/**
 * The quality of a recording.
 */
public class VDRecorderQuality {
}
