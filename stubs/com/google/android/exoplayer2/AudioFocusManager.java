// Stand-in for ExoPlayer's AudioFocusManager: asks the AudioManager for focus when playback is wanted.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;

import com.google.android.exoplayer2.audio.AudioAttributes;

public final class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    private final AudioManager audioManager;
    /** The player told to pause or resume as focus goes and comes (an ExoPlayerImpl), null once released. */
    public Object playerControl;
    /** The volume multiplier. */
    public float volumeMultiplier = 1f;
    private boolean focusWanted;
    private boolean focusHeld;

    public AudioFocusManager(Context context, Object player) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.playerControl = player;
    }

    /** Focus is handled only with audio attributes set. */
    public void setAudioAttributes(AudioAttributes audioAttributes) {
        focusWanted = audioAttributes != null;
    }

    /** The player command: 1 play, -1 do not play. */
    public int updateAudioFocus(int playbackState, boolean playWhenReady) {
        if (playbackState == 1 || !focusWanted) {
            abandonAudioFocusIfHeld();
            return playWhenReady ? 1 : -1;
        }
        if (!playWhenReady) {
            return -1;
        }
        if (!focusHeld) {
            focusHeld = audioManager.requestAudioFocus(this, 3, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return focusHeld ? 1 : -1;
    }

    /** Gives the focus back if held. */
    public void abandonAudioFocusIfHeld() {
        if (focusHeld) {
            audioManager.abandonAudioFocus(this);
            focusHeld = false;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Every loss, including a transient or duckable one, gives -1 here, and volumeMultiplier
        // never changes; ExoPlayer waits for a callback (0) on a transient loss and lowers the
        // volume on a duckable one.
        focusHeld = focusChange > 0;
        if (playerControl != null) {
            ExoPlayerImpl player = (ExoPlayerImpl) playerControl;
            player.updatePlayWhenReady(focusHeld ? 1 : -1, focusHeld ? 1 : 2, player.getPlayWhenReady());
        }
    }
}
