package com.sina.sinavideo.sdk.data;

/**
 * One video of a play list: its title, its address and whether it is a live stream.
 */
public class VDVideoInfo {

    public String mTitle;
    public String mPlayUrl;
    public boolean mIsLive;
    /**
     * Set independently of mIsLive; both flags can be true.
     */
    public boolean mIsM3u8;
}
