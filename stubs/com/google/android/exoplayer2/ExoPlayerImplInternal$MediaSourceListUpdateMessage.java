// Stand-in for ExoPlayer's MediaSourceListUpdateMessage: the new playlist sent to the playback thread.
package com.google.android.exoplayer2;

import java.util.List;

import com.google.android.exoplayer2.source.ShuffleOrder$DefaultShuffleOrder;

public final class ExoPlayerImplInternal$MediaSourceListUpdateMessage {
    public final List mediaSourceHolders;
    /**
     * Typed DefaultShuffleOrder here; the library accepts any ShuffleOrder.
     */
    public final ShuffleOrder$DefaultShuffleOrder shuffleOrder;
    public final int windowIndex;
    public final long positionUs;

    public ExoPlayerImplInternal$MediaSourceListUpdateMessage(List holders, ShuffleOrder$DefaultShuffleOrder shuffleOrder, int windowIndex, long positionUs) {
        this.mediaSourceHolders = holders;
        this.shuffleOrder = shuffleOrder;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
