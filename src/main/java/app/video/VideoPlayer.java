/*
 * Builds and drives one ExoPlayer-based video player for a Flutter texture, from a URI string, an
 * optional format hint, HTTP headers and player options. The constructor runs in a fixed order. It
 * picks an HTTP stack for the URI's host, optionally wraps it in a disk cache, builds a DASH,
 * SmoothStreaming, HLS or progressive media source, and installs that source as the player's only
 * playlist entry. It then prepares the player, binds it to the texture's surface and event
 * channel, and applies audio attributes and focus. Diagnostics and buffering ranges go to Flutter
 * as maps through the shared eventSink. release() stops playback when prepared is set, frees the
 * Flutter-side resources, and then tears down the player's internals.
 */
package app.video;

import okhttp3.OkHttpClient;

import android.content.Context;
import android.media.AudioTrack;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import cache.StreamingCacheFactory;

import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer$Builder;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImpl$MediaSourceHolderSnapshot;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.ExoPlayerImplInternal$MediaSourceListUpdateMessage;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaSourceList$MediaSourceHolder;
import com.google.android.exoplayer2.MergedLambdas;
import com.google.android.exoplayer2.MergedRunnables;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.PlaylistTimeline;
import com.google.android.exoplayer2.StreamVolumeManager;
import com.google.android.exoplayer2.StreamVolumeManager$VolumeChangeReceiver;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager$1;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource$Factory;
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
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector$SpatializerWrapperV32;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector$SpatializerWrapperV32$StateListener;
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
import com.google.android.exoplayer2.util.AssertionsAndLog;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.SystemHandlerWrapper;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import io.flutter.embedding.engine.renderer.FlutterRenderer$SurfaceTextureRegistryEntry;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MergedStreamHandlers;
import io.flutter.plugins.videoplayer.VideoPlayerMergedLambdas;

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

/**
 * A single video player instance backed by ExoPlayer.
 */
public final class VideoPlayer {

    /**
     * The player built in the constructor. Playback setup, the event listener and every release
     * step go through this one instance.
     */
    public final ExoPlayerImpl player;
    /**
     * Created from the texture entry's SurfaceTexture and set as the player's video output.
     * release() frees it after the texture entry.
     */
    public final Surface surface;

    /**
     * Gates the stop step at the start of release(). While it is false, release() goes straight to
     * freeing the texture, channel and player.
     */
    public boolean prepared = false;

    /**
     * Gets a stream handler bound to eventSink in the constructor. release() clears that handler
     * with null.
     */
    public final EventChannel eventChannel;

    /**
     * The single sink for every event map: diagnostics, buffering updates and whatever the
     * registered PlayerListener sends. It is assigned only after the media source and player are
     * set up.
     */
    public final EventSink eventSink;

    /**
     * Supplies the SurfaceTexture behind surface. release() frees it before the surface.
     */
    public final FlutterRenderer$SurfaceTextureRegistryEntry textureEntry;

    /**
     * Read for maxCacheSize and maxFileSize to decide on caching, and for mixWithOthers to decide
     * whether audio focus is requested.
     */
    public final VideoPlayerOptions options;

    /**
     * Any failure in source selection throws before the event channel, surface or listener are set
     * up. Example: formatHint "mp4" maps to type -1, so the constructor throws before touching the
     * texture.
     */
    public VideoPlayer(
        Context context,
        EventChannel eventChannel,
        FlutterRenderer$SurfaceTextureRegistryEntry textureEntry,
        String dataSource,
        String formatHint,
        Map httpHeaders,
        VideoPlayerOptions options) {
        // Built before the host lookup but only configured and used when no OkHttp client is
        // registered for the host.
        DefaultHttpDataSource$Factory httpDataSourceFactory = new DefaultHttpDataSource$Factory(1);
        this.eventChannel = eventChannel;
        this.textureEntry = textureEntry;
        this.options = options;

        // Note: ExoPlayer requires bufferForPlaybackMs <= minBufferMs.
        final int minBufferMs = 50000;
        // Both buffer bounds are 50 s, so minBufferMs <= maxBufferMs holds with equality.
        final int maxBufferMs = 50000;
        final int bufferForPlaybackMs = 500;
        final int bufferForPlaybackAfterRebufferMs = 500;
        // These checks fail fast if the constants are edited into an inconsistent set. With 500 ms
        // against 50000 ms, all five pass.
        DefaultLoadControl.assertGreaterOrEqual(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
        DefaultLoadControl.assertGreaterOrEqual(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
        DefaultLoadControl.assertGreaterOrEqual(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs");
        DefaultLoadControl.assertGreaterOrEqual(minBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        DefaultLoadControl.assertGreaterOrEqual(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
        // The allocator and the two 500 values are passed here. The 50000 bounds take part only in
        // the checks above.
        DefaultLoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(), 500, 500);

        // The builder is used once. Its buildCalled flag is checked false before each change and
        // then set true, so it cannot be reused after the player is created.
        ExoPlayer$Builder builder = new ExoPlayer$Builder(context);
        AssertionsAndLog.checkState(!builder.buildCalled);
        builder.loadControlSupplier = new MergedLambdas(16, loadControl);
        AssertionsAndLog.checkState(!builder.buildCalled);
        builder.buildCalled = true;

        // The player is created before any media is attached. The playlist is filled and prepared
        // further down.
        ExoPlayerImpl exoPlayer = new ExoPlayerImpl(builder);

        // Host normalization trims and lower-cases in Locale.US, and a blank or missing host
        // becomes null. Example: " Example.COM " gives the key "example.com", while a host of "
        // " gives null and no lookup.
        Uri uri = Uri.parse(dataSource);
        ConcurrentHashMap trustedClients = TrustedHttpClients.clientsByHost;
        String host = uri.getHost();
        String normalizedHost;
        if (host == null || (normalizedHost = host.trim().toLowerCase(Locale.US)).isEmpty()) {
            normalizedHost = null;
        }
        // True only when TrustedHttpClients.clientsByHost holds a client for the normalized host.
        // It feeds only the two diagnostic messages.
        boolean useTrustedOkHttp =
            (normalizedHost != null && !normalizedHost.isEmpty()
                ? (OkHttpClient) TrustedHttpClients.clientsByHost.get(normalizedHost)
                : null) != null;

        // Caching needs both sizes present and strictly positive. Example: maxCacheSize 100 with
        // maxFileSize 0 gives cacheRequested false. The file size is read only when the cache size
        // passes.
        Long requestedCacheSize = (Long) options.maxCacheSize;
        Long requestedFileSize;
        boolean cacheRequested =
            requestedCacheSize != null && requestedCacheSize > 0L &&
            (requestedFileSize = (Long) options.maxFileSize) != null && requestedFileSize > 0L;

        // Content type 2 is HLS.
        boolean isHls = "hls".equals(formatHint) || Util.inferContentType(uri) == 2;

        // HLS never goes through the cache, even when both sizes are valid. The diagnostics report
        // requested and applied caching separately so this case stays visible.
        boolean cacheUsedForPlayback = cacheRequested && !isHls;

        // Written to the Android log right away, because eventSink does not exist yet at this
        // point. The same summary is sent to Flutter at the end of the constructor.
        logDiagnostic(
            "create" +
            " host=" + uri.getHost() +
            " scheme=" + uri.getScheme() +
            " trustedOkHttp=" + useTrustedOkHttp +
            " isHls=" + isHls +
            " formatHint=" + formatHint +
            " cacheRequested=" + cacheRequested +
            " cacheApplied=" + cacheUsedForPlayback +
            " maxCacheSize=" + options.maxCacheSize +
            " maxFileSize=" + options.maxFileSize +
            " loadControl(bufferForPlaybackMs=" + bufferForPlaybackMs +
            ", afterRebufferMs=" + bufferForPlaybackAfterRebufferMs + ")" +
            " headers=" + httpHeaders.keySet());

        // Repeats the host normalization above to fetch the client itself, rather than just test
        // for it.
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
        // With a registered client, requests go through OkHttp with that client. Otherwise the
        // default HTTP factory is used. Either way the result is wrapped in a
        // DefaultDataSource$Factory.
        if (trustedClient != null) {
            boolean httpHeadersEmpty = httpHeaders.isEmpty();
            // The User-Agent header value wins when present, otherwise "ExoPlayer". Example:
            // {"User-Agent": "MyApp/1"} gives "MyApp/1", and an empty map gives "ExoPlayer".
            String userAgent = !httpHeadersEmpty && httpHeaders.containsKey("User-Agent")
                ? (String) httpHeaders.get("User-Agent") : "ExoPlayer";
            OkHttpDataSource$Factory okHttpDsFactory = new OkHttpDataSource$Factory(trustedClient);
            okHttpDsFactory.userAgent = userAgent;
            // All headers, User-Agent included, become default request properties. An empty map
            // leaves the properties untouched.
            if (!httpHeadersEmpty) {
                ((HttpDataSource$RequestProperties) okHttpDsFactory.defaultRequestProperties).set(httpHeaders);
            }
            dataSourceFactory = new DefaultDataSource$Factory(context, okHttpDsFactory);
        } else {
            boolean httpHeadersNotEmpty = !httpHeaders.isEmpty();
            String userAgent = httpHeadersNotEmpty && httpHeaders.containsKey("User-Agent")
                ? (String) httpHeaders.get("User-Agent")
                : "ExoPlayer";

            httpDataSourceFactory.userAgent = userAgent;
            // Cross-protocol redirects are enabled only on this default HTTP path. The OkHttp path
            // leaves redirect behaviour to the client.
            httpDataSourceFactory.allowCrossProtocolRedirects = true;

            if (httpHeadersNotEmpty) {
                ((HttpDataSource$RequestProperties) httpDataSourceFactory.defaultRequestProperties).set(httpHeaders);
            }
            dataSourceFactory = new DefaultDataSource$Factory(context, httpDataSourceFactory);
        }

        DataSource$Factory mediaDataSourceFactory;
        // The cache sizes are unboxed again here. That cannot fail, because cacheUsedForPlayback
        // already required both to be non-null.
        if (cacheUsedForPlayback) {
            long maxCacheSize = (Long) options.maxCacheSize;
            long maxFileSize = (Long) options.maxFileSize;
            StreamingCacheFactory cacheFactory = new StreamingCacheFactory();
            cacheFactory.context = context;
            cacheFactory.maxCacheSize = maxCacheSize;
            cacheFactory.maxFileSize = maxFileSize;
            // The cache reads through to the chosen HTTP factory, wrapped once more in a
            // DefaultDataSource$Factory.
            cacheFactory.upstreamFactory = new DefaultDataSource$Factory(context, dataSourceFactory);
            mediaDataSourceFactory = cacheFactory;
        } else {
            mediaDataSourceFactory = dataSourceFactory;
        }

        // Content types: 0 DASH, 1 SmoothStreaming, 2 HLS, 4 progressive.
        int type;
        // With no hint, the type comes from the URI itself. A known hint overrides the URI, and
        // any other hint string gives -1.
        if (formatHint == null) {
            type = Util.inferContentType(uri);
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
        // Each branch builds its source from a fresh MediaItem for the same URI, using
        // mediaDataSourceFactory. That means cached or uncached data according to
        // cacheUsedForPlayback, with HLS always uncached.
        switch (type) {
            case 1:
                SsMergedRoles ssChunkSourceFactory = new SsMergedRoles(22, mediaDataSourceFactory);
                SsMediaSource$Factory ssFactory =
                    new SsMediaSource$Factory(ssChunkSourceFactory, mediaDataSourceFactory);
                MediaItem ssMediaItem = MediaItem.fromUri(uri);
                // getClass() here throws NullPointerException if the item has no local
                // configuration. The same applies in every branch below.
                ssMediaItem.localConfiguration.getClass();
                SsMergedRoles ssManifestParser = new SsMergedRoles(24);
                // Collections.EMPTY_LIST is always empty, so the unwrapped manifest parser is the
                // one passed to the source.
                SsMergedRoles ssParser = !Collections.EMPTY_LIST.isEmpty()
                    ? new SsMergedRoles(ssManifestParser) : ssManifestParser;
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
                MediaItem dashMediaItem = MediaItem.fromUri(uri);
                dashMediaItem.localConfiguration.getClass();
                DashManifestParser dashManifestParser = new DashManifestParser();
                ParsingLoadable$Parser dashParser = !Collections.EMPTY_LIST.isEmpty()
                    ? new SsMergedRoles(dashManifestParser) : dashManifestParser;
                DrmSessionManager dashDrmSessionManager = dashFactory.drmSessionManagerProvider.get(dashMediaItem);
                DefaultLoadErrorHandlingPolicy dashErrorPolicy = dashFactory.loadErrorHandlingPolicy;
                // The factory's fallback target live offset is what is passed into the DASH
                // source's delay position.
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
                // The tracker factory is replaced before the tracker is created further down, so
                // createTracker runs on this replacement and not the factory default.
                factory.playlistTrackerFactory = new VideoPlayerMergedLambdas(3);
                MediaItem hlsMediaItem = MediaItem.fromUri(uri);
                hlsMediaItem.localConfiguration.getClass();
                boolean noStreamKeys = Collections.EMPTY_LIST.isEmpty();
                DefaultHlsPlaylistParserFactory baseParserFactory = factory.playlistParserFactory;
                // noStreamKeys is always true, so the factory's own playlist parser factory is
                // used unwrapped.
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
                MergedLambdas extractorsSupplier = new MergedLambdas(11, extractorsFactory);
                DefaultLoadErrorHandlingPolicy progressiveErrorPolicy = new DefaultLoadErrorHandlingPolicy();
                MediaItem progressiveMediaItem = MediaItem.fromUri(uri);
                progressiveMediaItem.localConfiguration.getClass();
                progressiveMediaItem.localConfiguration.getClass();
                progressiveMediaItem.localConfiguration.getClass();
                // Progressive sources get the DRM-unsupported manager and a fresh default error
                // policy, not factory-provided ones.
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
                    // Reached for an unrecognized hint (-1) or any inferred type other than 0, 1,
                    // 2 or 4. Example: formatHint "webm" throws "Unsupported type: -1".
                    throw new IllegalStateException("Unsupported type: " + type);
                }
        }

        // Replace the playlist with the single media source.
        exoPlayer.verifyApplicationThread();
        // The rest of the constructor replaces the player's whole playlist with this one source
        // and then prepares it.
        List mediaSources = Collections.singletonList(mediaSource);
        exoPlayer.verifyApplicationThread();
        exoPlayer.verifyApplicationThread();
        exoPlayer.getCurrentWindowIndexInternal();
        exoPlayer.getCurrentPosition();
        // Counts one more operation awaiting acknowledgment from the playback thread. The matching
        // update message is sent further down.
        exoPlayer.pendingOperationAcks++;
        ArrayList holderSnapshots = exoPlayer.mediaSourceHolderSnapshots;
        // Every existing snapshot is removed, highest index first, and the shuffle order is
        // rebuilt without them. On a fresh player the list is empty and the block is skipped.
        if (!holderSnapshots.isEmpty()) {
            int removedCount = holderSnapshots.size();
            for (int index = removedCount - 1; index >= 0; index--) {
                holderSnapshots.remove(index);
            }
            // Drop the removed sources from the shuffle order and shift the rest down.
            ShuffleOrder$DefaultShuffleOrder oldShuffleOrder = exoPlayer.shuffleOrder;
            int[] oldOrder = oldShuffleOrder.shuffled;
            int[] newOrder = new int[oldOrder.length - removedCount];
            int skipped = 0;
            // Removed indices 0..removedCount-1 are skipped and survivors are renumbered down by
            // removedCount. Example: removedCount 2 and old order [3,1,0,2] skip 1 and 0, giving
            // [1,0]. The new Random is seeded from the old one.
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
            exoPlayer.shuffleOrder = new ShuffleOrder$DefaultShuffleOrder(newOrder, new Random(oldShuffleOrder.random.nextLong()));
        }
        ArrayList sourceHolders = new ArrayList<>();
        for (int index = 0; index < mediaSources.size(); index++) {
            // Each holder wraps its source with the player's lazy-preparation setting. A snapshot
            // of its uid and current timeline is inserted at the same index, so snapshots and
            // holders stay aligned.
            MediaSourceList$MediaSourceHolder holder = new MediaSourceList$MediaSourceHolder((BaseMediaSource) mediaSources.get(index), exoPlayer.useLazyPreparation);
            sourceHolders.add(holder);
            MaskingMediaSource$MaskingTimeline holderTimeline = holder.mediaSource.timeline;
            holderSnapshots.add(index, new ExoPlayerImpl$MediaSourceHolderSnapshot(holder.uid, holderTimeline));
        }
        // Inserts the new sources into the shuffle order. The timeline built next uses this
        // updated order.
        exoPlayer.shuffleOrder = exoPlayer.shuffleOrder.cloneAndInsert(sourceHolders.size());
        PlaylistTimeline timeline = new PlaylistTimeline(holderSnapshots, exoPlayer.shuffleOrder);
        boolean timelineEmpty = timeline.isEmpty();
        int windowCount = timeline.windowCount;
        // Throws IllegalSeekPositionException when the timeline is non-empty and windowCount is -1
        // or less.
        if (!timelineEmpty && -1 >= windowCount) {
            throw new IllegalSeekPositionException();
        }
        // The start window is the first window in unshuffled order, or -1 when the timeline is
        // empty.
        int startWindowIndex = timeline.getFirstWindowIndex(false);
        // -9223372036854775807L marks an unset time.
        PlaybackInfo maskedInfo = exoPlayer.maskTimelineAndPosition(
            exoPlayer.playbackInfo, timeline, exoPlayer.getPeriodPositionUsOrMaskWindowPosition(timeline, startWindowIndex, -9223372036854775807L));
        int maskedState = maskedInfo.playbackState;
        // Keeps the masked state when there is no start window or the state is 1 (IDLE). Otherwise
        // it uses 2 (BUFFERING) if the start window lies inside a non-empty timeline, else 4
        // (ENDED). Example: masked state 3, start index 0 and windowCount 1 give 2.
        PlaybackInfo playbackInfo = maskedInfo.copyWithPlaybackState(
            startWindowIndex != -1 && maskedState != 1
                ? !timeline.isEmpty() && startWindowIndex < windowCount ? 2 : 4
                : maskedState);
        // The unset-time marker is converted to microseconds for the message, which carries no
        // explicit start position.
        long startPositionUs = Util.msToUs(-9223372036854775807L);
        ShuffleOrder$DefaultShuffleOrder messageShuffleOrder = exoPlayer.shuffleOrder;
        // The playback thread receives the holders, the shuffle order and the start point as
        // message 17. The masked PlaybackInfo is published on this thread below without waiting
        // for it.
        exoPlayer.internalPlayer.handler.obtainMessage(17, new ExoPlayerImplInternal$MediaSourceListUpdateMessage(sourceHolders, messageShuffleOrder, startWindowIndex, startPositionUs)).sendToTarget();
        // A position discontinuity is flagged only when the first period's uid changes and the
        // previous timeline was not empty.
        exoPlayer.updatePlaybackInfo(
            playbackInfo,
            0,
            1,
            false,
            !exoPlayer.playbackInfo.periodId.periodUid.equals(playbackInfo.periodId.periodUid) && !exoPlayer.playbackInfo.timeline.isEmpty(),
            4,
            exoPlayer.getCurrentPositionUsInternal(playbackInfo),
            -1);
        // Preparation starts only after the playlist message is queued, so it covers the new
        // source.
        exoPlayer.prepare();

        // The sink is created after the player, and the stream handler is bound to this same sink.
        // Anything sent through eventSink reaches the listener that subscribes on eventChannel.
        EventSink sink = new EventSink();
        player = exoPlayer;
        eventSink = sink;

        eventChannel.setStreamHandler(new MergedStreamHandlers(12, eventSink));

        // The surface draws into the texture entry's SurfaceTexture. It must exist before it is
        // set as video output.
        surface = new Surface(textureEntry.textureWrapper.surfaceTexture());

        player.verifyApplicationThread();
        player.setVideoOutputInternal(surface);

        player.maybeNotifySurfaceSizeChanged(-1, -1);

        boolean mixWithOthers = options.mixWithOthers;

        AudioAttributes audioAttributes = new AudioAttributes(3, 0, 1, 1, 0);
        player.verifyApplicationThread();
        // When the player is already released, attributes and focus are left alone, but the
        // listener below is still added.
        boolean playerReleased = player.isReleased;
        ListenerSet listeners = player.listeners;
        if (!playerReleased) {
            // Attributes are sent to renderers, the stream volume manager and listeners only when
            // they differ from the current ones. That avoids redundant renderer messages.
            if (!Util.areEqual(player.audioAttributes, audioAttributes)) {
                player.audioAttributes = audioAttributes;
                player.sendRendererMessage(1, 3, audioAttributes);
                player.streamVolumeManager.setStreamType(Util.getStreamTypeForAudioUsage(1));
                listeners.queueEvent(20, new MergedLambdas(17, audioAttributes));
            }
            // Audio focus is only handled when not mixing with other audio.
            AudioAttributes focusAttributes = !mixWithOthers ? audioAttributes : null;
            AudioFocusManager audioFocusManager = player.audioFocusManager;
            audioFocusManager.setAudioAttributes(focusAttributes);
            player.trackSelector.setAudioAttributes(audioAttributes);
            boolean playWhenReady = player.getPlayWhenReady();
            int focusResult = audioFocusManager.updateAudioFocus(player.getPlaybackState(), playWhenReady);
            // The second argument is 2 only when playback is wanted and the focus result is not 1,
            // and 1 otherwise. Example: playWhenReady false gives 1 whatever the focus result.
            player.updatePlayWhenReady(focusResult, playWhenReady && focusResult != 1 ? 2 : 1, playWhenReady);
            // The audio attributes event queued above is delivered here, before PlayerListener is
            // added. So that listener does not receive it.
            listeners.flushEvents();
        }
        // From here on, player events reach Flutter through eventSink via PlayerListener.
        listeners.add(new PlayerListener(this, eventSink, player));
        // eventSink is set by now, so this copy of the creation summary goes to Flutter as a
        // videoDiag event. It omits the buffer settings that the log copy includes.
        sendDiagnostic(
            "create" +
            " host=" + uri.getHost() +
            " scheme=" + uri.getScheme() +
            " trustedOkHttp=" + useTrustedOkHttp +
            " isHls=" + isHls +
            " formatHint=" + formatHint +
            " cacheRequested=" + cacheRequested +
            " cacheApplied=" + cacheUsedForPlayback +
            " maxCacheSize=" + options.maxCacheSize +
            " maxFileSize=" + options.maxFileSize +
            " headers=" + httpHeaders.keySet());
    }

    /**
     * Logs at info level under the tag "VideoDiag". It is static, so it works before any eventSink
     * exists.
     */
    public static void logDiagnostic(String message) {
        Log.i("VideoDiag", message);
    }

    /**
     * Maps the player's numeric states to names for diagnostics. Example: 3 gives "READY", and 7
     * gives "UNKNOWN(7)".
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
     * Sends a map with "event" = "videoDiag" and the message text. A null sink makes this a silent
     * no-op.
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
     * Always reports one range, running from 0 to player.getBufferedPosition().
     */
    public final void sendBufferingUpdate() {
        // Example: a buffered position of 12000 gives values [[0, 12000]].
        Map<String, Object> buffer = new HashMap<>();
        buffer.put("event", "bufferingUpdate");

        buffer.put("values", Collections.singletonList(
                Arrays.asList(new Number[]{0, player.getBufferedPosition()})));
        // Unlike sendDiagnostic, there is no null check here. eventSink is final and set in the
        // constructor.
        eventSink.success(buffer);
    }

    public final void release() {
        // Playback is stopped only when prepared is true. The focus update passes state 1 (IDLE)
        // before stopInternal runs.
        if (prepared) {
            ExoPlayerImpl stoppingPlayer = player;
            stoppingPlayer.verifyApplicationThread();
            stoppingPlayer.verifyApplicationThread();
            stoppingPlayer.audioFocusManager.updateAudioFocus(1, stoppingPlayer.getPlayWhenReady());
            stoppingPlayer.stopInternal(null);
            ImmutableList emptyCues = ImmutableList.of();
            long positionUs = stoppingPlayer.playbackInfo.positionUs;
            new CueGroup(emptyCues);
        }
        // The texture goes first, then the channel handler, so Flutter stops receiving events
        // before the player's own teardown starts.
        textureEntry.release();
        eventChannel.setStreamHandler(null);
        if (surface != null) surface.release();
        ExoPlayerImpl exoPlayer = player;
        if (exoPlayer != null) {
            // Logs one line naming the player by identity hash, with device info and the
            // registered modules string.
            StringBuilder builder = new StringBuilder("Release ")
                .append(Integer.toHexString(System.identityHashCode(exoPlayer)))
                .append(" [ExoPlayerLib/2.18.7] [")
                .append(Util.DEVICE_DEBUG_INFO)
                .append("] [");
            HashSet registeredModules = ExoPlayerLibraryInfo.registeredModules;
            String modules;
            // The modules string is read under the lock on ExoPlayerLibraryInfo.class.
            synchronized (ExoPlayerLibraryInfo.class) {
                modules = ExoPlayerLibraryInfo.registeredModulesString;
            }
            AssertionsAndLog.i("ExoPlayerImpl", builder.append(modules).append("]").toString());
            exoPlayer.verifyApplicationThread();
            // On SDK levels below 21 the audio track kept for the session ID is released and
            // cleared. Newer levels skip this.
            if (Util.SDK_INT < 21) {
                AudioTrack track = exoPlayer.keepSessionIdAudioTrack;
                if (track != null) {
                    track.release();
                    exoPlayer.keepSessionIdAudioTrack = null;
                }
            }
            exoPlayer.audioBecomingNoisyManager.disable();
            StreamVolumeManager volumeManager = exoPlayer.streamVolumeManager;
            StreamVolumeManager$VolumeChangeReceiver volumeReceiver = volumeManager.receiver;
            // A failure to unregister the volume receiver is logged, not thrown. The field is
            // cleared either way, so later code never sees a stale receiver.
            if (volumeReceiver != null) {
                try {
                    volumeManager.applicationContext.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException e) {
                    AssertionsAndLog.w("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.receiver = null;
            }
            exoPlayer.wakeLockManager.getClass();
            exoPlayer.wifiLockManager.getClass();
            AudioFocusManager audioFocusManager = exoPlayer.audioFocusManager;
            // The callback is cleared before abandoning focus, so focus changes during teardown no
            // longer reach the player.
            audioFocusManager.playerControl = null;
            audioFocusManager.abandonAudioFocusIfHeld();
            ExoPlayerImplInternal internalPlayer = exoPlayer.internalPlayer;
            boolean internalReleased;
            // Treated as already released when released is set or the playback thread is no longer
            // alive.
            synchronized (internalPlayer) {
                if (!internalPlayer.released && internalPlayer.playbackLooper.getThread().isAlive()) {
                    internalPlayer.handler.sendEmptyMessage(7);
                    internalPlayer.waitUninterruptibly(new MergedLambdas(24, internalPlayer), internalPlayer.releaseTimeoutMs);
                    internalReleased = internalPlayer.released;
                } else {
                    internalReleased = true;
                }
            }
            // Only when the internal release did not finish are listeners sent event 10, just
            // before they are released.
            if (!internalReleased) {
                exoPlayer.listeners.sendEvent(10, new VideoPlayerMergedLambdas(8));
            }
            exoPlayer.listeners.release();
            // Pending playback-info callbacks are dropped so none run after release.
            exoPlayer.playbackInfoUpdateHandler.handler.removeCallbacksAndMessages(null);
            BandwidthMeter bandwidthMeter = exoPlayer.bandwidthMeter;
            DefaultAnalyticsCollector analyticsCollector = exoPlayer.analyticsCollector;
            CopyOnWriteArrayList bandwidthListeners = ((DefaultBandwidthMeter) bandwidthMeter).eventDispatcher.listeners;
            // Removing while iterating is allowed because the list is a CopyOnWriteArrayList. Each
            // analytics collector entry is marked released and removed.
            for (BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener listener : (CopyOnWriteArrayList<BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener>) bandwidthListeners) {
                if (listener.listener == analyticsCollector) {
                    listener.released = true;
                    bandwidthListeners.remove(listener);
                }
            }
            // The state is first set to 1, which stateName reports as IDLE, and then rebuilt from
            // it with totalBufferedDurationUs zeroed.
            PlaybackInfo idleInfo = exoPlayer.playbackInfo.copyWithPlaybackState(1);
            exoPlayer.playbackInfo = idleInfo;
            PlaybackInfo resetInfo = idleInfo.copyWithLoadingMediaPeriodId(idleInfo.periodId);
            exoPlayer.playbackInfo = resetInfo;
            // The buffered position is pinned to the current position and the total buffered
            // duration set to 0. Example: positionUs 5000000 gives bufferedPositionUs 5000000.
            resetInfo.bufferedPositionUs = resetInfo.positionUs;
            exoPlayer.playbackInfo.totalBufferedDurationUs = 0L;
            DefaultAnalyticsCollector collector = exoPlayer.analyticsCollector;
            SystemHandlerWrapper collectorHandler = collector.handler;
            AssertionsAndLog.checkStateNotNull(collectorHandler);
            collectorHandler.post(new MergedRunnables(28, collector));
            DefaultTrackSelector trackSelector = exoPlayer.trackSelector;
            // On SDK 32 and up, under the selector's lock, the spatializer state listener is
            // removed and its handler emptied. This happens only when both the listener and the
            // handler are set.
            synchronized (trackSelector.lock) {
                if (Util.SDK_INT >= 32) {
                    DefaultTrackSelector$SpatializerWrapperV32 spatializerHelper = trackSelector.spatializer;
                    if (spatializerHelper != null) {
                        DefaultTrackSelector$SpatializerWrapperV32$StateListener spatializerListener = (DefaultTrackSelector$SpatializerWrapperV32$StateListener) spatializerHelper.listener;
                        if (spatializerListener != null && (Handler) spatializerHelper.handler != null) {
                            ((Spatializer) spatializerHelper.spatializer)
                                .removeOnSpatializerStateChangedListener(spatializerListener);
                            ((Handler) spatializerHelper.handler).removeCallbacksAndMessages(null);
                            spatializerHelper.handler = null;
                            spatializerHelper.listener = null;
                        }
                    }
                }
            }
            trackSelector.listener = null;
            trackSelector.bandwidthMeter = null;
            // A surface owned by the player is released and cleared here. The texture-backed
            // surface was freed earlier.
            Surface ownedSurface = exoPlayer.ownedSurface;
            if (ownedSurface != null) {
                ownedSurface.release();
                exoPlayer.ownedSurface = null;
            }
            int cueGroupField = CueGroup.U;
            // Set last, after every teardown step has run.
            exoPlayer.isReleased = true;
        }
    }

}
