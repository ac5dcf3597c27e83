// Stand-in for ExoPlayer's ParsingLoadable.Parser: reads a manifest (none is loaded).
package com.google.android.exoplayer2.upstream;

/**
 * Declares no parse method, unlike ExoPlayer's.
 */
public interface ParsingLoadable$Parser {
}
