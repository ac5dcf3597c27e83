// Stand-in for ExoPlayer's BandwidthMeter HandlerAndListener: a listener, its handler and whether it was removed.
package i3;

import android.os.Handler;

public final class e_2 {
    public final Handler a;
    public final Object b;
    public boolean c;

    public e_2(Handler handler, Object listener) {
        this.a = handler;
        this.b = listener;
    }
}
