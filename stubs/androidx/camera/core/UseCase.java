// Stand-in for CameraX (androidx.camera, not in this build; the camera is a device that Robolectric has not):
// the base of the preview and capture use cases.
package androidx.camera.core;

public abstract class UseCase {
}
