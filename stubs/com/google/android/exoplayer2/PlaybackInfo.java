// Stand-in for ExoPlayer's PlaybackInfo: a snapshot of the player's timeline, position and state.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource$MediaPeriodId;

public final class PlaybackInfo {
    public final PlaylistTimeline timeline;
    public final MediaSource$MediaPeriodId periodId;
    /** The playback state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    public final int playbackState;
    public MediaSource$MediaPeriodId loadingMediaPeriodId;
    public final boolean playWhenReady;
    /** Why playback is held back: 0 not, 1 waiting for audio focus. */
    public final int playbackSuppressionReason;
    public final PlaybackParameters playbackParameters;
    /** Buffered position, total buffered duration and position, in microseconds. */
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;
    public final long positionUs;

    public PlaybackInfo(PlaylistTimeline timeline, MediaSource$MediaPeriodId periodId, int playbackState, boolean playWhenReady,
        int suppressionReason, PlaybackParameters playbackParameters, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = suppressionReason;
        this.playbackParameters = playbackParameters;
        this.positionUs = positionUs;
        // The loading period and buffered position start equal to the playing ones, and the total
        // buffered duration starts at zero; ExoPlayer's constructor takes each of these as an
        // argument.
        this.loadingMediaPeriodId = periodId;
        this.bufferedPositionUs = positionUs;
    }

    private PlaybackInfo copy(int playbackState, boolean playWhenReady, int suppressionReason, PlaybackParameters parameters) {
        PlaybackInfo copy = new PlaybackInfo(timeline, periodId, playbackState, playWhenReady, suppressionReason, parameters, positionUs);
        copy.loadingMediaPeriodId = loadingMediaPeriodId;
        copy.bufferedPositionUs = bufferedPositionUs;
        copy.totalBufferedDurationUs = totalBufferedDurationUs;
        return copy;
    }

    public PlaybackInfo copyWithPlaybackParameters(PlaybackParameters playbackParameters) {
        return copy(playbackState, playWhenReady, playbackSuppressionReason, playbackParameters);
    }

    public PlaybackInfo copyWithPlaybackState(int playbackState) {
        return copy(playbackState, playWhenReady, playbackSuppressionReason, playbackParameters);
    }

    public PlaybackInfo copyWithLoadingMediaPeriodId(MediaSource$MediaPeriodId loadingPeriodId) {
        PlaybackInfo copy = copy(playbackState, playWhenReady, playbackSuppressionReason, playbackParameters);
        copy.loadingMediaPeriodId = loadingPeriodId;
        return copy;
    }

    public PlaybackInfo withPlayWhenReady(boolean playWhenReady, int suppressionReason) {
        return copy(playbackState, playWhenReady, suppressionReason, playbackParameters);
    }

    /** At a new position (nothing buffered past it) on a new timeline. */
    public PlaybackInfo withPosition(PlaylistTimeline timeline, MediaSource$MediaPeriodId periodId, long positionUs) {
        return new PlaybackInfo(timeline, periodId, playbackState, playWhenReady, playbackSuppressionReason, playbackParameters, positionUs);
    }

    public boolean isPlaying() {
        return playbackState == 3 && playWhenReady && playbackSuppressionReason == 0;
    }
}
