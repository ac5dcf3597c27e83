// Stand-in for an R8-merged ExoPlayer listener event; kind 2 tells of a new repeat mode.
package D2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerEvent;

public final class b_2 implements ListenerEvent {
    private final int value;
    private final int kind;

    public b_2(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void a(Object listener) {
        if (kind == 2) {
            ((Player.Listener) listener).onRepeatModeChanged(value);
        }
    }
}
