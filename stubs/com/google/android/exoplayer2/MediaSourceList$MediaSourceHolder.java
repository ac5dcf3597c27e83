// Stand-in for ExoPlayer's MediaSourceList.MediaSourceHolder: a playlist entry and its uid.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MaskingMediaSource;

public final class MediaSourceList$MediaSourceHolder {
    public final MaskingMediaSource mediaSource;
    public final Object uid = new Object();

    /**
     * Takes a BaseMediaSource; the library accepts any MediaSource.
     */
    public MediaSourceList$MediaSourceHolder(BaseMediaSource source, boolean useLazyPreparation) {
        this.mediaSource = new MaskingMediaSource(source, useLazyPreparation);
    }
}
