/*
 * Groups four public maps that link video views to player views, controller ids to controllers,
 * player views to media player objects, and those objects to integer statuses. The maps are never
 * created here, so each may be null; clean() and toString() both skip null maps.
 */
package com.sina.sinavideo.sdk.data;

import com.sina.sinavideo.coreplayer.ISinaVideoView;
import com.sina.sinavideo.coreplayer.IVDVideoView;
import com.sina.sinavideo.coreplayer.IVDVideoViewController;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class VDInstanceInfo {

    /** VDVideoView>ISinaVideoView */
    public HashMap<IVDVideoView, ISinaVideoView> mViewMap;
    /** Id>IVDVideoViewController */
    public HashMap<Integer, IVDVideoViewController> mControllerMap;
    /** ISinaVideoView>MediaPlayer(Ext) */
    public HashMap<ISinaVideoView, Object> mISinaVideoViews;
    /** MediaPlayer(Ext)>PlayerStatus */
    public HashMap<Object, Integer> mMediaPlayers;

    /**
     * Empties each existing map in place instead of replacing it, so any other holder of the same
     * map sees it emptied; null maps stay null.
     */
    public void clean() {
        if (null != mViewMap) {
            mViewMap.clear();
        }
        if (null != mControllerMap) {
            mControllerMap.clear();
        }
        if (null != mISinaVideoViews) {
            mISinaVideoViews.clear();
        }
        if (null != mMediaPlayers) {
            mMediaPlayers.clear();
        }
    }

    @Override
    public String toString() {
        // Builds a multi-line dump of the view, player-view and media-player maps: for each, a
        // count line and then one line per entry with hash codes; mControllerMap is not printed.
        StringBuilder sb = new StringBuilder();
        sb.append("VDVideoView数:");
        // A null map is reported with a count of 0 and no entry lines.
        sb.append(null == mViewMap ? 0 : mViewMap.size());
        sb.append('\n');
        if (null != mViewMap) {
            Iterator<Entry<IVDVideoView, ISinaVideoView>> viewIt = mViewMap.entrySet()
                    .iterator();
            while (viewIt.hasNext()) {
                Entry<IVDVideoView, ISinaVideoView> next = viewIt.next();
                sb.append("VDVideoView:");
                sb.append(next.getKey().hashCode());
                sb.append('-');
                sb.append("ISinaVideoView:");
                sb.append(next.getValue().hashCode());
                sb.append('\n');
            }
        }
        sb.append("ISinaVideoView数:");
        sb.append(null == mISinaVideoViews ? 0 : mISinaVideoViews.size());
        sb.append('\n');
        if (null != mISinaVideoViews) {
            Iterator<Entry<ISinaVideoView, Object>> sinaViewIt = mISinaVideoViews.entrySet()
                    .iterator();
            while (sinaViewIt.hasNext()) {
                Entry<ISinaVideoView, Object> next = sinaViewIt.next();
                sb.append("ISinaVideoView:");
                sb.append(next.getKey().hashCode());
                sb.append('-');
                sb.append("MediaPlayer:");
                // Values in this map may be null and are written as the text null instead of a
                // hash code.
                sb.append(next.getValue() == null ? "null" : next.getValue().hashCode());
                sb.append('\n');
            }
        }
        sb.append("MediaPlayer数:");
        sb.append(null == mMediaPlayers ? 0 : mMediaPlayers.size());
        sb.append('\n');
        if (null != mMediaPlayers) {
            Iterator<Entry<Object, Integer>> playerIt = mMediaPlayers.entrySet()
                    .iterator();
            while (playerIt.hasNext()) {
                Entry<Object, Integer> next = playerIt.next();
                sb.append("MediaPlayer:");
                sb.append(next.getKey().hashCode());
                sb.append('-');
                sb.append("Status:");
                // The status is written as its Integer value, so a key with hash 42 and status 3
                // gives MediaPlayer:42-Status:3.
                sb.append(next.getValue());
                sb.append('\n');
            }
        }
        return sb.toString();
    }
}
