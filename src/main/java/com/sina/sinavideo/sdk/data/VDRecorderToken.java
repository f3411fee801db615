package com.sina.sinavideo.sdk.data;

/**
 * The token a live recording is published with.
 */
public class VDRecorderToken {
}
