/*
 * Declares the camera recorder view the plugin exposes through a proxy: preview, camera switching,
 * zoom, focus and flash, recording, and readings such as stream speed, preview size, audio volume
 * and render status.
 */
package com.sina.sinavideo.coreplayer;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.View;

import com.sina.sinavideo.sdk.data.VDRecorderQuality;
import com.sina.sinavideo.sdk.data.VDRecorderQuality2;
import com.sina.sinavideo.sdk.data.VDRecorderWatermark;

import java.util.Collection;
import java.util.List;

/**
 * The plugin's camera recorder view.
 */
public interface IVDRecorderView extends IProxyBase {

    View getView();

    void onResume();

    void onPause();

    void onFrameAvailable(SurfaceTexture st);

    void setOutputPath(String outputPath);

    void setSavePath(String savePath);

    void setQuality(VDRecorderQuality quality);

    void setQuality(VDRecorderQuality2 quality);

    void setMediaRecorderListener(IVDMediaRecorderListener listener);

    boolean isPreviewing();

    void startPreview();

    void stopPreview();

    void zoomIn();

    void zoomOut();

    void setAutoFocus();

    void onZoomChange(int zoom, boolean stopped, Camera camera);

    void setFlashMode(boolean flash);

    void changeCamera();

    /**
     * One overload switches to a given camera id, the other takes none; getCurrentCameraId reads
     * the one in use.
     */
    void changeCamera(int cameraId);

    boolean isFlashOn();

    void startRecording();

    void stopRecording();

    List<Camera.Size> getSupportedSize();

    long getStreamNetSpeed();

    Camera.Size getPreviewSize();

    int getCurrentCameraId();

    /**
     * Audio volume comes back as a double, with no range defined here.
     */
    double getAudioVolume();

    int getRenderStatus();

    boolean isRecording();

    void onOrientationChange();

    void setWatermarks(Collection<VDRecorderWatermark> watermarks);

    /**
     * The cache duration is given in whole seconds.
     */
    void setCacheDurationSec(int cacheInSec);
}
