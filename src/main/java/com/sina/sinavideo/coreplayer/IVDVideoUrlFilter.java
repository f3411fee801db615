package com.sina.sinavideo.coreplayer;

/**
 * Rewrites a video's address before it is played.
 */
public interface IVDVideoUrlFilter {
}
