// Stand-in for Flutter's FlutterEngine: a messenger, a texture registry and the plugins; no Dart VM.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.renderer.l_2;

public class FlutterEngine {
    private final Z4.f_2 dartExecutor = new Z4.f_2();
    private final l_2 renderer = new l_2();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        plugins = new PluginRegistry(new e1.m_2(context.getApplicationContext(), dartExecutor, renderer));
    }

    public Z4.f_2 getDartExecutor() {
        return dartExecutor;
    }

    public l_2 getRenderer() {
        return renderer;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public void destroy() {
        plugins.removeAll();
    }
}
