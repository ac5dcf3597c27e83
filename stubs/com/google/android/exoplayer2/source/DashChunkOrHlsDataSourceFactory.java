// Stand-in for R8-merged ExoPlayer classes DefaultDashChunkSource.Factory and DefaultHlsDataSourceFactory:
// both wrap the data source factory.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.upstream.DataSource$Factory;

/**
 * Creates no chunk or data sources; both ExoPlayer classes create them from this factory.
 */
public final class DashChunkOrHlsDataSourceFactory {
    public final DataSource$Factory dataSourceFactory;

    public DashChunkOrHlsDataSourceFactory(DataSource$Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
