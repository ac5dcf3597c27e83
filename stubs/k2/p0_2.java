// Stand-in for ExoPlayer's PlaylistTimeline: one window per playlist entry, in playlist order.
package k2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.android.exoplayer2.source.ShuffleOrder$DefaultShuffleOrder;

public final class p0_2 {
    private final List<z_2> holders;
    private final ShuffleOrder$DefaultShuffleOrder shuffleOrder;
    /** The window count. */
    public final int W;

    public p0_2(Collection holders, ShuffleOrder$DefaultShuffleOrder shuffleOrder) {
        this.holders = new ArrayList<>(holders);
        this.shuffleOrder = shuffleOrder;
        this.W = this.holders.size();
    }

    public boolean p() {
        return W == 0;
    }

    /** The first window's index, -1 when empty. */
    public int a(boolean shuffleModeEnabled) {
        if (p()) {
            return -1;
        }
        return shuffleModeEnabled ? shuffleOrder.shuffled[0] : 0;
    }

    public Object uid(int windowIndex) {
        return holders.get(windowIndex).a;
    }

    /** The index of the window with this uid, -1 when none has it. */
    public int indexOf(Object uid) {
        for (int i = 0; i < W; i++) {
            if (holders.get(i).a.equals(uid)) {
                return i;
            }
        }
        return -1;
    }

    public long durationUs(int windowIndex) {
        return holders.get(windowIndex).b.durationUs;
    }
}
