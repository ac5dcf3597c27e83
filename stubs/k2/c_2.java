// Stand-in for ExoPlayer's AudioFocusManager: asks the AudioManager for focus when playback is wanted.
package k2;

import android.content.Context;
import android.media.AudioManager;

public final class c_2 implements AudioManager.OnAudioFocusChangeListener {
    private final AudioManager audioManager;
    /** The player told to pause or resume as focus goes and comes (an A_2), null once released. */
    public Object c;
    /** The volume multiplier. */
    public float g = 1f;
    private boolean focusWanted;
    private boolean focusHeld;

    public c_2(Context context, Object player) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.c = player;
    }

    /** Focus is handled only with audio attributes set. */
    public void b(m2.d audioAttributes) {
        focusWanted = audioAttributes != null;
    }

    /** The player command: 1 play, -1 do not play. */
    public int d(int playbackState, boolean playWhenReady) {
        if (playbackState == 1 || !focusWanted) {
            a();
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
    public void a() {
        if (focusHeld) {
            audioManager.abandonAudioFocus(this);
            focusHeld = false;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        focusHeld = focusChange > 0;
        if (c != null) {
            A_2 player = (A_2) c;
            player.Y(focusHeld ? 1 : -1, focusHeld ? 1 : 2, player.L());
        }
    }
}
