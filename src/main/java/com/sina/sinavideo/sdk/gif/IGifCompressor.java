package com.sina.sinavideo.sdk.gif;

/**
 * Compresses a recorded gif.
 */
public interface IGifCompressor {
}
