/*
 * Declares one callback that hands a VDVideoListInfo to a play list view.
 */
package com.sina.sinavideo.coreplayer;

import com.sina.sinavideo.sdk.data.VDVideoListInfo;

public interface IVDVideoPlayListView {

	void onVideoList(VDVideoListInfo mVideoListInfo);
}
