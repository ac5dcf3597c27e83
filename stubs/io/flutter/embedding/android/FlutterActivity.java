// Stand-in for Flutter's FlutterActivity: makes the engine, lets the app configure it, destroys it.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No view or Dart code is started here.
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    /**
     * Empty here; Flutter's version registers the generated plugins.
     */
    public void configureFlutterEngine(FlutterEngine engine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        flutterEngine.destroy();
        super.onDestroy();
    }
}
