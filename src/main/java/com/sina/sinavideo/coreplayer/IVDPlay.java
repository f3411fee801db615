/*
 * Declares a playback source that starts from a VDVideoInfo through play and reports outcomes to
 * the IVDPlayListener given to setPlayListener. It also exposes the last play type code and CDN
 * map, a full-cache stream URL lookup, and closing or resetting a live stream.
 */
package com.sina.sinavideo.coreplayer;

import com.sina.sinavideo.sdk.data.VDVideoInfo;

import java.util.HashMap;

/**
 * 视频抽象接口
 */
public interface IVDPlay {
	
	public void setPlayListener(IVDPlayListener listener);

	public void play(VDVideoInfo objVideo);
	
	public int getLastPlayTypeCode();
	
	public HashMap<String, String> getLastPlayCdnsMap();

	public String getStreamSdkUrlFullCache(VDVideoInfo objVideo);

	public VDVideoInfo getVDVideoInfo();

	public void closeLive();

	void resetLive(VDVideoInfo objVideo);
}
