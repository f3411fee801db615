package com.sina.sinavideo.sdk.data;

/**
 * The area and format of a snapshot or a recording of the video.
 */
public class VDVideoRecordInfo {
}
