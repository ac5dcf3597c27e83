// Stand-in for ExoPlayer's volume-changed listener event.
package k2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerEvent;

public final class o_2 implements ListenerEvent {
    private final float volume;

    public o_2(float volume) {
        this.volume = volume;
    }

    @Override
    public void a(Object listener) {
        ((Player.Listener) listener).onVolumeChanged(volume);
    }
}
