// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy: how a source treats load errors (none occur).
package com.google.android.exoplayer2.upstream;

/**
 * Has no retry rules; ExoPlayer's decides retry delays and fallbacks.
 */
public final class DefaultLoadErrorHandlingPolicy {
}
