// Stand-in for Flutter's FlutterInjector: the process-wide holder of the FlutterLoader.
package io.flutter;

import io.flutter.embedding.engine.loader.FlutterLoader;

public class FlutterInjector {
    private static FlutterInjector instance;

    public Object flutterLoader;

    private FlutterInjector(FlutterLoader loader) {
        this.flutterLoader = loader;
    }

    public static synchronized FlutterInjector instance() {
        if (instance == null) {
            // Here the loader is built bare, unlike Flutter's, which gets JNI and executors.
            instance = new FlutterInjector(new FlutterLoader());
        }
        return instance;
    }
}
