// Stand-in for ExoPlayer's DataSource.Factory: something media is read through (nothing reads here).
package com.google.android.exoplayer2.upstream;

/**
 * Declares no createDataSource, unlike ExoPlayer's.
 */
public interface DataSource$Factory {
}
