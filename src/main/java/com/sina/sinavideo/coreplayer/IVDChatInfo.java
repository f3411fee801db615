package com.sina.sinavideo.coreplayer;

/**
 * One chat line of a live stream.
 */
public interface IVDChatInfo {
}
