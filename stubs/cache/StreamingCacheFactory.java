// Stand-in for the app's caching DataSource.Factory: reads through upstreamFactory, keeping up to
// maxCacheSize bytes (maxFileSize per file) in the app cache's "video_cache" folder.
package cache;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource$Factory;

import java.io.File;

public final class StreamingCacheFactory implements DataSource$Factory {
    public Context context;
    public long maxCacheSize;
    public long maxFileSize;
    public DataSource$Factory upstreamFactory;

    public static File cacheDir(Context context) {
        return new File(context.getCacheDir(), "video_cache");
    }

    /** Deletes everything cached. */
    public static void clear(Context context) {
        deleteContents(cacheDir(context));
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
