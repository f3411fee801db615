package com.sina.sinavideo.sdk.data;

/**
 * The quality of a recording, second form.
 */
public class VDRecorderQuality2 {
}
