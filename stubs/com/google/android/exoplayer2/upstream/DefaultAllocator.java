// Stand-in for ExoPlayer's DefaultAllocator: the buffer memory of a load control (none is handed out).
package com.google.android.exoplayer2.upstream;

/**
 * Allocates nothing; ExoPlayer's hands out buffer memory.
 */
public final class DefaultAllocator {
}
