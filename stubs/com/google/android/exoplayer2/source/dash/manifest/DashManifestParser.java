// Stand-in for ExoPlayer's DashManifestParser (no manifest is loaded here).
package com.google.android.exoplayer2.source.dash.manifest;

import com.google.android.exoplayer2.upstream.ParsingLoadable$Parser;

/**
 * Has no parse method; ExoPlayer's parses an MPD into a DashManifest.
 */
public final class DashManifestParser implements ParsingLoadable$Parser {
}
