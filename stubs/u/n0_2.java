// Stand-in for CameraX's ImageProxy: a camera image's info (X), width (Y) and height (Z); close() releases it.
package u;

public class n0_2 implements AutoCloseable {
    public final Info X;
    public final int Y;
    public final int Z;
    public boolean closed;

    public n0_2(int width, int height, int rotation) {
        this.X = new Info(rotation);
        this.Y = width;
        this.Z = height;
    }

    @Override
    public void close() {
        closed = true;
    }

    /** CameraX's ImageInfo: d() is the rotation in degrees. */
    public static final class Info {
        public final int rotation;

        public Info(int rotation) {
            this.rotation = rotation;
        }

        public int d() {
            return rotation;
        }
    }
}
