// Stand-in for ExoPlayer's DefaultShuffleOrder: a random order of the playlist's entries.
package O2;

import java.util.ArrayList;
import java.util.Random;

public final class M_2 {
    public final Random a;
    /** The shuffled entry indices. */
    public final int[] b;

    public M_2(int[] shuffled, Random random) {
        this.b = shuffled;
        this.a = random;
    }

    /** This order with count new entries (0 to count - 1) put at random places and the others shifted up. */
    public M_2 a(int count) {
        ArrayList<Integer> order = new ArrayList<>();
        for (int value : b) {
            order.add(value + count);
        }
        for (int i = 0; i < count; i++) {
            order.add(a.nextInt(order.size() + 1), i);
        }
        int[] shuffled = new int[order.size()];
        for (int i = 0; i < shuffled.length; i++) {
            shuffled[i] = order.get(i);
        }
        return new M_2(shuffled, new Random(a.nextLong()));
    }
}
