package com.sina.sinavideo.sdk.data;

/**
 * The resolutions a video is offered in.
 */
public class VDResolutionData {
}
