// Stand-in for ExoPlayer's Player interface: its Listener, told of what the player's state does.
package com.google.android.exoplayer2;

public interface Player {
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {}

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

        default void onIsPlayingChanged(boolean isPlaying) {}

        default void onPlaybackParametersChanged(k2.j0_2 playbackParameters) {}

        default void onRepeatModeChanged(int repeatMode) {}

        default void onVolumeChanged(float volume) {}

        default void onAudioAttributesChanged(m2.d audioAttributes) {}

        default void onPlayerError(Exception error) {}
    }
}
