// Stand-in for R8-merged Flutter classes: FlutterPluginBinding (context, messenger, texture
// registry), FlutterInjector (its instance and FlutterLoader) and Kotlin's regex MatchResult (its group
// values); one field holds the binding's context or the injector's FlutterLoader.
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class FlutterPluginBindingMergedRoles {
    private static FlutterPluginBindingMergedRoles injector;

    public Object U;
    public Object binaryMessenger;
    public Object textureRegistry;
    private List<String> groups;

    public FlutterPluginBindingMergedRoles(Context context, DartExecutor messenger, FlutterRenderer textureRegistry) {
        this.U = context;
        this.binaryMessenger = messenger;
        this.textureRegistry = textureRegistry;
    }

    private FlutterPluginBindingMergedRoles(FlutterLoader loader) {
        this.U = loader;
    }

    /** The match the matcher last found in input. */
    public FlutterPluginBindingMergedRoles(Matcher matcher, String input) {
        groups = new ArrayList<>();
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String group = matcher.group(i);
            groups.add(group != null ? group : "");
        }
    }

    public static synchronized FlutterPluginBindingMergedRoles instance() {
        if (injector == null) {
            injector = new FlutterPluginBindingMergedRoles(new FlutterLoader());
        }
        return injector;
    }

    /** The group values, group 0 (the whole match) first; an unmatched group is "". */
    public List<String> getGroupValues() {
        return groups;
    }
}
