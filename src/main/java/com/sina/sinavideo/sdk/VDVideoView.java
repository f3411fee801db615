/*
 * Wraps a plugin-loaded video player in an Android view: every public call is forwarded to an
 * IVDVideoView core, or does nothing and returns a fixed default when no core is present. install
 * asks PluginManager for a DLStaticProxyVDVideoView, has it build the core from the styled
 * attributes, and adds the core's root view as a child. uninstall releases that core, detaches its
 * root view and clears the reference so install can run again. Each constructor also hands its
 * context to the shared VDVideoViewController before anything else.
 */
package com.sina.sinavideo.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sina.sinavideo.coreplayer.IVDVideoView;
import com.sina.sinavideo.dynamicload.DLProxyBaseContainer;
import com.sina.sinavideo.dynamicload.DLStaticProxyVDVideoView;
import com.sina.sinavideo.sdk.data.VDVideoInfo;
import com.sina.sinavideo.sdk.data.VDVideoListInfo;
import com.sina.sinavideo.sdkproxy.R;

import java.util.List;

/**
 * The type argument matches the class returned by getStaticProxyClass, and install fetches a proxy
 * of that same class from PluginManager.
 */
public class VDVideoView extends DLProxyBaseContainer<DLStaticProxyVDVideoView>{

	private final String TAG = "VDVideoView";
	
	/**
	 * Null until install gets a non-null instance from the proxy, and set back to null by
	 * uninstall; each public method checks it first, so calls made while it is null have no
	 * effect.
	 */
	private IVDVideoView core;
	
	private CoreStatus mCoreStatus = new CoreStatus();
	
	public VDVideoView(Context context) {
		super(context);
		
		// All three constructors repeat this step after super returns; getInstance may yield null,
		// and the null check keeps construction from failing in that case.
		VDVideoViewController instance = VDVideoViewController.getInstance(context);
		
		if(instance != null){
			instance.setContext(context);
		}
		
    }
	
	public VDVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		VDVideoViewController instance = VDVideoViewController.getInstance(context);
		
		if(instance != null){
			instance.setContext(context);
		}
    }

    public VDVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        VDVideoViewController instance = VDVideoViewController.getInstance(context);
		
		if(instance != null){
			instance.setContext(context);
		}
    }
	
    /**
     * Holds nullable slots for container, layer, screen, pop window, volume, mute and listener
     * settings; boxed Integer and Boolean fields can be null, which keeps "not given" apart from
     * false or zero.
     */
    private class CoreStatus{
    	ViewGroup videoViewContainer = null;
    	ViewGroup externalFullContainer = null;
    	Integer layers = null;
    	Boolean isFullScreen = null;
    	Boolean layersVisiblity = null;
    	/**
    	 * Arrays sized by whoever fills them; nothing in this class sets them.
    	 */
    	int[] popWindowStyle = null;
    	float[] volume = null;
    	Boolean mute = null;
    	
    	VDVideoExtListeners.OnVDVideoFrameADListener onVDVideoFrameADListener = null;
        VDVideoExtListeners.OnVDVideoInsertADListener onVDVideoInsertADListener = null;
        VDVideoExtListeners.OnVDVideoPlaylistListener onVDVideoPlaylistListener = null;
        VDVideoExtListeners.OnVDVideoPlayerChangeListener onVDVideoPlayerChangeListener = null;
        VDVideoExtListeners.OnVDPlayerTypeSwitchListener onVDPlayerTypeSwitchListener = null;
        VDVideoExtListeners.OnVDVideoCompletionListener onVDVideoCompletionListener = null;
        VDVideoExtListeners.OnVDVideoPreparedListener onVDVideoPreparedListener = null;
        VDVideoExtListeners.OnVDVideoErrorListener onVDVideoErrorListener = null;
        VDVideoExtListeners.OnVDVideoInfoListener onVDVideoInfoListener = null;
        VDVideoExtListeners.OnProgressUpdateListener onProgressUpdateListener = null;
        VDVideoExtListeners.OnVDVideoInsertADEndListener onVDVideoInsertADEndListener = null;
        VDVideoExtListeners.OnVDVideoBackADEndListener onVDVideoBackADEndListener = null;
        VDVideoExtListeners.OnVDVideoBackADStartListener onVDVideoBackADStartListener = null;
        VDVideoExtListeners.OnVDVideo2AudioListener onVDVideo2AudioListener = null;
    }
	
	/**
	 * 打开单个视频
	 * 
	 * @param context
	 * @param videoInfo
	 */
	public void open(Context context, VDVideoInfo videoInfo) {
		// The same pattern holds for every forwarding method below: with no core the call simply
		// returns, and none of them throws for that case.
		if (core != null) {
			core.open(context, videoInfo);
		}
	}

	/**
	 * 打开视频列表
	 * 
	 * @param context
	 * @param videoListInfo
	 */
	public void open(Context context, VDVideoListInfo videoListInfo) {
		if (core != null) {
			core.open(context, videoListInfo);
		}
	}

	/**
	 * 重新打开视频列表
	 * 
	 * @param context
	 * @param videoListInfo
	 */
	public void reOpen(Context context, VDVideoListInfo videoListInfo) {
		if (core != null) {
			core.reOpen(context, videoListInfo);
		}
	}

	/**
	 * 设置layers
	 * 
	 * @param layer
	 */
	public void setLayers(int layer){
		if (core != null) {
			core.setLayers(layer);
		}
	}
	
	/**
	 * Returns null both when no core is installed and when the core itself returns null, so
	 * callers must handle null either way.
	 */
	public View createViceView(Context context, int layer_id) {
		View view = null;
		if (core != null) {
			view = core.createViceView(context, layer_id);
		}
		return view;
	}

    public void setExternalFullContainer(ViewGroup externalContainer) {
    	if (core != null) {
    		core.setExternalFullContainer(externalContainer);
		}
    }
	
	/**
	 * 设置播放器类型切换监听
	 * 
	 * @param listener
	 */
	public void setOnVDPlayerTypeSwitchListener(
			VDVideoExtListeners.OnVDPlayerTypeSwitchListener listener) {
		if (core != null) {
			core.setOnVDPlayerTypeSwitchListener(listener);
		}
	}

	/**
	 * 设置layers是否显示
	 * 
	 * @param visiblity
	 */
	public void setLayersVisiblity(boolean visiblity) {
		if (core != null) {
			core.setLayersVisiblity(visiblity);
		}
	}

	/**
	 * 设置是否全屏
	 * 
	 * @param isFull
	 */
	public void setIsFullScreen(boolean isFull) {
		if (core != null) {
			core.setIsFullScreen(isFull);
		}
	}

	/**
	 * 设置悬浮window
	 * 
	 * @param enable
	 */
	public void setFloatWindow(boolean enable) {
		if (core != null) {
			core.setFloatWindow(enable);
		}
	}

	/**
	 * 设置播放速度
	 * @param speed
	 */
	public boolean setPlaySpeed(float speed) {
		// False comes back both when the core rejects the speed and when no core is installed; the
		// caller cannot tell these apart.
		if (core != null) {
			return core.setPlaySpeed(speed);
		}
		return false;
	}
	
	/**
	 * 设置PIP模式
	 * 
	 * @param enable
	 */
	public void setPipEnable(boolean enable) {
		if (core != null) {
			core.setPipEnable(enable);
		}
	}

	/**
	 * 设置弹出窗口样式
	 * 
	 * @param style
	 * @param xFactor
	 * @param yFactor
	 */
	public void setPopWindowStyle(int style, int xFactor, int yFactor) {
		if (core != null) {
			core.setPopWindowStyle(style, xFactor, yFactor);
		}
	}

	/**
	 * 设置锁屏状态监听
	 * 
	 * @param listener
	 */
	public void setOnLockScreenStatusListener(
			VDVideoExtListeners.OnVDLockScreenStatusListener listener) {
		if (core != null) {
			core.setOnLockScreenStatusListener(listener);
		}
	}

	/**
	 *  是否是锁屏状态
	 * @return
	 */
	public boolean isLockScreenStatus() {
		// Without a core the screen is reported as unlocked.
		if (core != null) {
			return core.isLockScreenStatus();
		}
		return false;
	}

	/**
	 * 设置PanelGesture监听
	 * 
	 * @param listener
	 */
	public void setOnPanelGestureListener(VDVideoExtListeners.OnPanelGestureListener listener) {
		if (core != null) {
			core.setOnPanelGestureListener(listener);
		}
	}

	/**
	 * 设置显示/隐藏
	 * 
	 * @param listener
	 */
	public void setOnShowHideControllerListener(
			VDVideoExtListeners.OnVDShowHideControllerListener listener) {
		if (core != null) {
			core.setOnShowHideControllerListener(listener);
		}
	}

	/**
     * 外部 Click View 监听
     * @param listener OnVDVideoViewClickListener
     */
    public void setOnVDVideoViewClickListener(VDVideoExtListeners.OnVDVideoViewClickListener listener) {
    	if (core != null) {
    		core.setOnVDVideoViewClickListener(listener);
		}
	}
    
    /**
     * 竖屏全屏监听
     * @param listener
     */
    public void setOnVerticalFullScreenListener(VDVideoExtListeners.OnVerticalFullScreenListener listener) {
    	if (core != null) {
    		core.setOnVerticalFullScreenListener(listener);
		}
	}
    
    /**
     * 释放；不保留最后一帧时同时从代理管理中移除自身
     */
    public void release(boolean isKeepLastFrame) {
    	// The proxy-manager removal runs even when core is null, and runs before the core is
    	// released; with isKeepLastFrame true the view stays registered and only the core is
    	// released.
    	if (!isKeepLastFrame) {
    		Log.i(TAG, "release: removeSelfFromProxyManager");
    		removeSelfFromProxyManager();
    	}
    	if (core != null) {
    		core.release(isKeepLastFrame);
		}
	}
    
    /**
     * 停止
     */
    public void stop() {
    	if (core != null) {
    		core.stop();
		}
	}

	/**
	 * 设置音量
	 * 
	 * @param leftVolume
	 * @param rightVolume
	 */
	public void setVolume(float leftVolume, float rightVolume) {
		if (core != null) {
			core.setVolume(leftVolume, rightVolume);
		}
    }

    /**
     * 设置静音
     * @param enable
     */
    public void setMute(boolean enable) {
    	if (core != null) {
    		core.setMute(enable);
		}
    }
    
    /**
     * 视频转音频监听
     * @param listener
     */
    public void setOnVideo2AudioListener(VDVideoExtListeners.OnVDVideo2AudioListener listener) {
    	if (core != null) {
    		core.setOnVideo2AudioListener(listener);
		}
    }
    
    /**
     * 播放暂停监听
     * @param listener
     */
    public void setOnPlayPausedListener(VDVideoExtListeners.OnVDPlayPausedListener listener) {
    	if (core != null) {
    		core.setOnPlayPausedListener(listener);
		}
    }
    
    /**
     * 后贴广告结束回调
     * @param listener
     */
    public void setBackADEndListener(VDVideoExtListeners.OnVDVideoBackADEndListener listener) {
    	if (core != null) {
    		core.setBackADEndListener(listener);
		}
    }
    
    /**
     * 后贴广告开始回调
     * @param listener
     */
    public void setBackADStartListener(VDVideoExtListeners.OnVDVideoBackADStartListener listener) {
    	if (core != null) {
    		core.setBackADStartListener(listener);
		}
    }
    
    /**
     * 插贴广告结束回调
     * @param listener
     */
    public void setInsertADEndListener(VDVideoExtListeners.OnVDVideoInsertADEndListener listener) {
    	if (core != null) {
    		core.setInsertADEndListener(listener);
		}
    }
    
    /**
     * 播放器进度条更新监听
     * @param listener
     */
    public void setOnProgressUpdateListener(VDVideoExtListeners.OnProgressUpdateListener listener) {
    	if (core != null) {
    		core.setOnProgressUpdateListener(listener);
		}
    }
    
    /**
     * 播放器信息监听
     * 
     * @param listener
     */
    public void setInfoListener(VDVideoExtListeners.OnVDVideoInfoListener listener){
    	if (core != null) {
    		core.setInfoListener(listener);
		}
    }
    
    /**
     * 播放器进度条状态监听
     * @param listener
     */
    public void setOnSeekBarStateListener(
    		VDVideoExtListeners.OnSeekBarStateListener listener) {
    	if (core != null) {
    		core.setOnSeekBarStateListener(listener);
		}
    }
    
    /**
     * 播放器进度条状态变更监听
     * @param listener
     */
    public void setOnSeekBarChangeListener(
    		VDVideoExtListeners.OnVDSeekBarChangeListener listener) {
    	if (core != null) {
    		core.setOnSeekBarChangeListener(listener);
		}
    }
    
    /**
     * 播放器进度条触摸监听
     * @param listener
     */
    public void setOnSeekBarTouchListener(VDVideoExtListeners.OnSeekBarTouchListener listener) {
    	if (core != null) {
    		core.setOnSeekBarTouchListener(listener);
		}
    }
    
    /**
     * 播放器播放错误信息监听
     * 
     * @param listener
     */
    public void setErrorListener(
			VDVideoExtListeners.OnVDVideoErrorListener listener) {
    	if (core != null) {
    		core.setErrorListener(listener);
		}
	}
    
    /**
     * 视频播放完成监听
     * 
     * @param listener
     */
    public void setCompletionListener(
			VDVideoExtListeners.OnVDVideoCompletionListener listener) {
    	if (core != null) {
    		core.setCompletionListener(listener);
		}
	}
    
    /**
     * 播放器准备完成监听
     * 
     * @param listener
     */
    public void setPreparedListener(
			VDVideoExtListeners.OnVDVideoPreparedListener listener) {
    	if (core != null) {
    		core.setPreparedListener(listener);
		}
	}
    
    /**
     * 设置video容器；内核始终以本View作为容器，传入的container不使用
     * @param container
     */
    public void setVDVideoViewContainer(ViewGroup container) {
    	if (core != null) {
    		core.setVDVideoViewContainer(this);
		}
    }
    
    public void setVRSystemPlayer() {
    	if (core != null) {
    		core.setVRSystemPlayer();
		}
	}
    
    /**
     * 刷新插贴广告列表
     * @param list_ad_url
     * @param copy
     */
    public void refreshInsertADList(List<VDVideoInfo> list_ad_url,
			VDVideoInfo copy) {
    	if (core != null) {
    		core.refreshInsertADList(list_ad_url, copy);
		}
    }
	
	/**
	 * 播放视频列表中某一项内容
	 * 
	 * @param posotion
	 *            : 该项在列表中的位置
	 *            
	 */
	public void play(int posotion) {
		// posotion is passed through unchanged as the list index; range checks, if any, happen in
		// the core.
		if (core != null) {
			core.play(posotion);
		}
	}

	/**
	 * 播放视频列表中某一项内容
	 * 
	 * @param streamId 
	 * 				： 播放视频列表中某一项内容的Id;
	 * @param curPosition 
	 * 				： 需要seek到的播放位置;
	 */
	public void play(int streamId, long curPosition) {
		if (core != null) {
			core.play(streamId, curPosition);
		}
	}
 
	/**
	 * 播放视频列表中某一项内容
	 * 
	 * @param streamId 
	 *              ： 播放视频列表中某一项内容的Id;
	 * @param curPosition 
	 *              ： 需要seek到的播放位置;
	 * @param isLocalfile 
	 *              ： 是否为本地文件
	 */
	public void play(int streamId, long curPosition, boolean isLocalfile) {
		if (core != null) {
			core.play(streamId, curPosition, isLocalfile);
		}
	}
	
	/**
	 * 播放用于测试URL的视频
	 * 
	 * @param url :测试的url地址;
	 */
	public void playTestURL(String url) {
		if (core != null) {
			core.playTestURL(url);
		}
	}
	
	/**
	 * 播放视频列表中某一项内容
	 * @param streamId 表示播放List中的第几项
	 * @param resource_key 确定具体播放哪一个字段的url
	 */
	public void play(int streamId, String resource_key){
		if (core != null) {
			core.play(streamId, resource_key);
		}
	}
	
	/**
	 * 播放视频列表中某一项内容
	 * @param streamId 表示播放List中的第几项
	 * @param curPosition 需要要继续播放的位置
	 * @param resource_key 确定具体播放哪一个字段的url
	 */
	public void play(int streamId, long curPosition, String resource_key){
		if (core != null) {
			core.play(streamId, curPosition, resource_key);
		}
	}
	
	/**
	 * 播放视频列表中某一项内容
	 * @param streamId 表示播放List中的第几项
	 * @param curPosition 需要要继续播放的位置
	 * @param resource_key 确定具体播放哪一个字段的url
	 * @param isLocalfile 是否是本地文件
	 */
	public void play(int streamId, long curPosition, String resource_key,
			boolean isLocalfile){
		if (core != null) {
			core.play(streamId, curPosition, resource_key, isLocalfile);
		}
	}
	
	/**
	 * 按照指定的分辨率播放某一内容
	 * @param streamId 表示播放List中的第几项
	 * @param resolution 清晰度id
	 */
	public void playWithResolution(int streamId, String resolution){
		if (core != null) {
			core.playWithResolution(streamId, resolution);
		}
	}
	
	/**
	 * 播放视频列表中某一项内容，该内容的某一档清晰度
	 * @param streamId 表示播放List中的第几项
	 * @param definition 按照指定的definition的清晰度播放视频
	 */
	public void playWithDefinition(int streamId, String definition){
		if (core != null) {
			core.playWithDefinition(streamId, definition);
		}
	}
	
	/**
	 * Forwards straight to the core with no arguments; what is replayed is decided there.
	 */
	public void playForHttp404(){
		if (core != null) {
			core.playForHttp404();
		}
	}
	
	/**
	 * 添加播放视频列表监听
	 * @param listener
	 */
	public void setPlaylistListener(VDVideoExtListeners.OnVDVideoPlaylistListener listener){
		if (core != null) {
			core.setPlaylistListener(listener);
		}
	}

	/**
	 * 添加播放器状态切换监听
	 * @param listener
	 */
	public void setPlayerChangeListener(VDVideoExtListeners.OnVDVideoPlayerChangeListener listener){
		if (core != null) {
			core.setPlayerChangeListener(listener);
		}
	}
	
	/**
	 * 添加插贴广告监听
	 * @param listener
	 */
	public void setInsertADListener(VDVideoExtListeners.OnVDVideoInsertADListener listener){
		if (core != null) {
			core.setInsertADListener(listener);
		}
	}
	
	/**
	 * 添加贴片广告监听
	 * @param listener
	 */
	public void setFrameADListener(VDVideoExtListeners.OnVDVideoFrameADListener listener){
		if (core != null) {
			core.setFrameADListener(listener);
		}
	}

	/**
	 *  获取当前播放内容，未安装内核时返回空列表
	 * @return
	 */
	public VDVideoListInfo getListInfo(){
		if (core != null) {
			return core.getListInfo();
		}
		// A fresh empty VDVideoListInfo is built on every call without a core, so callers never
		// get null but also cannot keep the result and see later changes.
		return new VDVideoListInfo();
	}
	
	/**
	 * 注册重力感应
	 */
	public void register() {
		if (core != null) {
			core.register();
		}
	}
	
	/**
	 * 注销重力感应
	 */
	public void unRegisterSensorManager() {
		if (core != null) {
			core.unRegisterSensorManager();
		}
	}
	
	public void initVideo() {
		if (core != null) {
			core.initVideo();
		}
	}
	
	/**
	 * 按键处理
	 * 
	 * @param keyCode
	 *            ： 触发本次事件的keyCode； 
	 * @param event
	 *            ： 触发本次事件的KeyEvent事件对象。
	 * 
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false when no core is installed tells Android the key was not handled, so the
		// event keeps travelling to other handlers such as the activity.
		boolean result = false;
		if (core != null) {
			result = core.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	/**
	 * Same fallback as onKeyDown, but this is not a framework override; only code that calls it
	 * directly reaches the core's onVDKeyDown.
	 */
	public boolean onVDKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (core != null) {
			result = core.onVDKeyDown(keyCode, event);
		}
		return result;
	}
	
	/**
	 * 获取当前播放状态
	 * 
	 * @return true :正在播放
	 */
	public boolean getIsPlaying() {
		boolean result = false;
		if (core != null) {
			result = core.getIsPlaying();
		}
		return result;
	}
	
	/**
	 * 获取当前窗口层级类型
	 * @return
	 */
	@Override
	public int getLayerType(){
		// -1 is the result without a core, so callers can test for it before treating the value as
		// a core layer type.
		int type = -1;
		if (core != null) {
			type = core.getLayerType();
		}
		return type;
	}

	/**
	 * Passes flag to the core's setPipEnable, the same core call that setPipEnable makes.
	 */
	public void setSurfaceViewAutoChanged(boolean flag){
		if (core != null) {
			core.setPipEnable(flag);
		}
	}
	
	/**
	 * The lifecycle forwards below only reach the player if the host activity or fragment calls
	 * them; this view does not call them on its own.
	 */
	public void onPause() {
		if (core != null) {
			core.onPause();
		}
	}
	
	public void onStartWithVideoResume() {
		if (core != null) {
			core.onStartWithVideoResume();
		}
	}
	
	public void onStop() {
		if (core != null) {
			core.onStop();
		}
	}
	
	public void onStart() {
		if (core != null) {
			core.onStart();
		}
	}
	
	public void onResume() {
		if (core != null) {
			core.onResume();
		}
	}
	
	public void onRestart() {
		if (core != null) {
			core.onRestart();
		}
	}
	
	@Override
	protected TypedArray obtainStyledAttributes(AttributeSet attrs) {
		TypedArray typedArray = null;
		// The context comes from the base class's reference; if that yields null, null is returned
		// and no attributes are read.
		Context context = mContextRef.get();
		if (null == context) {
			return null;
		}
		// Reads only the attributes in the VDVideoView styleable, which install later hands to the
		// core as typedArray.
		typedArray = context.obtainStyledAttributes(attrs, 
				R.styleable.VDVideoView);
		
		// The count only covers attributes actually set in the XML, e.g. a layout that sets two
		// VDVideoView attributes logs "array count=2".
		Log.d(TAG, "array count="+typedArray.getIndexCount());
		
		return typedArray;
	}
	
	public boolean getReadyPlugin() {
		// Reads a static flag on PluginManager, so the answer does not depend on whether this view
		// has installed its core.
		return PluginManager.getIsPluginReady();
	}
	
	@Override
	protected Class<DLStaticProxyVDVideoView> getStaticProxyClass() {
		// Tells the base container which proxy class this view needs, keeping it in line with the
		// lookup in install.
		return DLStaticProxyVDVideoView.class;
	}

	@Override
	public void install() {		
		// Without a live context nothing is looked up, and core stays as it was.
		Context context = mContextRef.get();
		if (null == context) {
			return;
		}

		// When the plugin has no proxy of this class, the method ends without changing core, so
		// the view stays empty and calls stay no-ops.
		DLStaticProxyVDVideoView proxy = PluginManager
				.getInstance(context).getDLStaticProxy(
						DLStaticProxyVDVideoView.class);
		if (proxy != null) {
			// Guards repeated installs: without it a second call would create another core and add
			// a second root view, leaving the first core unreachable but still attached.
			if (core != null) {
				Log.d("VDVideoView", "has install");
				return;
			}
			// typedArray is the inherited field that obtainStyledAttributes is expected to fill;
			// the remote core builds its layout from those attributes.
			core = proxy.createRemoteInstance(context, typedArray);
			// A null result leaves the view uninstalled, so a later install may try again.
			if (core == null) {
				return;
			}
			
			View targetView = core.getRootView();
			// The core's root view becomes this container's child, which is why uninstall must
			// remove that same view.
			addView(targetView);
		}
	}

	@Override
	public void uninstall() {
		if (core != null) {
			// Calls the core directly with false rather than this.release, so the proxy-manager
			// removal in release is not done here.
			core.release(false);
			// The root view is fetched again from the core, so the view removed is whatever the
			// core reports now, not one stored at install time.
			View targetView = core.getRootView();
			removeView(targetView);
			// Clearing the field turns later calls into no-ops and lets a following install build
			// a new core.
			core = null;
		}
	}
	
	/**
	 * 获取播放器播放状态
	 * @return
	 */
	public int getPlayerStatus(){
		// -1 marks "no core"; any other value comes from the core's own status codes.
		int status = -1;
		if(core != null){
			status = core.getPlayerStatus();
		}
		return status;
	}
	
	/**
	 * 获取视频View
	 * @return
	 */
	public View getVideoView(){
		// Null without a core; with one, the result is whatever the core returns.
		View view = null;
		if (core != null) {
			view = core.getVideoView();
		}
		return view;
	}
	
	/**
	 * 获取textureView
	 * @return
	 */
	public View getTextureView(){
		View view = null;
		if (core != null) {
			view = core.getTextureView();
		}
		return view;
	}
	
	/**
	 * 查看是否有音频控件
	 * @return
	 */
	public boolean hasSoundWidget() {
		// False without a core, so a missing core and a core with no sound widget look the same.
		boolean hasSoundWidget = false;
		if (core != null) {
			hasSoundWidget = core.hasSoundWidget();
		}
		return hasSoundWidget;
	}
	
	/**
	 * 判断传入视频是否为当前视频
	 * @param videoInfo
	 * @return
	 */
	public boolean isCurrentVideo(VDVideoInfo videoInfo){
		// Without a core no video counts as current, whatever videoInfo is passed, including null.
		boolean isCurrentVideo = false;
		if (core != null) {
			isCurrentVideo = core.isCurrentVideo(videoInfo);
		}
		return isCurrentVideo;
	}
	
	/**
	 * 获取当前播放视频时间
	 * @return
	 */
	public long getCurrentPlayDuration(){
		// Zero without a core, the same as a video that has not advanced, so 0 alone does not
		// prove a core is present.
		long playDuration = 0;
		if (core != null) {
			playDuration = core.getCurrentPlayDuration();
		}
		return playDuration;
	}
	
	/**
	 * 设置提示错误监听
	 * @param listener OnTipErrorListener
	 */
	public void setOnTipListener(VDVideoExtListeners.OnTipErrorListener listener){
		if (core != null) {
			// The public name differs from the core method it calls; both take the same
			// OnTipErrorListener.
			core.setOnTipErrorListener(listener);
		}
	}
	
	/**
	 * 设置是否是直播
	 * @param isLive true为直播
	 */
	public void setLiveRtmpMode(boolean isLive){
		// Forwarded as is; whether it must come before open is up to the core.
		if (core != null) {
			core.setLiveRtmpMode(isLive);
		}
	}
	
	/**
	 * Both strings go to the core unchanged; nothing here checks them for null or empty.
	 */
	public void switchScene(String first, String second) {
		if (core != null) {
			core.switchScene(first, second);
		}
	}
	
	public void notifyShowControllerBar() {
		if (core != null) {
			core.notifyShowControllerBar();
		}
	}
	
	public void notifyHideControllerBar() {
		if (core != null) {
			core.notifyHideControllerBar();
		}
	}
	
	/**
	 * A separate entry point from initVideo, each reaching a different core method; this class
	 * does not call either itself.
	 */
	public void init() {
		if (core != null) {
			core.init();
		}
	}
	
	public void onVideoUIRefresh() {
        // Forwards the refresh to the core; with no core installed there is no UI to redraw, so
        // nothing happens.
        if (core != null) {
            core.onVideoUIRefresh();
        }
    }
}
