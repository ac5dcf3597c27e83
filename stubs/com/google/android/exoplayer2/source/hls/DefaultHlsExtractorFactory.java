// Stand-in for ExoPlayer's DefaultHlsExtractorFactory (nothing is extracted here).
package com.google.android.exoplayer2.source.hls;

/**
 * Creates no extractors, unlike ExoPlayer's.
 */
public final class DefaultHlsExtractorFactory {
}
