// Stand-in for the R8-merged player options: mixing with other audio and the cache sizes (Longs).
package options;

public final class MediaOptions {
    public boolean mixWithOthers;
    public Object maxCacheSize;
    public Object maxFileSize;
}
