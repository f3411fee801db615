// Stand-in for CameraX (androidx.camera, not in this build; the camera is a device that Robolectric has not):
// the preview use case. With no camera no frames reach the surface provider.
package androidx.camera.core;

public final class Preview extends UseCase {
    /**
     * Declares no onSurfaceRequested, unlike the CameraX interface.
     */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
