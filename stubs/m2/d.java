// Stand-in for ExoPlayer's AudioAttributes: content type, flags, usage, capture policy, spatialization.
package m2;

import java.util.Arrays;

public final class d {
    private final int[] values;

    public d(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.values = new int[] {contentType, flags, usage, allowedCapturePolicy, spatializationBehavior};
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d && Arrays.equals(((d) other).values, values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
