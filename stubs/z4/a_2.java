// Stand-in for ML Kit's InputImage: the frame's width (c) and height (d).
package z4;

public class a_2 {
    public final int c;
    public final int d;

    public a_2(int width, int height) {
        this.c = width;
        this.d = height;
    }
}
