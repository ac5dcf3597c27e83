// Stand-in for ExoPlayer's OkHttpDataSource.Factory: the OkHttp client media is read through, the
// user agent and the request properties sent with each request.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.HttpDataSource$RequestProperties;

import okhttp3.OkHttpClient;

public class OkHttpDataSource$Factory {
    public OkHttpClient callFactory;
    public Object userAgent;
    /** An HttpDataSource.RequestProperties. */
    public Object defaultRequestProperties;

    /**
     * Takes only an OkHttpClient; ExoPlayer accepts any okhttp3 Call.Factory.
     */
    public OkHttpDataSource$Factory(OkHttpClient callFactory) {
        this.callFactory = callFactory;
        this.defaultRequestProperties = new HttpDataSource$RequestProperties();
    }
}
