/*
 * Listens to one ExoPlayer and reports through one EventSink. onPlaybackStateChanged maps the
 * player's states to events, onIsPlayingChanged forwards the playing flag, and onPlayerError sends
 * an error. The buffering field makes bufferingStart and bufferingEnd alternate. The VideoPlayer's
 * prepared flag, shared with that class, lets initialized go out only once.
 */
package app.video;

import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.Player;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a player's changes into events: buffering start, end and updates, the first READY (which
 * sets prepared) as "initialized" with the duration, the end as "completed", playing or not, and
 * errors.
 */
public final class PlayerListener implements Player.Listener {

    private final VideoPlayer videoPlayer;
    private final EventSink eventSink;
    private final ExoPlayerImpl player;
    /**
     * Holds the last buffering state that was sent; it starts false, so the first buffering event
     * can only be bufferingStart.
     */
    private boolean buffering;

    public PlayerListener(VideoPlayer videoPlayer, EventSink eventSink, ExoPlayerImpl player) {
        this.videoPlayer = videoPlayer;
        this.eventSink = eventSink;
        this.player = player;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // 2, 3 and 4 are ExoPlayer's buffering, ready and ended states.
        if (playbackState == 2) {
            setBuffering(true);
            // Sent on every buffering state, even when bufferingStart was already sent.
            videoPlayer.sendBufferingUpdate();
        } else if (playbackState == 3) {
            if (!videoPlayer.prepared) {
                // Set before sending, so any later READY sends no second initialized.
                videoPlayer.prepared = true;
                Map<String, Object> event = new HashMap<>();
                event.put("event", "initialized");
                event.put("duration", player.getDuration());
                eventSink.success(event);
            }
        } else if (playbackState == 4) {
            sendEvent("completed");
        }
        if (playbackState != 2) {
            // Every state except buffering, idle included, ends buffering. This runs after the
            // branch, so on the first READY the order is initialized, then bufferingEnd.
            setBuffering(false);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Map<String, Object> event = new HashMap<>();
        event.put("event", "isPlayingStateUpdate");
        event.put("isPlaying", isPlaying);
        eventSink.success(event);
    }

    @Override
    public void onPlayerError(Exception error) {
        // Ending buffering first puts any bufferingEnd ahead of the error event.
        setBuffering(false);
        eventSink.error("VideoError", "Video player had error " + error, null);
    }

    private void setBuffering(boolean buffering) {
        // Only a change sends an event: two buffering states in a row give a single
        // bufferingStart.
        if (this.buffering != buffering) {
            this.buffering = buffering;
            sendEvent(buffering ? "bufferingStart" : "bufferingEnd");
        }
    }

    private void sendEvent(String name) {
        Map<String, Object> event = new HashMap<>();
        event.put("event", name);
        eventSink.success(event);
    }

}
