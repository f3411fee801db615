/*
 * Keeps a VDVideoListInfo and tracks its current entry through a get and set pair on an int index.
 */
package com.sina.sinavideo.coreplayer;

import com.sina.sinavideo.sdk.data.VDVideoListInfo;

public interface IVDVideoPlayListAdapter {

	void setVideoList(VDVideoListInfo mVideoListInfo);

	int getCurPlayIndex();
	
	/**
	 * 设置当前播放的子视频
	 */
	public void setCurPlayIndex(int iIndex);
}
