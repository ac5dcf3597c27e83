// Stand-in for the video player plugin's VideoPlayerOptions (R8-merged): mixing with other audio and
// the cache sizes (Longs).
package app.video;

public final class VideoPlayerOptions {
    public boolean mixWithOthers;
    public Object maxCacheSize;
    public Object maxFileSize;
}
