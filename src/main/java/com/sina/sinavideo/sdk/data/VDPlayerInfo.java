package com.sina.sinavideo.sdk.data;

/**
 * What the player reports about its state.
 */
public class VDPlayerInfo {
}
