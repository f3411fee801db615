// Stand-in for CameraX (androidx.camera, not in this build; the camera is a device that Robolectric has not):
// the failure of a capture.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    /**
     * CameraX's constructor also takes an error code and a cause.
     */
    public ImageCaptureException(String message) {
        super(message);
    }
}
