// Stand-in for ExoPlayer's Format: id, language, selection flags, mime type, initialization data, accessibility channel.
package com.google.android.exoplayer2;

import java.util.List;

public final class Format {
    public final String id;
    public final String language;
    public final int selectionFlags;
    public final String sampleMimeType;
    public final List initializationData;
    public final int accessibilityChannel;

    public Format(Format$Builder builder) {
        this.id = builder.id;
        // Stored unchanged; ExoPlayer normalizes the language and maps null initializationData to
        // an empty list.
        this.language = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.sampleMimeType = builder.sampleMimeType;
        this.initializationData = builder.initializationData;
        this.accessibilityChannel = builder.accessibilityChannel;
    }
}
