/*
 * Holds a play list in insertion order; getVideoList returns the list itself, so changes made
 * through it change this object.
 */
package com.sina.sinavideo.sdk.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The play list of a video view.
 */
public class VDVideoListInfo {

    private final List<VDVideoInfo> mVideoList = new ArrayList<VDVideoInfo>();

    public void addVideoInfo(VDVideoInfo info) {
        mVideoList.add(info);
    }

    public List<VDVideoInfo> getVideoList() {
        return mVideoList;
    }
}
