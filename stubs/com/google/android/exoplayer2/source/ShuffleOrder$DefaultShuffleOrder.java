// Stand-in for ExoPlayer's ShuffleOrder.DefaultShuffleOrder: a random order of the playlist's entries.
package com.google.android.exoplayer2.source;

import java.util.ArrayList;
import java.util.Random;

public final class ShuffleOrder$DefaultShuffleOrder {
    public final Random random;
    /** The shuffled entry indices. */
    public final int[] shuffled;

    public ShuffleOrder$DefaultShuffleOrder(int[] shuffled, Random random) {
        this.shuffled = shuffled;
        this.random = random;
    }

    /** This order with count new entries (0 to count - 1) put at random places and the others shifted up. */
    public ShuffleOrder$DefaultShuffleOrder cloneAndInsert(int count) {
        ArrayList<Integer> order = new ArrayList<>();
        for (int value : shuffled) {
            order.add(value + count);
        }
        for (int i = 0; i < count; i++) {
            order.add(random.nextInt(order.size() + 1), i);
        }
        int[] newShuffled = new int[order.size()];
        for (int i = 0; i < newShuffled.length; i++) {
            newShuffled[i] = order.get(i);
        }
        return new ShuffleOrder$DefaultShuffleOrder(newShuffled, new Random(random.nextLong()));
    }
}
