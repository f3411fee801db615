package com.sina.sinavideo.sdk.utils;

/**
 * Media helpers of the plugin.
 */
public interface IVDMediaUtils {
}
