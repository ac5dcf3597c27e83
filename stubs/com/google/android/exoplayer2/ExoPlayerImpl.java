// Stand-in for ExoPlayer's ExoPlayerImpl: decodes nothing; keeps the playlist, surface, volume, speed,
// repeat mode, position, play-when-ready and state the code sets, and tells its listeners.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource$MediaPeriodId;
import com.google.android.exoplayer2.source.ShuffleOrder$DefaultShuffleOrder;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.AssertionsAndLog;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.SystemHandlerWrapper;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public final class ExoPlayerImpl {
    private static final long TIME_UNSET = -9223372036854775807L;

    private final Looper applicationLooper;
    public final DefaultLoadControl loadControl;
    public final SystemHandlerWrapper playbackInfoUpdateHandler;
    public final ListenerSet listeners = new ListenerSet();
    public final ExoPlayerImplInternal internalPlayer = new ExoPlayerImplInternal();
    public final DefaultTrackSelector trackSelector = new DefaultTrackSelector();
    public final BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    public final DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector();
    public final AudioFocusManager audioFocusManager;
    public final StreamVolumeManager streamVolumeManager;
    public final AudioBecomingNoisyManager audioBecomingNoisyManager = new AudioBecomingNoisyManager();
    /** The wake and Wi-Fi lock holders: the power and Wi-Fi services. */
    public final Object wakeLockManager;
    public final Object wifiLockManager;
    /** The playlist entries (MediaSourceHolderSnapshot), their shuffle order and whether sources prepare lazily. */
    public final ArrayList mediaSourceHolderSnapshots = new ArrayList();
    public ShuffleOrder$DefaultShuffleOrder shuffleOrder = new ShuffleOrder$DefaultShuffleOrder(new int[0], new Random());
    public final boolean useLazyPreparation = true;
    public PlaybackInfo playbackInfo;
    public int pendingOperationAcks;
    public int repeatMode;
    public float volume = 1f;
    public AudioAttributes audioAttributes = new AudioAttributes(0, 0, 1, 1, 0);
    public AudioTrack keepSessionIdAudioTrack;
    public Surface ownedSurface;
    public Object videoOutput;
    public int surfaceWidth;
    public int surfaceHeight;
    public boolean isReleased;
    /** The last payload sent to the renderers of a track type, by "trackType/messageType". */
    public final HashMap<String, Object> rendererMessages = new HashMap<>();

    public ExoPlayerImpl(ExoPlayer$Builder builder) {
        Context context = builder.context;
        applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        playbackInfoUpdateHandler = new SystemHandlerWrapper(new Handler(applicationLooper));
        loadControl = (DefaultLoadControl) ((MergedLambdas) builder.loadControlSupplier).get();
        audioFocusManager = new AudioFocusManager(context, this);
        streamVolumeManager = new StreamVolumeManager(context);
        wakeLockManager = context.getSystemService(Context.POWER_SERVICE);
        wifiLockManager = context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        trackSelector.listener = internalPlayer;
        trackSelector.bandwidthMeter = bandwidthMeter;
        analyticsCollector.handler = playbackInfoUpdateHandler;
        ((DefaultBandwidthMeter) bandwidthMeter).eventDispatcher.listeners.add(new BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener(playbackInfoUpdateHandler.handler, analyticsCollector));
        PlaylistTimeline emptyTimeline = new PlaylistTimeline(new ArrayList(), shuffleOrder);
        playbackInfo = new PlaybackInfo(emptyTimeline, new MediaSource$MediaPeriodId(new Object()), 1, false, 0, new PlaybackParameters(1f), 0);
    }

    /** Checks the caller is on the thread the player was made on. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** Updates the available commands: the stand-in has none that change. */
    public void updateAvailableCommands() {
    }

    public void sendRendererMessage(int trackType, int messageType, Object payload) {
        // Only records the latest payload for each key. ExoPlayer instead builds a message for
        // each renderer of that track type and sends it to the playback thread.
        rendererMessages.put(trackType + "/" + messageType, payload);
    }

    public void setVideoOutputInternal(Object output) {
        videoOutput = output;
        sendRendererMessage(2, 1, output);
    }

    public void maybeNotifySurfaceSizeChanged(int width, int height) {
        // Only stores the size. ExoPlayer also tells listeners when the size changed.
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public boolean getPlayWhenReady() {
        return playbackInfo.playWhenReady;
    }

    public int getPlaybackState() {
        return playbackInfo.playbackState;
    }

    /** The index of the current window in the timeline, -1 when there is none. */
    public int getCurrentWindowIndexInternal() {
        return playbackInfo.timeline.indexOf(playbackInfo.periodId.periodUid);
    }

    public int getCurrentMediaItemIndex() {
        int index = getCurrentWindowIndexInternal();
        return index == -1 ? 0 : index;
    }

    public long getCurrentPositionUsInternal(PlaybackInfo playbackInfo) {
        // Returns the stored position unchanged. ExoPlayer's version uses a masked position for an
        // empty timeline and converts the period position to a window position.
        return playbackInfo.positionUs;
    }

    public long getCurrentPosition() {
        return Util.usToMs(getCurrentPositionUsInternal(playbackInfo));
    }

    public long getBufferedPosition() {
        return Util.usToMs(playbackInfo.bufferedPositionUs);
    }

    public long getDuration() {
        return playbackInfo.timeline.isEmpty() ? TIME_UNSET : Util.usToMs(playbackInfo.timeline.durationUs(getCurrentMediaItemIndex()));
    }

    /** The period uid and position in us for a window and position in ms, null for an empty timeline. */
    public Pair getPeriodPositionUsOrMaskWindowPosition(PlaylistTimeline timeline, int windowIndex, long positionMs) {
        // Records no masking window index or position before returning null, unlike ExoPlayer.
        if (timeline.isEmpty()) {
            return null;
        }
        if (windowIndex == -1 || windowIndex >= timeline.windowCount) {
            // Always falls back to the unshuffled first window and keeps positionMs. ExoPlayer
            // follows the shuffle mode and starts at that window's default position.
            windowIndex = timeline.getFirstWindowIndex(false);
        }
        return Pair.create(timeline.uid(windowIndex), positionMs == TIME_UNSET ? 0 : Util.msToUs(positionMs));
    }

    public PlaybackInfo maskTimelineAndPosition(PlaybackInfo playbackInfo, PlaylistTimeline timeline, Pair periodPosition) {
        AssertionsAndLog.checkArgument(timeline.isEmpty() || periodPosition != null);
        if (periodPosition == null) {
            return playbackInfo.withPosition(timeline, new MediaSource$MediaPeriodId(new Object()), 0);
        }
        return playbackInfo.withPosition(
            timeline, new MediaSource$MediaPeriodId(periodPosition.first), (Long) periodPosition.second);
    }

    /** Makes playbackInfo current and tells the listeners what changed. */
    public void updatePlaybackInfo(PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
        boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
        long discontinuityStartUs, int oldMaskingIndex) {
        // Only the play-when-ready reason is used. The timeline, seek, discontinuity and masking
        // arguments are ignored, so unlike ExoPlayer no timeline or position-discontinuity event
        // is ever queued.
        PlaybackInfo old = this.playbackInfo;
        this.playbackInfo = playbackInfo;
        if (old.playbackState != playbackInfo.playbackState) {
            listeners.queueEvent(4, l -> ((Player.Listener) l).onPlaybackStateChanged(playbackInfo.playbackState));
        }
        if (old.playWhenReady != playbackInfo.playWhenReady) {
            listeners.queueEvent(5, l -> ((Player.Listener) l).onPlayWhenReadyChanged(playbackInfo.playWhenReady, playWhenReadyChangeReason));
        }
        if (old.isPlaying() != playbackInfo.isPlaying()) {
            listeners.queueEvent(7, l -> ((Player.Listener) l).onIsPlayingChanged(playbackInfo.isPlaying()));
        }
        if (!old.playbackParameters.equals(playbackInfo.playbackParameters)) {
            listeners.queueEvent(12, l -> ((Player.Listener) l).onPlaybackParametersChanged(playbackInfo.playbackParameters));
        }
        listeners.flushEvents();
    }

    /** Prepares: buffering, or ended for an empty playlist. */
    public void prepare() {
        verifyApplicationThread();
        if (playbackInfo.playbackState != 1) {
            return;
        }
        // Asks for no audio focus and leaves play-when-ready alone, unlike ExoPlayer, whose
        // prepare updates both.
        PlaybackInfo playbackInfo = this.playbackInfo.copyWithPlaybackState(this.playbackInfo.timeline.isEmpty() ? 4 : 2);
        pendingOperationAcks++;
        internalPlayer.handler.sendEmptyMessage(0);
        updatePlaybackInfo(playbackInfo, 1, 1, false, false, 5, TIME_UNSET, -1);
    }

    /** Plays when ready unless the command (from audio focus) is -1 do not play; 0 waits for focus. */
    public void updatePlayWhenReady(int playerCommand, int playWhenReadyChangeReason, boolean playWhenReady) {
        playWhenReady = playWhenReady && playerCommand != -1;
        int suppressionReason = playWhenReady && playerCommand != 1 ? 1 : 0;
        if (playbackInfo.playWhenReady == playWhenReady && playbackInfo.playbackSuppressionReason == suppressionReason) {
            return;
        }
        pendingOperationAcks++;
        PlaybackInfo playbackInfo = this.playbackInfo.withPlayWhenReady(playWhenReady, suppressionReason);
        internalPlayer.handler.obtainMessage(1, playWhenReady ? 1 : 0, suppressionReason).sendToTarget();
        updatePlaybackInfo(playbackInfo, 0, playWhenReadyChangeReason, false, false, 5, TIME_UNSET, -1);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        int playerCommand = audioFocusManager.updateAudioFocus(getPlaybackState(), playWhenReady);
        updatePlayWhenReady(playerCommand, playWhenReady && playerCommand != 1 ? 2 : 1, playWhenReady);
    }

    /** Seeks to positionMs in the window at mediaItemIndex. */
    public void seekTo(long positionMs, int mediaItemIndex) {
        verifyApplicationThread();
        PlaylistTimeline timeline = playbackInfo.timeline;
        if (mediaItemIndex < 0 || (!timeline.isEmpty() && mediaItemIndex >= timeline.windowCount)) {
            throw new IllegalSeekPositionException();
        }
        pendingOperationAcks++;
        PlaybackInfo playbackInfo = this.playbackInfo.copyWithPlaybackState(getPlaybackState() == 1 ? 1 : 2);
        playbackInfo = maskTimelineAndPosition(playbackInfo, timeline, getPeriodPositionUsOrMaskWindowPosition(timeline, mediaItemIndex, positionMs));
        internalPlayer.handler.obtainMessage(3, Pair.create(mediaItemIndex, Util.msToUs(positionMs))).sendToTarget();
        updatePlaybackInfo(playbackInfo, 0, 1, true, true, 1, getCurrentPositionUsInternal(playbackInfo), -1);
    }

    /** Stops: idle, nothing buffered past the position. The stand-in keeps no playback error. */
    public void stopInternal(Exception error) {
        PlaybackInfo playbackInfo = this.playbackInfo.copyWithLoadingMediaPeriodId(this.playbackInfo.periodId);
        playbackInfo.bufferedPositionUs = playbackInfo.positionUs;
        playbackInfo.totalBufferedDurationUs = 0;
        playbackInfo = playbackInfo.copyWithPlaybackState(1);
        pendingOperationAcks++;
        internalPlayer.handler.sendEmptyMessage(6);
        updatePlaybackInfo(playbackInfo, 0, 1, false, false, 4, TIME_UNSET, -1);
    }
}
