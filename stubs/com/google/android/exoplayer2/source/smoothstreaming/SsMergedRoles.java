// Stand-in for R8-merged classes: ExoPlayer's DefaultSsChunkSource.Factory (kind 22; its field holds the
// data source factory), SsManifestParser (kind 24) and FilteringManifestParser (the field holds the parser it
// wraps), and a Flutter keyboard handler whose field (the keyboard manager) WorkStateStore kind 9 reads.
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.upstream.ParsingLoadable$Parser;

public final class SsMergedRoles implements ParsingLoadable$Parser {
    public final int kind;
    public Object U;

    public SsMergedRoles(int kind) {
        this.kind = kind;
    }

    public SsMergedRoles(int kind, Object value) {
        this.kind = kind;
        this.U = value;
    }

    /**
     * Takes no stream keys; ExoPlayer's FilteringManifestParser also takes the StreamKey list.
     */
    public SsMergedRoles(ParsingLoadable$Parser parser) {
        this.kind = 0;
        this.U = parser;
    }
}
