// Stand-in for ExoPlayer's DefaultDataSource.Factory: reads local, asset and content URIs itself, the rest through upstream.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSource$Factory implements DataSource$Factory {
    public final Context context;
    public final Object upstream;

    public DefaultDataSource$Factory(Context context, Object upstreamFactory) {
        // Kept as given; ExoPlayer stores the application context.
        this.context = context;
        this.upstream = upstreamFactory;
    }
}
