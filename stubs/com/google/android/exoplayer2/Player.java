// Stand-in for ExoPlayer's Player interface: its Listener, told of what the player's state does.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioAttributes;

public interface Player {
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {}

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

        default void onIsPlayingChanged(boolean isPlaying) {}

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

        default void onRepeatModeChanged(int repeatMode) {}

        default void onVolumeChanged(float volume) {}

        default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

        /**
         * Takes any Exception here; the library passes a PlaybackException.
         */
        default void onPlayerError(Exception error) {}
    }
}
