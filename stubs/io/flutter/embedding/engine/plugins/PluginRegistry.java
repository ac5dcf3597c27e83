// Stand-in for Flutter's engine plugin registry: attaches each added plugin with the binding.
package io.flutter.embedding.engine.plugins;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PluginRegistry {
    private final Map<Class<?>, V4.a_2> plugins = new LinkedHashMap<>();
    private final e1.m_2 binding;

    public PluginRegistry(e1.m_2 binding) {
        this.binding = binding;
    }

    /** Attaches the plugin; a second plugin of the same class is ignored, as in Flutter. */
    public void add(V4.a_2 plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            Log.w("FlutterEngineCxnRegstry", "Plugin " + plugin + " is already registered with this engine.");
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.c(binding);
    }

    /** Detaches every plugin. */
    public void removeAll() {
        for (V4.a_2 plugin : new ArrayList<>(plugins.values())) {
            plugins.remove(plugin.getClass());
            plugin.d(binding);
        }
    }
}
