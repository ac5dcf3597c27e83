// Stand-in for ExoPlayer's PlaylistTimeline: one window per playlist entry, in playlist order.
package com.google.android.exoplayer2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.android.exoplayer2.source.ShuffleOrder$DefaultShuffleOrder;

public final class PlaylistTimeline {
    private final List<ExoPlayerImpl$MediaSourceHolderSnapshot> holders;
    private final ShuffleOrder$DefaultShuffleOrder shuffleOrder;
    /** The window count. */
    public final int windowCount;

    public PlaylistTimeline(Collection holders, ShuffleOrder$DefaultShuffleOrder shuffleOrder) {
        this.holders = new ArrayList<>(holders);
        this.shuffleOrder = shuffleOrder;
        // Counts one window per entry, even when an entry's own timeline has none or several;
        // ExoPlayer sums the windows of each entry's timeline.
        this.windowCount = this.holders.size();
    }

    public boolean isEmpty() {
        return windowCount == 0;
    }

    /** The first window's index, -1 when empty. */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) {
            return -1;
        }
        return shuffleModeEnabled ? shuffleOrder.shuffled[0] : 0;
    }

    public Object uid(int windowIndex) {
        return holders.get(windowIndex).uid;
    }

    /** The index of the window with this uid, -1 when none has it. */
    public int indexOf(Object uid) {
        for (int i = 0; i < windowCount; i++) {
            if (holders.get(i).uid.equals(uid)) {
                return i;
            }
        }
        return -1;
    }

    public long durationUs(int windowIndex) {
        return holders.get(windowIndex).timeline.durationUs;
    }
}
