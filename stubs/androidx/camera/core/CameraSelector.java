// Stand-in for CameraX (androidx.camera, not in this build; the camera is a device that Robolectric has not):
// the choice of lens. No camera is opened.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
