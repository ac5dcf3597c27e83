// Stand-in for ExoPlayer's DefaultHttpDataSource.Factory (an R8-merged class, kind 1): user agent,
// cross-protocol redirects, default request properties.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSource$Factory implements DataSource$Factory {
    public final int kind;
    public boolean allowCrossProtocolRedirects;
    /** The request properties (an HttpDataSource.RequestProperties). */
    public final Object defaultRequestProperties = new HttpDataSource$RequestProperties();
    public String userAgent;

    /**
     * ExoPlayer's factory takes no argument and also holds connect and read timeouts.
     */
    public DefaultHttpDataSource$Factory(int kind) {
        this.kind = kind;
    }
}
