// Stand-in for Flutter's SettingsChannel.ConfigurationQueue.SentConfiguration: a sent settings message's
// generation.
package io.flutter.embedding.engine.systemchannels;

public final class SettingsChannel$ConfigurationQueue$SentConfiguration {
    private static int nextGeneration = Integer.MIN_VALUE;
    /** The generation of this configuration. */
    public final int generationNumber;

    /**
     * Takes no display metrics, unlike Flutter's.
     */
    public SettingsChannel$ConfigurationQueue$SentConfiguration() {
        this.generationNumber = nextGeneration++;
    }
}
