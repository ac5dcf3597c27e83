// Stand-in for ExoPlayer's ProgressiveMediaSource: a plain media file; nothing is loaded.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.DataSource$Factory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class ProgressiveMediaSource extends BaseMediaSource {
    public final DataSource$Factory dataSourceFactory;

    public ProgressiveMediaSource(k2.T_2 mediaItem, DataSource$Factory dataSourceFactory, A.O_2 extractorFactory,
        DrmSessionManager drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        super(mediaItem);
        this.dataSourceFactory = dataSourceFactory;
    }
}
