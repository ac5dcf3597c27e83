// Stand-in for ExoPlayer's AudioAttributes: content type, flags, usage, capture policy, spatialization.
package com.google.android.exoplayer2.audio;

import java.util.Arrays;

public final class AudioAttributes {
    private final int[] values;

    /**
     * Public here; ExoPlayer's constructor is private and reached only through
     * AudioAttributes.Builder.
     */
    public AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.values = new int[] {contentType, flags, usage, allowedCapturePolicy, spatializationBehavior};
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AudioAttributes && Arrays.equals(((AudioAttributes) other).values, values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
