/*
 * A view container that hosts a recorder view created by a plugin and forwards camera preview,
 * recording, zoom, flash, watermark and quality calls to it. install fetches the proxy from
 * PluginManager, builds the core with the context, attributes and style the constructor kept, and
 * adds the core's own view as a child. uninstall stops preview and recording and clears core.
 * While core is null, each method does nothing or returns a fixed default: false for state
 * queries, null for sizes and the core, and -1 for speed, camera id, volume and render status.
 */
package com.sina.sinavideo.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import com.sina.sinavideo.coreplayer.IVDMediaRecorderListener;
import com.sina.sinavideo.coreplayer.IVDRecorderView;
import com.sina.sinavideo.dynamicload.DLProxyBaseContainer;
import com.sina.sinavideo.dynamicload.DLStaticProxyVDRecorderView;
import com.sina.sinavideo.sdk.data.VDRecorderQuality;
import com.sina.sinavideo.sdk.data.VDRecorderQuality2;
import com.sina.sinavideo.sdk.data.VDRecorderWatermark;

import java.util.Collection;
import java.util.List;

public class VDRecorderView extends
		DLProxyBaseContainer<DLStaticProxyVDRecorderView> {

	private IVDRecorderView core;
	/**
	 * Kept from construction because install builds the core later and needs the same attributes
	 * and style.
	 */
	AttributeSet attrs;
	int defStyle;

	public VDRecorderView(Context context) {
		// Chains to the three-argument constructor with null attributes and style 0, so install
		// always has values to pass.
		this(context, null, 0);
	}

	public VDRecorderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VDRecorderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.attrs = attrs;
		this.defStyle = defStyle;
	}

	/**
	 * Stops early when no proxy exists or when creation returns null.
	 */
	@Override
	public void install() {
		DLStaticProxyVDRecorderView staticProxy = PluginManager.getInstance(context)
				.getDLStaticProxy(DLStaticProxyVDRecorderView.class);
		if (staticProxy == null) {
			return;
		}
		// Three arguments select the proxy's Context, AttributeSet, int constructor.
		core = staticProxy.createRemoteInstance(context, attrs, defStyle);
		if (core == null) {
			return;
		}
		// The child added is the view the core returns, not the core cast to a View.
		View glview = core.getView();
		addView(glview);
	}

	@Override
	public void uninstall() {
		if (core != null) {
			// Preview stops first, then recording, and then core is dropped so that every method
			// below falls back to its default.
			core.stopPreview();
			core.stopRecording();
			core = null;
		}
	}
	
	@Override
	protected TypedArray obtainStyledAttributes(AttributeSet attrs) {
		return null;
	}

	@Override
	protected Class<DLStaticProxyVDRecorderView> getStaticProxyClass() {
		return null;
	}
	

	public void onResume() {
		if (core != null) {
			core.onResume();
		}
	}

	public void onPause() {
		if (core != null) {
			core.onPause();
		}
	}

	public void onFrameAvailable(SurfaceTexture st) {
		if (core != null) {
			core.onFrameAvailable(st);
		}
	}

	public void setOutputPath(String outputPath) {
		if (core != null) {
			core.setOutputPath(outputPath);
		}
	}

	public void setSavePath(String savePath) {
		if (core != null) {
			core.setSavePath(savePath);
		}
	}

	public void setQuality(VDRecorderQuality quality) {
		if (core != null) {
			core.setQuality(quality);
		}
	}
	
	/**
	 * Overload resolution picks this method or the VDRecorderQuality version by the static type of
	 * the argument.
	 */
	public void setQuality(VDRecorderQuality2 quality) {
		if (core != null) {
			core.setQuality(quality);
		}
	}

	public void setMediaRecorderListener(IVDMediaRecorderListener listener) {
		if (core != null) {
			core.setMediaRecorderListener(listener);
		}
	}

	public boolean isPreviewing() {
		if (core == null) {
			return false;
		}
		return core.isPreviewing();
	}

	public void startPreview() {
		if (core != null) {
			core.startPreview();
		}
	}

	public void stopPreview() {
		if (core != null) {
			core.stopPreview();
		}
	}

	public void zoomIn() {
		if (core != null) {
			core.zoomIn();
		}
	}

	public void zoomOut() {
		if (core != null) {
			core.zoomOut();
		}
	}

	public void setAutoFocus() {
		if (core != null) {
			core.setAutoFocus();
		}
	}

	public void onZoomChange(int zoom, boolean stopped, Camera camera) {
		if (core != null) {
			core.onZoomChange(zoom, stopped, camera);
		}
	}

	public void setFlashMode(boolean flash) {
		if (core != null) {
			core.setFlashMode(flash);
		}
	}

	public void changeCamera() {
		if (core != null) {
			core.changeCamera();
		}
	}

	public void changeCamera(int cameraId) {
		if (core != null) {
			core.changeCamera(cameraId);
		}
	}

	public boolean isFlashOn() {
		if (core == null) {
			return false;
		}
		return core.isFlashOn();
	}

	public void startRecording() {
		if (core != null) {
			core.startRecording();
		}
	}

	public void stopRecording() {
		if (core != null) {
			core.stopRecording();
		}
	}

	public List<Camera.Size> getSupportedSize() {
		if (core == null) {
			return null;
		}
		return core.getSupportedSize();
	}

	public long getStreamNetSpeed() {
		if (core == null) {
			// -1 marks that no core exists; otherwise the value comes from the core.
			return -1;
		}
		return core.getStreamNetSpeed();
	}


	public Camera.Size getPreviewSize() {
		if (core == null) {
			return null;
		}
		return core.getPreviewSize();
	}


	public int getCurrentCameraId() {
		if (core == null) {
			return -1;
		}
		return core.getCurrentCameraId();
	}

	public double getAudioVolume() {
		if (core == null) {
			// The int -1 widens to -1.0 for the double result.
			return -1;
		}
		return core.getAudioVolume();
	}

	/**
	 * 获取被适配的远端组件
	 */
	public IVDRecorderView getRemoteCore() {
		// This check returns the same value as the final return, so callers get null before
		// install and after uninstall.
		if (core == null) {
			return null;
		}
		return core;
	}

	/**
	 * 获取渲染状态
	 * 
	 * <pre>
	 * -1 默认<br/>
	 * </pre>
	 */
	public int getRenderStatus() {
		if (core == null) {
			// This -1 matches the default documented above.
			return -1;
		}
		return core.getRenderStatus();
	}


	public boolean isRecording() {
		if (core == null) {
			return false;
		}
		return core.isRecording();
	}


	public void onOrientationChange() {
		if (core != null) {
			core.onOrientationChange();
		}
	}


	public void setWatermarks(Collection<VDRecorderWatermark> watermarks) {
		if (core != null) {
			core.setWatermarks(watermarks);
		}
	}

	public void setCacheDurationSec(int cacheInSec) {
		if (core != null) {
			core.setCacheDurationSec(cacheInSec);
		}
	}

}
