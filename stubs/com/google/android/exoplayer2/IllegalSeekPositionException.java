// Stand-in for ExoPlayer's IllegalSeekPositionException.
package com.google.android.exoplayer2;

/**
 * Carries no timeline, window index or position, unlike ExoPlayer's exception.
 */
public final class IllegalSeekPositionException extends IllegalStateException {
}
