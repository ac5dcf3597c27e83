// Stand-in for R8-merged ExoPlayer lambdas: kind 11 extractor factory, 16 load-control supplier,
// 17 audio-attributes listener event, 24 "playback thread released" condition.
package A;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerEvent;

public final class O_2 implements ListenerEvent {
    private final int kind;
    private final Object value;

    public O_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** Kind 16: the load control; 24: whether the playback thread is released; 11: the extractors factory. */
    public Object get() {
        if (kind == 24) {
            return ((k2.G_2) value).r0;
        }
        return value;
    }

    /** Kind 17: tells the listener of the audio attributes. */
    @Override
    public void a(Object listener) {
        ((Player.Listener) listener).onAudioAttributesChanged((m2.d) value);
    }
}
