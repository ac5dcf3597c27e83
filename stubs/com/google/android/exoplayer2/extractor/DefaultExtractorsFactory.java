// Stand-in for ExoPlayer's DefaultExtractorsFactory (nothing is extracted here).
package com.google.android.exoplayer2.extractor;

/**
 * Makes no extractors; ExoPlayer's version creates them.
 */
public final class DefaultExtractorsFactory {
}
