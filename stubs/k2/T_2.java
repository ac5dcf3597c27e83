// Stand-in for ExoPlayer's MediaItem: what to play.
package k2;

import android.net.Uri;

public final class T_2 {
    /** The local configuration: the URI. */
    public final Uri U;

    private T_2(Uri uri) {
        this.U = uri;
    }

    public static T_2 a(Uri uri) {
        return new T_2(uri);
    }
}
