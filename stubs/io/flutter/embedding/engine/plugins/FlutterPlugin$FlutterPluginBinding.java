// Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding: what a plugin gets when attached to an
// engine (the application context, the engine's messenger and its texture registry).
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class FlutterPlugin$FlutterPluginBinding {
    public Object applicationContext;
    public Object binaryMessenger;
    public Object textureRegistry;

    /**
     * Flutter's binding also holds the engine, platform views and assets.
     */
    public FlutterPlugin$FlutterPluginBinding(Context context, DartExecutor messenger, FlutterRenderer textureRegistry) {
        this.applicationContext = context;
        this.binaryMessenger = messenger;
        this.textureRegistry = textureRegistry;
    }
}
