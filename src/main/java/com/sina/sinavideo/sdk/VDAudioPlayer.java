/*
 * Gives access to an audio player core that a plugin supplies. `install()` looks up the static
 * proxy through `PluginManager` and stores the remote instance it creates in `core`. Each playback
 * and listener method passes its call on only while `core` is non-null, so calls made before
 * `install()` or after `uninstall()` do nothing. Query methods return fallback values in that
 * state: an empty `VDVideoInfo`, `false` or `-1`.
 */
package com.sina.sinavideo.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.sina.sinavideo.coreplayer.IVDAudioPlayer;
import com.sina.sinavideo.dynamicload.DLProxyBaseContainer;
import com.sina.sinavideo.dynamicload.DLStaticProxyVDAudioPlayer;
import com.sina.sinavideo.sdk.data.VDVideoInfo;

public class VDAudioPlayer extends DLProxyBaseContainer<DLStaticProxyVDAudioPlayer> {

	/**
	 * Set by `install()` and cleared by `uninstall()`; while it is null, every forwarding method
	 * here is a no-op.
	 */
	private IVDAudioPlayer core;
	private final String TAG = "VDAudioPlayer";

	public VDAudioPlayer(Context context) {
		super(context);
	}

	/**
	 * 拖动后播放
	 * 
	 * @param dragPostion
	 */
	public void dragSoundSeekTo(int dragPostion) {
		if (core != null) {
			core.dragSoundSeekTo(dragPostion);
		}
	}

	/**
	 * 获取视频信息
	 * 
	 * @return VDVideoInfo
	 */
	public VDVideoInfo getCurrentVideo() {
		// With no core, a new empty `VDVideoInfo` is returned instead of null, so callers can read
		// it without a null check.
		return core == null ? new VDVideoInfo() : core.getCurrentVideo();
	}

	/**
	 * 获取是否处于播放状态
	 */
	public boolean getIsPlaying() {
		return core == null ? false : core.getIsPlaying();
	}

	/**
	 * 获取当前播放器的状态
	 * 
	 * @return 当前播放器的状态
	 */
	public int getPlayerStatus() {
		// `-1` is returned only when no core is installed.
		return core == null ? -1 : core.getPlayerStatus();
	}

	@Override
	protected Class<DLStaticProxyVDAudioPlayer> getStaticProxyClass() {
		return DLStaticProxyVDAudioPlayer.class;
	}

	@Override
	public void install() {
		// If the context held by the base container is gone, `install()` returns early and `core`
		// keeps its previous value.
		Context context = mContextRef.get();
		if (context == null) {
			return;
		}
		// `core` is set only when the plugin manager yields a proxy for this class; otherwise it
		// keeps its previous value.
		DLStaticProxyVDAudioPlayer localStaticClass = PluginManager
				.getInstance(context).getDLStaticProxy(
						DLStaticProxyVDAudioPlayer.class);
		if (localStaticClass != null) {
			core = localStaticClass.createRemoteInstance();
		}
	}

	/**
	 * 设置播放的数据
	 * 
	 * @param audioInfo
	 *            视频信息
	 */
	public void open(VDVideoInfo audioInfo) {
		if (core != null) {
			core.open(audioInfo);
		}
	}

	/**
	 * 暂停播放
	 */
	public void pause() {
		if (core != null) {
			core.pause();
		}
	}

	/**
	 * 播放
	 */
	public void play() {
		if (core != null) {
			core.play();
		}
	}

	/**
	 * 释放资源
	 * 
	 * @param cleartargetstate
	 *            当前的targetstate = IDLE
	 */
	public void release(boolean cleartargetstate) {
		if (core != null) {
			core.release(cleartargetstate);
		}
	}

	/**
	 * 恢复播放
	 */
	public void resume() {
		if (core != null) {
			core.resume();
		}
	}

	/**
	 * 跳转到指定位置
	 * 
	 * @param msec
	 */
	public void seekTo(long msec) {
		if (core != null) {
			core.seekTo(msec);
		}
	}

	/**
	 * 设置播放完成的监听
	 * 
	 * @param completionListener
	 *            监听事件
	 */
	public void setCompletionListener(
			VDVideoExtListeners.OnVDVideoCompletionListener completionListener) {
		if (core != null) {
			core.setCompletionListener(completionListener);
		}
	}

	/**
	 * 设置播放出错的监听
	 * 
	 * @param errorListener
	 *            监听事件
	 */
	public void setErrorListener(VDVideoExtListeners.OnVDVideoErrorListener errorListener) {
		if (core != null) {
			core.setErrorListener(errorListener);
		}
	}

	/**
	 * 设置播放信息提示监听
	 * 
	 * @param infoListener
	 *            监听事件
	 */
	public void setInfoListener(VDVideoExtListeners.OnVDVideoInfoListener infoListener) {
		if (core != null) {
			core.setInfoListener(infoListener);
		}
	}

	/**
	 * 更新进度条的监听
	 * 
	 * @param onProgressUpdateListener
	 */
	public void setOnProgressUpdateListener(
			VDVideoExtListeners.OnProgressUpdateListener onProgressUpdateListener) {
		if (core != null) {
			core.setOnProgressUpdateListener(onProgressUpdateListener);
		}
	}

	/**
	 * 设置播放准备好后的监听
	 * 
	 * @param preparedListener
	 *            监听事件
	 */
	public void setPreparedListener(VDVideoExtListeners.OnVDVideoPreparedListener preparedListener) {
		if (core != null) {
			core.setPreparedListener(preparedListener);
		}
	}

	/**
	 * 开始播放
	 */
	public void start() {
		if (core != null) {
			core.start();
		}
	}

	/**
	 * 停止播放
	 */
	public void stop() {
		if (core != null) {
			core.stop();
		}
	}

	@Override
	public void uninstall() {
		if (this.core != null) {
			// The core is released with `false` (the target state is not cleared) and then
			// dropped, so later calls are no-ops and a second `uninstall()` does nothing.
			core.release(false);
			core = null;
		}
	}

	/**
	 * The audio player reads no XML attributes, so a null array is handed back to the base
	 * container.
	 */
	@Override
	protected TypedArray obtainStyledAttributes(AttributeSet attrs) {
		// VideoView有属性xml配置，音频播放器不支持属性配置
		return null;
	}
}
