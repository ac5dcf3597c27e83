// Stand-in for R8-merged Flutter classes: FlutterPluginBinding (U context, V messenger, W texture
// registry), FlutterInjector (X(); U its FlutterLoader) and Kotlin's regex MatchResult (N()).
package e1;

import android.content.Context;

import io.flutter.embedding.engine.renderer.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import storage.CacheDirectory;

public class m_2 {
    private static m_2 injector;

    public Object U;
    public Object V;
    public Object W;
    private List<String> groups;

    public m_2(Context context, Z4.f_2 messenger, l_2 textureRegistry) {
        this.U = context;
        this.V = messenger;
        this.W = textureRegistry;
    }

    private m_2(CacheDirectory loader) {
        this.U = loader;
    }

    /** The match the matcher last found in input. */
    public m_2(Matcher matcher, String input) {
        groups = new ArrayList<>();
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String group = matcher.group(i);
            groups.add(group != null ? group : "");
        }
    }

    public static synchronized m_2 X() {
        if (injector == null) {
            injector = new m_2(new CacheDirectory());
        }
        return injector;
    }

    /** The group values, group 0 (the whole match) first; an unmatched group is "". */
    public List<String> N() {
        return groups;
    }
}
