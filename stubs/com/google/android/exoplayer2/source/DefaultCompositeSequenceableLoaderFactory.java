// Stand-in for ExoPlayer's DefaultCompositeSequenceableLoaderFactory (no loaders run here).
package com.google.android.exoplayer2.source;

/**
 * Creates no loader, unlike ExoPlayer's.
 */
public final class DefaultCompositeSequenceableLoaderFactory {
}
