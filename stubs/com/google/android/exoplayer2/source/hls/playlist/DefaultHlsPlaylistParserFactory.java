// Stand-in for ExoPlayer's DefaultHlsPlaylistParserFactory (no playlist is loaded here).
package com.google.android.exoplayer2.source.hls.playlist;

/**
 * Creates no parsers; ExoPlayer's makes HLS playlist parsers.
 */
public class DefaultHlsPlaylistParserFactory {
}
