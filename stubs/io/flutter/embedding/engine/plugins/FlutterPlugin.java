// Stand-in for Flutter's FlutterPlugin: told when it is attached to an engine and detached from it.
package io.flutter.embedding.engine.plugins;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPlugin$FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPlugin$FlutterPluginBinding binding);
}
