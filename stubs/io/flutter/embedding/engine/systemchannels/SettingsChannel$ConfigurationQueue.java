// Stand-in for Flutter's SettingsChannel.ConfigurationQueue: the settings configurations sent and
// not yet acknowledged by the Dart side.
package io.flutter.embedding.engine.systemchannels;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * No enqueue or lookup methods, unlike Flutter's.
 */
public class SettingsChannel$ConfigurationQueue {
    /** The sent configurations (SettingsChannel.ConfigurationQueue.SentConfiguration each), starting empty. */
    public Object sentQueue = new ConcurrentLinkedQueue();
}
