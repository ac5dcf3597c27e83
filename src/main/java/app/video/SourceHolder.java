package app.video;

import storage.CacheDirectory;

/**
 * Wraps one CacheDirectory; the reference is final and cannot change after construction.
 */
public final class SourceHolder {

    public final CacheDirectory source;

    public SourceHolder(CacheDirectory source) {
        this.source = source;
    }

}
