package app.video;

import okhttp3.OkHttpClient;

import A.O_2;
import A.Q_2;

import Y4.t_2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioTrack;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import cache.StreamingCacheFactory;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager$1;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.DashChunkOrHlsDataSourceFactory;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.MaskingMediaSource$MaskingTimeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder$DefaultShuffleOrder;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource$Factory;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource$Factory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.FilteringHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker$Factory;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource$Factory;
import com.google.android.exoplayer2.source.smoothstreaming.SsMergedRoles;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener;
import com.google.android.exoplayer2.upstream.DataSource$Factory;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource$Factory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource$Factory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.HttpDataSource$RequestProperties;
import com.google.android.exoplayer2.upstream.ParsingLoadable$Parser;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import k2.A_2;
import k2.C_2;
import k2.G_2;
import k2.H_2;
import k2.T_2;
import k2.d0_2;
import k2.i0_2;
import k2.p0_2;
import k2.u0;
import k2.z_2;

import k3.B_2;

import options.MediaOptions;

/**
 * A single video player instance backed by ExoPlayer.
 */
public final class VideoPlayer {

    /**
     * The player and the surface are final and set once in the constructor; release() is the only
     * place that tears them down.
     */
    public final A_2 player;
    public final Surface surface;

    public boolean prepared = false;

    public final Y4.a_2 eventChannel;

    public final EventSink eventSink;

    public final io.flutter.embedding.engine.renderer.i_2 textureRenderer;

    public final MediaOptions cacheOptions;

    public VideoPlayer(
        Context context,
        Y4.a_2 eventChannel,
        io.flutter.embedding.engine.renderer.i_2 textureRenderer,
        String dataSource,
        String formatHint,
        Map httpHeaders,
        MediaOptions cacheOptions) {
        // Built up front but only configured and used when the host has no entry in
        // TrustedHttpClients.
        DefaultHttpDataSource$Factory httpDataSourceFactory = new DefaultHttpDataSource$Factory(1);
        this.eventChannel = eventChannel;
        this.textureRenderer = textureRenderer;
        this.cacheOptions = cacheOptions;

        // Note: ExoPlayer requires bufferForPlaybackMs <= minBufferMs.
        final int minBufferMs = 50000;
        // Each check below pairs a value with the bound named in its labels: 500 ≥ 0, 50000 ≥ 500
        // and 50000 ≥ 50000. Keep that order when changing any constant.
        final int maxBufferMs = 50000;
        final int bufferForPlaybackMs = 500;
        final int bufferForPlaybackAfterRebufferMs = 500;
        k2.i_2.a(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
        k2.i_2.a(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
        k2.i_2.a(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs");
        k2.i_2.a(minBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        k2.i_2.a(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
        DefaultAllocator allocator = new DefaultAllocator();
        // The constructor receives 500 and 500 here, the same numbers logged as
        // bufferForPlaybackMs and afterRebufferMs.
        k2.i_2 loadControl = new k2.i_2(allocator, 500, 500);

        k2.m_2 builder = new k2.m_2(context);
        k3.b_2.i(!builder.q);
        builder.f = new O_2(16, loadControl);
        k3.b_2.i(!builder.q);
        builder.q = true;

        A_2 exoPlayer = new A_2(builder);

        Uri uri = Uri.parse(dataSource);
        ConcurrentHashMap trustedClients = TrustedHttpClients.clientsByHost;
        // The host is trimmed and lower-cased with Locale.US so the lookup does not depend on the
        // device locale; " Media.Host " becomes "media.host". A null or blank host means no
        // trusted client.
        String host = uri.getHost();
        String normalizedHost;
        if (host == null || (normalizedHost = host.trim().toLowerCase(Locale.US)).isEmpty()) {
            normalizedHost = null;
        }
        // Used only for the diagnostics; the client itself is looked up again below with the same
        // normalization, so the two always agree.
        boolean useTrustedOkHttp =
            (normalizedHost != null && !normalizedHost.isEmpty()
                ? (OkHttpClient) TrustedHttpClients.clientsByHost.get(normalizedHost)
                : null) != null;

        Long requestedCacheSize = (Long) cacheOptions.maxCacheSize;
        Long requestedFileSize;
        // Caching needs both sizes present and above zero; null, zero or negative values in either
        // disable it. The file size is read only when the cache size passes.
        boolean cacheRequested =
            requestedCacheSize != null && requestedCacheSize > 0L &&
            (requestedFileSize = (Long) cacheOptions.maxFileSize) != null && requestedFileSize > 0L;

        // Content type 2 is HLS.
        boolean isHls = "hls".equals(formatHint) || B_2.A(uri) == 2;

        // The cache is never applied to HLS, even when both sizes are set.
        boolean cacheUsedForPlayback = cacheRequested && !isHls;

        // Only header names are logged, never their values.
        logDiagnostic(
            "create" +
            " host=" + uri.getHost() +
            " scheme=" + uri.getScheme() +
            " trustedOkHttp=" + useTrustedOkHttp +
            " isHls=" + isHls +
            " formatHint=" + formatHint +
            " cacheRequested=" + cacheRequested +
            " cacheApplied=" + cacheUsedForPlayback +
            " maxCacheSize=" + cacheOptions.maxCacheSize +
            " maxFileSize=" + cacheOptions.maxFileSize +
            " loadControl(bufferForPlaybackMs=" + bufferForPlaybackMs +
            ", afterRebufferMs=" + bufferForPlaybackAfterRebufferMs + ")" +
            " headers=" + httpHeaders.keySet());

        String clientHost = uri.getHost();
        String clientKey;
        if (clientHost == null || (clientKey = clientHost.trim().toLowerCase(Locale.US)).isEmpty()) {
            clientKey = null;
        }
        OkHttpClient trustedClient;
        if (clientKey != null && !clientKey.isEmpty()) {
            trustedClient = (OkHttpClient) TrustedHttpClients.clientsByHost.get(clientKey);
        } else {
            trustedClient = null;
        }

        DefaultDataSource$Factory dataSourceFactory;
        if (trustedClient != null) {
            boolean httpHeadersEmpty = httpHeaders.isEmpty();
            // The lookup is case-sensitive, so only the exact key "User-Agent" overrides the
            // "ExoPlayer" default. The full header map, including that key, is still applied
            // below.
            String userAgent = !httpHeadersEmpty && httpHeaders.containsKey("User-Agent")
                ? (String) httpHeaders.get("User-Agent") : "ExoPlayer";
            Y4.a_2 okHttpDsFactory = new Y4.a_2(trustedClient);
            okHttpDsFactory.W = userAgent;
            if (!httpHeadersEmpty) {
                ((HttpDataSource$RequestProperties) okHttpDsFactory.U_3).set(httpHeaders);
            }
            dataSourceFactory = new DefaultDataSource$Factory(context, okHttpDsFactory);
        } else {
            boolean httpHeadersNotEmpty = !httpHeaders.isEmpty();
            String userAgent = httpHeadersNotEmpty && httpHeaders.containsKey("User-Agent")
                ? (String) httpHeaders.get("User-Agent")
                : "ExoPlayer";

            httpDataSourceFactory.userAgent = userAgent;
            httpDataSourceFactory.allowCrossProtocolRedirects = true;

            if (httpHeadersNotEmpty) {
                ((HttpDataSource$RequestProperties) httpDataSourceFactory.defaultRequestProperties).set(httpHeaders);
            }
            dataSourceFactory = new DefaultDataSource$Factory(context, httpDataSourceFactory);
        }

        DataSource$Factory mediaDataSourceFactory;
        // The sizes are unboxed only here, where cacheRequested has already proven both non-null.
        if (cacheUsedForPlayback) {
            long maxCacheSize = (Long) cacheOptions.maxCacheSize;
            long maxFileSize = (Long) cacheOptions.maxFileSize;
            StreamingCacheFactory cacheFactory = new StreamingCacheFactory();
            cacheFactory.context = context;
            cacheFactory.maxCacheSize = maxCacheSize;
            cacheFactory.maxFileSize = maxFileSize;
            cacheFactory.upstreamFactory = new DefaultDataSource$Factory(context, dataSourceFactory);
            mediaDataSourceFactory = cacheFactory;
        } else {
            mediaDataSourceFactory = dataSourceFactory;
        }

        // Content types: 0 DASH, 1 SmoothStreaming, 2 HLS, 4 progressive.
        int type;
        // With no hint the type comes from the URI. An unknown hint maps to -1. Any type other
        // than 0, 1, 2 or 4 reaches the default branch below and throws.
        if (formatHint == null) {
            type = B_2.A(uri);
        } else {
            switch (formatHint) {
                case "dash":
                    type = 0;
                    break;
                case "ss":
                    type = 1;
                    break;
                case "hls":
                    type = 2;
                    break;
                case "other":
                    type = 4;
                    break;
                default:
                    type = -1;
                    break;
            }
        }

        BaseMediaSource mediaSource;
        switch (type) {
            case 1:
                SsMergedRoles ssChunkSourceFactory = new SsMergedRoles(22, mediaDataSourceFactory);
                SsMediaSource$Factory ssFactory =
                    new SsMediaSource$Factory(ssChunkSourceFactory, mediaDataSourceFactory);
                T_2 ssMediaItem = T_2.a(uri);
                ssMediaItem.U.getClass();
                SsMergedRoles ssManifestParser = new SsMergedRoles(24);
                SsMergedRoles ssParser = !Collections.EMPTY_LIST.isEmpty()
                    ? new SsMergedRoles((ParsingLoadable$Parser) ssManifestParser) : ssManifestParser;
                DrmSessionManager ssDrmSessionManager = ssFactory.drmSessionManagerProvider.get(ssMediaItem);
                DefaultLoadErrorHandlingPolicy ssErrorPolicy = ssFactory.loadErrorHandlingPolicy;
                long ssDelayMs = ssFactory.livePresentationDelayMs;
                DefaultCompositeSequenceableLoaderFactory ssLoaderFactory = ssFactory.compositeSequenceableLoaderFactory;
                mediaSource = new SsMediaSource(
                    ssMediaItem,
                    mediaDataSourceFactory,
                    ssParser,
                    ssChunkSourceFactory,
                    ssLoaderFactory,
                    ssDrmSessionManager,
                    ssErrorPolicy,
                    ssDelayMs);
                break;
            case 0:
                DashChunkOrHlsDataSourceFactory dashChunkSourceFactory = new DashChunkOrHlsDataSourceFactory(mediaDataSourceFactory);
                DashMediaSource$Factory dashFactory =
                    new DashMediaSource$Factory(dashChunkSourceFactory, mediaDataSourceFactory);
                T_2 dashMediaItem = T_2.a(uri);
                dashMediaItem.U.getClass();
                DashManifestParser dashManifestParser = new DashManifestParser();
                ParsingLoadable$Parser dashParser = !Collections.EMPTY_LIST.isEmpty()
                    ? new SsMergedRoles(dashManifestParser) : dashManifestParser;
                DrmSessionManager dashDrmSessionManager = dashFactory.drmSessionManagerProvider.get(dashMediaItem);
                DefaultLoadErrorHandlingPolicy dashErrorPolicy = dashFactory.loadErrorHandlingPolicy;
                long dashDelayMs = dashFactory.fallbackTargetLiveOffsetMs;
                DefaultCompositeSequenceableLoaderFactory dashLoaderFactory = dashFactory.compositeSequenceableLoaderFactory;
                mediaSource = new DashMediaSource(
                    dashMediaItem,
                    mediaDataSourceFactory,
                    dashParser,
                    dashChunkSourceFactory,
                    dashLoaderFactory,
                    dashDrmSessionManager,
                    dashErrorPolicy,
                    dashDelayMs);
                break;
            case 2:
                HlsMediaSource$Factory factory = new HlsMediaSource$Factory(mediaDataSourceFactory);
                factory.playlistTrackerFactory = new com.it_nomads.fluttersecurestorage.ciphers.a_2(3);
                T_2 hlsMediaItem = T_2.a(uri);
                hlsMediaItem.U.getClass();
                // EMPTY_LIST is always empty, so noStreamKeys is always true and the base parser
                // factory is used unwrapped.
                boolean noStreamKeys = Collections.EMPTY_LIST.isEmpty();
                DefaultHlsPlaylistParserFactory baseParserFactory = factory.playlistParserFactory;
                DefaultHlsPlaylistParserFactory playlistParserFactory = !noStreamKeys ? new FilteringHlsPlaylistParserFactory(baseParserFactory) : baseParserFactory;
                DrmSessionManager hlsDrmSessionManager = factory.drmSessionManagerProvider.get(hlsMediaItem);
                HlsPlaylistTracker$Factory trackerFactory = factory.playlistTrackerFactory;
                DashChunkOrHlsDataSourceFactory trackerDataSourceFactory = factory.hlsDataSourceFactory;
                DefaultLoadErrorHandlingPolicy hlsErrorPolicy = factory.loadErrorHandlingPolicy;
                DefaultHlsPlaylistTracker playlistTracker =
                    trackerFactory.createTracker(trackerDataSourceFactory, hlsErrorPolicy, playlistParserFactory);
                boolean allowChunklessPreparation = factory.allowChunklessPreparation;
                int metadataType = factory.metadataType;
                DashChunkOrHlsDataSourceFactory hlsDataSourceFactory = factory.hlsDataSourceFactory;
                DefaultHlsExtractorFactory extractorFactory = factory.extractorFactory;
                DefaultCompositeSequenceableLoaderFactory hlsLoaderFactory = factory.compositeSequenceableLoaderFactory;
                long elapsedRealtimeOffsetMs = factory.elapsedRealTimeOffsetMs;
                mediaSource = new HlsMediaSource(
                    hlsMediaItem,
                    hlsDataSourceFactory,
                    extractorFactory,
                    hlsLoaderFactory,
                    hlsDrmSessionManager,
                    hlsErrorPolicy,
                    playlistTracker,
                    elapsedRealtimeOffsetMs,
                    allowChunklessPreparation,
                    metadataType);
                break;
            case 4:
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                O_2 extractorsSupplier = new O_2(11, extractorsFactory);
                DefaultLoadErrorHandlingPolicy progressiveErrorPolicy = new DefaultLoadErrorHandlingPolicy();
                T_2 progressiveMediaItem = T_2.a(uri);
                progressiveMediaItem.U.getClass();
                progressiveMediaItem.U.getClass();
                progressiveMediaItem.U.getClass();
                DrmSessionManager$1 progressiveDrmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                mediaSource = new ProgressiveMediaSource(
                    progressiveMediaItem,
                    mediaDataSourceFactory,
                    extractorsSupplier,
                    progressiveDrmSessionManager,
                    progressiveErrorPolicy);
                break;
            default:
                {
                    // Thrown before the player gets a source, a surface or a listener.
                    throw new IllegalStateException("Unsupported type: " + type);
                }
        }

        // Replace the playlist with the single media source.
        exoPlayer.b0();
        List mediaSources = Collections.singletonList(mediaSource);
        exoPlayer.b0();
        exoPlayer.b0();
        exoPlayer.J();
        exoPlayer.G();
        exoPlayer.w0++;
        ArrayList holders = exoPlayer.h0;
        if (!holders.isEmpty()) {
            int removedCount = holders.size();
            // Removing from the end keeps the indices of the entries still to be removed stable.
            for (int index = removedCount - 1; index >= 0; index--) {
                holders.remove(index);
            }
            // Drop the removed sources from the shuffle order and shift the rest down.
            ShuffleOrder$DefaultShuffleOrder oldShuffleOrder = exoPlayer.B0;
            int[] oldOrder = oldShuffleOrder.shuffled;
            int[] newOrder = new int[oldOrder.length - removedCount];
            int skipped = 0;
            // Values in [0, removedCount) are dropped and higher values shift down by
            // removedCount, while negative values are kept as they are. For example, [3, 0, 2, 1]
            // with removedCount 2 becomes [1, 0].
            for (int position = 0; position < oldOrder.length; position++) {
                int value = oldOrder[position];
                if (value >= 0 && value < removedCount) {
                    skipped++;
                } else {
                    int target = position - skipped;
                    if (value >= 0) {
                        value -= removedCount;
                    }
                    newOrder[target] = value;
                }
            }
            // The new Random is seeded from the old one, so shuffling continues from the old
            // sequence.
            long seed = oldShuffleOrder.random.nextLong();
            Random random = new Random(seed);
            exoPlayer.B0 = new ShuffleOrder$DefaultShuffleOrder(newOrder, random);
        }
        ArrayList sourceHolders = new ArrayList<>();
        // Each holder is inserted at its own index, so the list keeps the order of mediaSources.
        for (int index = 0; index < mediaSources.size(); index++) {
            BaseMediaSource source = (BaseMediaSource) mediaSources.get(index);
            boolean lazyPreparation = exoPlayer.i0;
            d0_2 holder = new d0_2(source, lazyPreparation);
            sourceHolders.add(holder);
            MaskingMediaSource$MaskingTimeline holderTimeline = holder.a.timeline;
            Object uid = holder.b;
            holders.add(index, new z_2(uid, holderTimeline));
        }
        exoPlayer.B0 = exoPlayer.B0.cloneAndInsert(sourceHolders.size());
        ShuffleOrder$DefaultShuffleOrder shuffleOrder = exoPlayer.B0;
        p0_2 timeline = new p0_2(holders, shuffleOrder);
        boolean timelineEmpty = timeline.p();
        int windowCount = timeline.W;
        if (!timelineEmpty && -1 >= windowCount) {
            throw new G5.o_2();
        }
        int startWindowIndex = timeline.a(false);
        // -9223372036854775807L marks an unset time.
        i0_2 maskedInfo = exoPlayer.Q(
            exoPlayer.T0, timeline, exoPlayer.R(timeline, startWindowIndex, -9223372036854775807L));
        int maskedState = maskedInfo.e;
        // If the start index is valid and the masked state is not IDLE (1), the state becomes
        // BUFFERING (2) when the timeline is non-empty and the index is in range, otherwise ENDED
        // (4). If not, the masked state is kept.
        i0_2 playbackInfo = maskedInfo.f(
            startWindowIndex != -1 && maskedState != 1
                ? !timeline.p() && startWindowIndex < windowCount ? 2 : 4
                : maskedState);
        long startPositionUs = B_2.E(-9223372036854775807L);
        ShuffleOrder$DefaultShuffleOrder messageShuffleOrder = exoPlayer.B0;
        exoPlayer.d0.a0.a(17, new C_2(sourceHolders, messageShuffleOrder, startWindowIndex, startPositionUs)).b();
        exoPlayer.Z(
            playbackInfo,
            0,
            1,
            false,
            !exoPlayer.T0.b.periodUid.equals(playbackInfo.b.periodUid) && !exoPlayer.T0.a.p(),
            4,
            exoPlayer.H(playbackInfo),
            -1);
        exoPlayer.T();

        // The sink is assigned before the channel handler is registered, so sendDiagnostic below
        // never sees it null.
        EventSink sink = new EventSink();
        player = exoPlayer;
        eventSink = sink;

        eventChannel.T(new t_2(12, eventSink));

        // The player draws into a Surface wrapping the renderer's SurfaceTexture. The Surface is
        // released in release().
        SurfaceTexture surfaceTexture = textureRenderer.b.surfaceTexture();

        surface = new Surface(surfaceTexture);

        player.b0();
        player.V(surface);

        player.S(-1, -1);

        boolean mixWithOthers = cacheOptions.mixWithOthers;

        m2.d audioAttributes = new m2.d(3, 0, 1, 1, 0);
        player.b0();
        boolean playerReleased = player.Q0;
        k3.l_2 listeners = player.e0;
        // After release the audio attributes are not applied, but the listener below is still
        // added.
        if (!playerReleased) {
            if (!B_2.a(player.L0, audioAttributes)) {
                player.L0 = audioAttributes;
                player.U(1, 3, audioAttributes);
                player.r0.b(B_2.x(1));
                listeners.c(20, new O_2(17, audioAttributes));
            }
            // Audio focus is only handled when not mixing with other audio.
            m2.d focusAttributes = !mixWithOthers ? audioAttributes : null;
            k2.c_2 audioFocusManager = player.q0;
            audioFocusManager.b(focusAttributes);
            player.a0.a(audioAttributes);
            boolean playWhenReady = player.L();
            int focusResult = audioFocusManager.d(player.M(), playWhenReady);
            // The second argument is 2 only when playback is wanted and focusResult is not 1;
            // otherwise it is 1.
            player.Y(focusResult, playWhenReady && focusResult != 1 ? 2 : 1, playWhenReady);
            listeners.b();
        }
        listeners.a(new PlayerListener(this, eventSink, player));
        // This goes to the listening side through the event sink and, unlike the log line above,
        // omits the load-control values.
        sendDiagnostic(
            "create" +
            " host=" + uri.getHost() +
            " scheme=" + uri.getScheme() +
            " trustedOkHttp=" + useTrustedOkHttp +
            " isHls=" + isHls +
            " formatHint=" + formatHint +
            " cacheRequested=" + cacheRequested +
            " cacheApplied=" + cacheUsedForPlayback +
            " maxCacheSize=" + cacheOptions.maxCacheSize +
            " maxFileSize=" + cacheOptions.maxFileSize +
            " headers=" + httpHeaders.keySet());
    }

    public static void logDiagnostic(String message) {
        Log.i("VideoDiag", message);
    }

    /**
     * Maps player states 1 to 4 to names. Any other value is shown as UNKNOWN(n), for example
     * UNKNOWN(7).
     */
    public static String stateName(int state) {
        switch (state) {
            case 1: return "IDLE";
            case 2: return "BUFFERING";
            case 3: return "READY";
            case 4: return "ENDED";
            default: return "UNKNOWN(" + state + ")";
        }
    }

    /**
     * Returns without sending when no sink exists.
     */
    public final void sendDiagnostic(String message) {
        if (eventSink == null) {
            return;
        }
        Map<String, Object> diagnostic = new HashMap<>();
        diagnostic.put("event", "videoDiag");
        diagnostic.put("message", message);
        eventSink.success(diagnostic);
    }

    /**
     * Always reports one range, running from 0 to player.B().
     */
    public final void sendBufferingUpdate() {
        Map<String, Object> buffer = new HashMap<>();
        buffer.put("event", "bufferingUpdate");

        buffer.put("values", Collections.singletonList(
                Arrays.asList(new Number[]{0, player.B()})));
        eventSink.success(buffer);
    }

    public final void release() {
        // The stop steps run only if prepared was set. The renderer, channel handler, surface and
        // player teardown below run either way.
        if (prepared) {
            A_2 stoppingPlayer = player;
            stoppingPlayer.b0();
            stoppingPlayer.b0();
            stoppingPlayer.q0.d(1, stoppingPlayer.L());
            stoppingPlayer.W(null);
            ImmutableList emptyCues = ImmutableList.of();
            long positionUs = stoppingPlayer.T0.r;
            new CueGroup(emptyCues);
        }
        textureRenderer.release();
        // Clearing the handler stops further events from reaching eventSink through the channel.
        eventChannel.T(null);
        if (surface != null) surface.release();
        A_2 exoPlayer = player;
        if (exoPlayer != null) {
            StringBuilder builder = new StringBuilder("Release ")
                .append(Integer.toHexString(System.identityHashCode(exoPlayer)))
                .append(" [ExoPlayerLib/2.18.7] [")
                .append(B_2.e)
                .append("] [");
            HashSet registeredModules = H_2.a;
            String modules;
            synchronized (H_2.class) {
                modules = H_2.b;
            }
            k3.b_2.u("ExoPlayerImpl", builder.append(modules).append("]").toString());
            exoPlayer.b0();
            if (B_2.a < 21) {
                AudioTrack track = exoPlayer.F0;
                if (track != null) {
                    track.release();
                    exoPlayer.F0 = null;
                }
            }
            exoPlayer.p0.g();
            u0 volumeManager = exoPlayer.r0;
            c1.d volumeReceiver = volumeManager.e;
            if (volumeReceiver != null) {
                // A failed unregister is logged and ignored. The receiver is cleared either way,
                // so it is never unregistered twice.
                try {
                    volumeManager.a.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException e) {
                    k3.b_2.K("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.e = null;
            }
            exoPlayer.s0.getClass();
            exoPlayer.t0.getClass();
            k2.c_2 audioFocusManager = exoPlayer.q0;
            audioFocusManager.c = null;
            audioFocusManager.a();
            G_2 internalPlayer = exoPlayer.d0;
            boolean internalReleased;
            // Treated as already released when r0 is set or the playback thread is no longer
            // alive.
            synchronized (internalPlayer) {
                if (!internalPlayer.r0 && internalPlayer.c0.getThread().isAlive()) {
                    internalPlayer.a0.d(7);
                    internalPlayer.f0(new O_2(24, internalPlayer), internalPlayer.n0);
                    internalReleased = internalPlayer.r0;
                } else {
                    internalReleased = true;
                }
            }
            if (!internalReleased) {
                exoPlayer.e0.e(10, new com.it_nomads.fluttersecurestorage.ciphers.a_2(8));
            }
            exoPlayer.e0.d();
            exoPlayer.b0.a.removeCallbacksAndMessages(null);
            BandwidthMeter bandwidthMeter = exoPlayer.l0;
            l2.e_2 analyticsCollector = exoPlayer.j0;
            CopyOnWriteArrayList bandwidthListeners = ((DefaultBandwidthMeter) bandwidthMeter).eventDispatcher.listeners;
            // Removing from a CopyOnWriteArrayList while iterating is allowed, because the loop
            // walks a snapshot.
            for (BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener listener : (CopyOnWriteArrayList<BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener>) bandwidthListeners) {
                if (listener.listener == analyticsCollector) {
                    listener.released = true;
                    bandwidthListeners.remove(listener);
                }
            }
            // The state is first set to 1, which stateName reports as IDLE, and then rebuilt from
            // it with q zeroed.
            i0_2 idleInfo = exoPlayer.T0.f(1);
            exoPlayer.T0 = idleInfo;
            i0_2 resetInfo = idleInfo.a(idleInfo.b);
            exoPlayer.T0 = resetInfo;
            resetInfo.p = resetInfo.r;
            exoPlayer.T0.q = 0L;
            l2.e_2 collector = exoPlayer.j0;
            k3.y_2 collectorHandler = collector.a0;
            k3.b_2.j(collectorHandler);
            collectorHandler.c(new Q_2(28, collector));
            h3.p_2 trackSelector = (h3.p_2) exoPlayer.a0;
            Object lock = trackSelector.c;
            // The listener and handler are nulled under the lock so a second pass finds nothing to
            // remove.
            synchronized (lock) {
                if (B_2.a >= 32) {
                    B1.h_2 spatializerHelper = trackSelector.g;
                    if (spatializerHelper != null) {
                        h3.k_2 spatializerListener = (h3.k_2) spatializerHelper.d_2;
                        if (spatializerListener != null && (Handler) spatializerHelper.c != null) {
                            ((Spatializer) spatializerHelper.b)
                                .removeOnSpatializerStateChangedListener(spatializerListener);
                            ((Handler) spatializerHelper.c).removeCallbacksAndMessages(null);
                            spatializerHelper.c = null;
                            spatializerHelper.d_2 = null;
                        }
                    }
                }
            }
            trackSelector.a = null;
            trackSelector.b = null;
            Surface ownedSurface = exoPlayer.H0;
            if (ownedSurface != null) {
                ownedSurface.release();
                exoPlayer.H0 = null;
            }
            int cueGroupField = CueGroup.U;
            // Set last. The constructor's audio setup is skipped when this flag is already true.
            exoPlayer.Q0 = true;
        }
    }

}
