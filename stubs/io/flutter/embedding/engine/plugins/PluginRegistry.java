// Stand-in for Flutter's engine plugin registry: attaches each added plugin with the binding.
package io.flutter.embedding.engine.plugins;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PluginRegistry {
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin$FlutterPluginBinding binding;

    public PluginRegistry(FlutterPlugin$FlutterPluginBinding binding) {
        this.binding = binding;
    }

    /** Attaches the plugin; a second plugin of the same class is ignored, as in Flutter. */
    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            Log.w("FlutterEngineCxnRegstry", "Plugin " + plugin + " is already registered with this engine.");
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        // ActivityAware and other aware plugins get no further attach calls here, unlike Flutter.
        plugin.onAttachedToEngine(binding);
    }

    /** Detaches every plugin. */
    public void removeAll() {
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            plugins.remove(plugin.getClass());
            plugin.onDetachedFromEngine(binding);
        }
    }
}
