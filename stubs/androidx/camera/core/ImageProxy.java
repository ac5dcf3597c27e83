// Stand-in for CameraX's ImageProxy: a camera image's info, width and height; close() releases it.
package androidx.camera.core;

public class ImageProxy implements AutoCloseable {
    public final Info imageInfo;
    public final int width;
    public final int height;
    public boolean closed;

    public ImageProxy(int width, int height, int rotation) {
        this.imageInfo = new Info(rotation);
        this.width = width;
        this.height = height;
    }

    @Override
    public void close() {
        // Only sets this flag; CameraX's close releases the image buffer.
        closed = true;
    }

    /** CameraX's ImageInfo: getRotationDegrees() is the rotation in degrees. */
    public static final class Info {
        public final int rotation;

        public Info(int rotation) {
            this.rotation = rotation;
        }

        public int getRotationDegrees() {
            return rotation;
        }
    }
}
