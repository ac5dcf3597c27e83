// Stand-in for ExoPlayer's StreamVolumeManager: follows the device volume of the player's stream.
package k2;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

public final class u0 {
    public final Context a;
    private final AudioManager audioManager;
    /** The stream type and its volume. */
    public int c = 3;
    public int d;
    public c1.d e;

    public u0(Context context) {
        this.a = context.getApplicationContext();
        this.audioManager = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        d = audioManager.getStreamVolume(c);
        e = new c1.d(this);
        a.registerReceiver(e, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    public void b(int streamType) {
        c = streamType;
        updateVolume();
    }

    public void updateVolume() {
        d = audioManager.getStreamVolume(c);
    }
}
