// Stand-in for Flutter's FlutterLoader: where the app's bundled Flutter files are found.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    /** The app's Flutter bundle info (FlutterApplicationInfo). */
    public final Info flutterApplicationInfo = new Info();

    public static final class Info {
        /** The assets folder inside the APK. */
        public final String flutterAssetsDir = "flutter_assets";
    }
}
