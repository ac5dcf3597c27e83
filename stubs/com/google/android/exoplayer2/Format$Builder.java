// Stand-in for ExoPlayer's Format.Builder: the values a Format is built from.
package com.google.android.exoplayer2;

import java.util.List;

public final class Format$Builder {
    public String id;
    public String language;
    public int selectionFlags;
    public String sampleMimeType;
    public List initializationData;
    public int accessibilityChannel = -1;
}
