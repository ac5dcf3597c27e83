// Stand-in for ExoPlayer's ExoPlayer.Builder: the context and load control a player is built with.
package k2;

import android.content.Context;

public final class m_2 {
    public final Context a;
    /** Supplies the load control (an A.O_2 of kind 16). */
    public Object f;
    /** Whether build was called. */
    public boolean q;

    public m_2(Context context) {
        this.a = context;
    }
}
