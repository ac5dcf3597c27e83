// Stand-in for ExoPlayer's ProgressiveMediaSource: a plain media file; nothing is loaded.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MergedLambdas;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.DataSource$Factory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class ProgressiveMediaSource extends BaseMediaSource {
    public final DataSource$Factory dataSourceFactory;

    public ProgressiveMediaSource(MediaItem mediaItem, DataSource$Factory dataSourceFactory, MergedLambdas extractorFactory,
        DrmSessionManager drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        super(mediaItem);
        // Extractor factory, DRM manager and error policy are dropped; ExoPlayer keeps them for
        // loading.
        this.dataSourceFactory = dataSourceFactory;
    }
}
