// Stand-in for ExoPlayer's ExoPlayer.Builder: the context and load control a player is built with.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayer$Builder {
    public final Context context;
    /** Supplies the load control (a MergedLambdas of kind 16). */
    public Object loadControlSupplier;
    /** Whether build was called. */
    public boolean buildCalled;

    /**
     * Leaves loadControlSupplier null, unlike ExoPlayer, which sets a default supplier.
     */
    public ExoPlayer$Builder(Context context) {
        this.context = context;
    }
}
