// Stand-in for R8-merged lambdas: kind 3 HLS playlist-tracker factory, kind 4 the video trust
// channel's method handler (VideoPlayerPlugin.configureTrustedServer), kind 8 the listener event
// of a player whose playback thread did not stop in time.
package io.flutter.plugins.videoplayer;

import app.video.VideoPlayerPlugin;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DashChunkOrHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker$Factory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.ListenerSet$Event;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel$MethodCallHandler;
import io.flutter.plugin.common.MethodChannel$Result;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.TimeoutException;

public final class VideoPlayerMergedLambdas implements MethodChannel$MethodCallHandler, HlsPlaylistTracker$Factory, ListenerSet$Event {
    /**
     * kind and value are stored but never read, so every instance runs all three methods the same
     * way, whatever its kind.
     */
    private final int kind;
    private final Object value;

    public VideoPlayerMergedLambdas(int kind) {
        this(kind, null);
    }

    public VideoPlayerMergedLambdas(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onMethodCall(MethodChannel$Result result, MethodCall call) {
        try {
            VideoPlayerPlugin.configureTrustedServer(result, call);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public DefaultHlsPlaylistTracker createTracker(DashChunkOrHlsDataSourceFactory dataSourceFactory, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, DefaultHlsPlaylistParserFactory playlistParserFactory) {
        return new DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory);
    }

    /**
     * This stub passes a bare TimeoutException, whereas ExoPlayer wraps this timeout in an
     * ExoPlaybackException.
     */
    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onPlayerError(new TimeoutException("Player release timed out."));
    }
}
