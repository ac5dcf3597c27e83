// Stand-in for Flutter's FlutterLoader: where the app's bundled Flutter files are found.
package storage;

public final class CacheDirectory {
    /** The app's Flutter bundle info (FlutterApplicationInfo). */
    public final Info d = new Info();

    public static final class Info {
        /** The assets folder inside the APK. */
        public final String c = "flutter_assets";
    }
}
