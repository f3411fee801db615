/*
 * Receives outcomes from an IVDPlay: live end with an error text, and errors and results tagged by
 * an int type. One callback returns the chosen resolution string for given resolution data.
 */
package com.sina.sinavideo.coreplayer;

import com.sina.sinavideo.sdk.data.VDResolutionData;

public interface IVDPlayListener {

	public void onLivePlayEnd(IVDPlay objPlay, String szErr);

	public void onPlayError(int type, IVDPlay objPlay, int code);

	public void onPlayResult(int type, IVDPlay objPlay, String szUrl);

	public String onPlayChoseResolution(IVDPlay objPlay, VDResolutionData objVideoData);

}
