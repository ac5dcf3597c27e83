// Stand-in for ML Kit's InputImage: the frame's width and height.
package com.google.mlkit.vision.common;

public class InputImage {
    public final int width;
    public final int height;

    public InputImage(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
