/*
 * Asserts nothing, so it passes whenever setup completes; its output is the channel list in the
 * order DartExecutor.channels() gives it.
 */
package com.belsalor.nasclient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Starts the app in its Flutter host stand-in and prints the channels it registered.
 * Run: mvn -B -ntp test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        // setup() takes the activity through its creation lifecycle, during which MainActivity
        // registers its channels.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Dart side attaches to the engine's messenger; it would talk to these channels.
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        System.out.println("MainActivity started; channels the app registered:");
        for (String channel : dart.channels()) {
            System.out.println("  " + channel);
        }
    }
}
