/*
 * Hosts native video players for a Flutter app, one per texture, and routes each Dart request to
 * the player registered for that texture. Attaching to the engine wires a set of Pigeon message
 * channels to handler objects that carry this plugin and a selector number, plus one separate
 * method channel. Detaching unwires the same channels and releases every player. createPlayer
 * creates a texture, an event channel named after the texture id, and a player, then stores the
 * player in videoPlayers under that id, and the per-player methods look it up there.
 * configureTrustedServer builds an OkHttp client that trusts given CA certificates and can pin a
 * hash, and stores it per host in a shared map.
 */
package app.video;

import cache.StreamingCacheFactory;

import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.MergedListenerEvents;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.VolumeChangedListenerEvent;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.SystemHandlerWrapper;
import com.google.android.exoplayer2.util.SystemHandlerWrapper$SystemMessage;
import com.google.android.exoplayer2.util.Util;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin$FlutterPluginBinding;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.FlutterRenderer$SurfaceTextureRegistryEntry;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel$Result;
import io.flutter.plugins.videoplayer.VideoPlayerMergedLambdas;
import io.flutter.plugins.videoplayer.VideoPlayerPlugin$FlutterState;

import okhttp3.OkHttpClient;

import okhttp3.CertificatePinner;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.LongSparseArray;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** Android platform implementation of the VideoPlayerPlugin. */
public class VideoPlayerPlugin implements FlutterPlugin {
  /**
   * Maps texture id to VideoPlayer. createPlayer fills it, dispose removes single entries, and
   * initialize and detach empty it. The per-player methods expect the id to be present:
   * LongSparseArray.get returns null for an unknown id, and the member access that follows then
   * throws.
   */
  public final LongSparseArray videoPlayers = new LongSparseArray();
  /**
   * Plugin-wide defaults. Only mixWithOthers is read from it, and that value is copied into a
   * fresh options object for each new player.
   */
  public final VideoPlayerOptions sourceOptions = new VideoPlayerOptions();
  /**
   * Set on attach and cleared on detach. createPlayer and clearCache read the context, messenger,
   * texture registry and asset providers from it, so they need the plugin to be attached.
   */
  public VideoPlayerPlugin$FlutterState flutterState;
  /**
   * Null before attach and after detach. Kept so that detach can remove its handler.
   */
  public MethodChannel trustChannel;

  @Override
  public final void onAttachedToEngine(FlutterPlugin$FlutterPluginBinding binding) {
    FlutterInjector injector = FlutterInjector.instance();
    Context context = (Context) binding.applicationContext;
    DartExecutor binaryMessenger = (DartExecutor) binding.binaryMessenger;
    FlutterLoader flutterLoader = (FlutterLoader) injector.flutterLoader;
    // Both providers share one FlutterLoader. The second one resolves assets that belong to a
    // named package.
    SourceHolder assetsProvider = new SourceHolder(flutterLoader);
    SourceHolder packageAssetsProvider = new SourceHolder(flutterLoader);

    // Cast to FlutterRenderer because createPlayer later calls createSurfaceTexture on it.
    FlutterRenderer renderer =
        (FlutterRenderer) binding.textureRegistry;

    flutterState =
        new VideoPlayerPlugin$FlutterState(
            context,
            binaryMessenger,
            assetsProvider,
            packageAssetsProvider,
            renderer,
            15);

    // Installs this plugin as the handler for every Pigeon channel. Detach calls the same method
    // with null to remove them.
    setUpMessageHandlers(binaryMessenger, this);
    trustChannel = new MethodChannel(binaryMessenger, "flutter.io/videoPlayer/trust");
    trustChannel.setMethodCallHandler(new VideoPlayerMergedLambdas(4, this));
  }

  @Override
  public final void onDetachedFromEngine(FlutterPlugin$FlutterPluginBinding binding) {
    // Only logs when detach arrives without an attach. The cleanup below still runs, because each
    // step copes with the unattached state: null handlers, a null trustChannel and an empty map.
    if (this.flutterState == null) {
      Log.wtf("VideoPlayerPlugin", "Detached from the engine before registering to it.");
    }
    DartExecutor messenger = (DartExecutor) binding.binaryMessenger;

    // Passing null clears the handler of each Pigeon channel registered in onAttachedToEngine.
    VideoPlayerPlugin.setUpMessageHandlers(messenger, null);

    if (trustChannel != null) {
      trustChannel.setMethodCallHandler(null);
      trustChannel = null;
    }

    this.flutterState = null;

    // Each player is released before the map is cleared. Clearing the map alone would only drop
    // the references.
    for (int i = 0; i < this.videoPlayers.size(); i++) {
      ((VideoPlayer) this.videoPlayers.valueAt(i)).release();
    }

    this.videoPlayers.clear();
  }

  /**
   * Creates one BasicMessageChannel per Pigeon method name, all using PigeonCodec.CODEC. When api
   * is non-null it installs a VideoPlayerApiHandler for the method, and when api is null it
   * removes the handler. The 13 handlers get the distinct selectors 0 to 12, in a different order
   * from the method names, and each name-and-number pair is what routes that call. A new method
   * therefore needs a new channel name and an unused selector.
   */
  public static void setUpMessageHandlers(DartExecutor messenger, VideoPlayerPlugin api) {
    BasicMessageChannel initializeChannel =
        new BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.initialize",
            PigeonCodec.CODEC,
            null);
    if (api != null) {
      initializeChannel.setMessageHandler(new VideoPlayerApiHandler(api, 0));
    } else {
      initializeChannel.setMessageHandler(null);
    }
    BasicMessageChannel createChannel =
        new BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.create",
            PigeonCodec.CODEC,
            null);
    if (api != null) {
      createChannel.setMessageHandler(new VideoPlayerApiHandler(api, 7));
    } else {
      createChannel.setMessageHandler(null);
    }
    BasicMessageChannel disposeChannel =
        new BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.dispose",
            PigeonCodec.CODEC,
            null);
    if (api != null) {
      disposeChannel.setMessageHandler(new VideoPlayerApiHandler(api, 8));
    } else {
      disposeChannel.setMessageHandler(null);
    }
    BasicMessageChannel setLoopingChannel =
        new BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setLooping",
            PigeonCodec.CODEC,
            null);
    if (api != null) {
      setLoopingChannel.setMessageHandler(new VideoPlayerApiHandler(api, 9));
    } else {
      setLoopingChannel.setMessageHandler(null);
    }
    BasicMessageChannel setVolumeChannel =
        new BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setVolume",
            PigeonCodec.CODEC,
            null);
    if (api != null) {
      setVolumeChannel.setMessageHandler(new VideoPlayerApiHandler(api, 10));
    } else {
      setVolumeChannel.setMessageHandler(null);
    }
    BasicMessageChannel isCacheSupportedForNetworkMediaChannel =
        new BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.isCacheSupportedForNetworkMedia",
            PigeonCodec.CODEC,
            null);
    if (api != null) {
      isCacheSupportedForNetworkMediaChannel.setMessageHandler(new VideoPlayerApiHandler(api, 11));
    } else {
      isCacheSupportedForNetworkMediaChannel.setMessageHandler(null);
    }
    BasicMessageChannel clearCacheChannel =
        new BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.clearCache",
            PigeonCodec.CODEC,
            null);
    if (api != null) {
      clearCacheChannel.setMessageHandler(new VideoPlayerApiHandler(api, 12));
    } else {
      clearCacheChannel.setMessageHandler(null);
    }
    BasicMessageChannel setPlaybackSpeedChannel =
        new BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setPlaybackSpeed",
            PigeonCodec.CODEC,
            null);
    if (api != null) {
      setPlaybackSpeedChannel.setMessageHandler(new VideoPlayerApiHandler(api, 1));
    } else {
      setPlaybackSpeedChannel.setMessageHandler(null);
    }
    BasicMessageChannel playChannel =
        new BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.play",
            PigeonCodec.CODEC,
            null);
    if (api != null) {
      playChannel.setMessageHandler(new VideoPlayerApiHandler(api, 2));
    } else {
      playChannel.setMessageHandler(null);
    }
    BasicMessageChannel positionChannel =
        new BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.position",
            PigeonCodec.CODEC,
            null);
    if (api != null) {
      positionChannel.setMessageHandler(new VideoPlayerApiHandler(api, 3));
    } else {
      positionChannel.setMessageHandler(null);
    }
    BasicMessageChannel seekToChannel =
        new BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.seekTo",
            PigeonCodec.CODEC,
            null);
    if (api != null) {
      seekToChannel.setMessageHandler(new VideoPlayerApiHandler(api, 4));
    } else {
      seekToChannel.setMessageHandler(null);
    }
    BasicMessageChannel pauseChannel =
        new BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.pause",
            PigeonCodec.CODEC,
            null);
    if (api != null) {
      pauseChannel.setMessageHandler(new VideoPlayerApiHandler(api, 5));
    } else {
      pauseChannel.setMessageHandler(null);
    }
    BasicMessageChannel setMixWithOthersChannel =
        new BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setMixWithOthers",
            PigeonCodec.CODEC,
            null);
    if (api != null) {
      setMixWithOthersChannel.setMessageHandler(new VideoPlayerApiHandler(api, 6));
    } else {
      setMixWithOthersChannel.setMessageHandler(null);
    }
  }

  /**
   * Creates a surface texture, names the event channel after the texture's id, and builds the
   * player from either an asset or a URI. For example, texture id 3 gives the channel
   * flutter.io/videoPlayer/videoEvents3. The id is returned to Dart and is the key for every later
   * call on this player.
   */
  public final TextureMessage createPlayer(CreateMessage arg) {
    FlutterRenderer$SurfaceTextureRegistryEntry textureEntry =
        ((FlutterRenderer) this.flutterState.textureRegistry).createSurfaceTexture();
    long textureId = textureEntry.id;
    EventChannel eventChannel =
        new EventChannel(
            (DartExecutor) this.flutterState.binaryMessenger,
            "flutter.io/videoPlayer/videoEvents" + textureId);
    String assetLookupKey;
    VideoPlayer videoPlayer;
    // An asset takes priority. When asset is set, uri, headers, formatHint and the cache limits
    // are all ignored.
    if (arg.asset != null) {
      if (arg.packageName != null) {
        FlutterLoader packageSource = ((SourceHolder) this.flutterState.keyForAssetAndPackageName).source;
        // Package assets sit under packages/<name>/ in the Flutter assets dir. With package pkg,
        // asset videos/a.mp4 and a '/' separator, the key becomes
        // <assetsDir>/packages/pkg/videos/a.mp4.
        String packagePath =
            "packages" + File.separator + arg.packageName + File.separator + arg.asset;
        assetLookupKey = packageSource.flutterApplicationInfo.flutterAssetsDir + File.separator + packagePath;
      } else {
        assetLookupKey =
            ((SourceHolder) this.flutterState.keyForAsset).source.flutterApplicationInfo.flutterAssetsDir
                + File.separator + arg.asset;
      }

      VideoPlayerOptions options = new VideoPlayerOptions();
      // Each player gets its own options object. Only the shared mixWithOthers value is copied, so per-player
      // cache settings never leak into sourceOptions.
      options.mixWithOthers = this.sourceOptions.mixWithOthers;

      videoPlayer =
          new VideoPlayer(
              (Context) this.flutterState.applicationContext,
              eventChannel,
              textureEntry,
              "asset:///" + assetLookupKey,
              null,
              new HashMap(),
              options);
    } else {
      Map httpHeaders = arg.headers;
      VideoPlayerOptions options = new VideoPlayerOptions();
      options.mixWithOthers = this.sourceOptions.mixWithOthers;
      // Cache settings only apply to network sources.
      if (isHttpUri(Uri.parse(arg.uri))) {
        // For a URI that is not http or https, such as a file URI, both limits keep whatever a new
        // VideoPlayerOptions holds.
        options.maxFileSize = arg.maxFileSize;
        options.maxCacheSize = arg.maxCacheSize;
      }
      videoPlayer =
          new VideoPlayer(
              (Context) this.flutterState.applicationContext,
              eventChannel,
              textureEntry,
              arg.uri,
              arg.formatHint,
              httpHeaders,
              options);
    }

    // Stored under the texture id, so every later message carrying this id reaches this player.
    this.videoPlayers.put(textureId, videoPlayer);
    TextureMessage result = new TextureMessage();
    result.textureId = textureId;
    return result;
  }

  /**
   * Reads the current position from the player. It also triggers the player's buffering update, so
   * every position poll from Dart sends that update as well.
   */
  public final PositionMessage getPosition(TextureMessage arg) {
    VideoPlayer videoPlayer = (VideoPlayer) this.videoPlayers.get(arg.textureId);
    Long position = videoPlayer.player.getCurrentPosition();
    Long id = arg.textureId;
    PositionMessage positionMessage = new PositionMessage();
    if (id == null) {
      throw new IllegalStateException("Nonnull field \"textureId\" is null.");
    }
    positionMessage.textureId = id;
    positionMessage.position = position;
    videoPlayer.sendBufferingUpdate();
    return positionMessage;
  }

  /**
   * Maps isLooping to repeat mode 2, and anything else to 0. It checks the calling thread first.
   * Only when the mode changes does it store the mode, post message 11 with it to the internal
   * player's handler, queue listener event 8, refresh the available commands and flush the queued
   * events. An unchanged mode sends nothing and notifies no one.
   */
  public final void setLooping(LoopingMessage arg) {
    VideoPlayer videoPlayer = (VideoPlayer) this.videoPlayers.get(arg.textureId);
    boolean isLooping = arg.isLooping;
    ExoPlayerImpl player = videoPlayer.player;
    int repeatMode = isLooping ? 2 : 0;
    ListenerSet listenerSet = player.listeners;
    player.verifyApplicationThread();
    if (player.repeatMode != repeatMode) {
      player.repeatMode = repeatMode;
      SystemHandlerWrapper exoHandler = player.internalPlayer.handler;
      SystemHandlerWrapper$SystemMessage handlerMessage = SystemHandlerWrapper.obtainSystemMessage();
      handlerMessage.message = exoHandler.handler.obtainMessage(11, repeatMode, 0);
      handlerMessage.sendToTarget();
      // The event is only queued here. flushEvents then delivers it together with anything
      // updateAvailableCommands queues.
      listenerSet.queueEvent(8, new MergedListenerEvents(repeatMode, 2));
      player.updateAvailableCommands();
      listenerSet.flushEvents();
    }
  }

  /**
   * Clamps the volume into the range 0 to 1 twice, first in double and then with
   * Util.constrainValue. For example, 1.7 becomes 1.0 and -0.2 becomes 0.0. An unchanged value
   * returns early, with no renderer message or event. Otherwise the renderer receives the volume
   * multiplied by the audio focus manager's volumeMultiplier, while listeners get the unscaled
   * value through event 22.
   */
  public final void setVolume(VolumeMessage arg) {
    VideoPlayer videoPlayer = (VideoPlayer) this.videoPlayers.get(arg.textureId);
    double volume = arg.volume;
    float bracketedValue = (float) Math.max(0.0, Math.min(1.0, volume));
    ExoPlayerImpl player = videoPlayer.player;
    player.verifyApplicationThread();
    float clampedVolume = Util.constrainValue(bracketedValue, 0.0f, 1.0f);
    if (player.volume == clampedVolume) {
      return;
    }
    player.volume = clampedVolume;
    player.sendRendererMessage(1, 2, player.audioFocusManager.volumeMultiplier * clampedVolume);
    player.listeners.sendEvent(22, new VolumeChangedListenerEvent(clampedVolume));
  }

  /**
   * Builds playback parameters from the speed narrowed to float, and returns early if they equal
   * the current ones. Otherwise it copies playbackInfo with the new parameters, raises
   * pendingOperationAcks by one, posts the parameters to the internal player's handler as message
   * 4, and publishes the copied info through updatePlaybackInfo.
   */
  public final void setPlaybackSpeed(PlaybackSpeedMessage arg) {
    VideoPlayer videoPlayer = (VideoPlayer) this.videoPlayers.get(arg.textureId);
    double speed = arg.speed;
    PlaybackParameters playbackParameters = new PlaybackParameters((float) speed);
    ExoPlayerImpl player = videoPlayer.player;
    player.verifyApplicationThread();
    if (player.playbackInfo.playbackParameters.equals(playbackParameters)) {
      return;
    }
    PlaybackInfo playbackInfo = player.playbackInfo.copyWithPlaybackParameters(playbackParameters);
    player.pendingOperationAcks++;
    player.internalPlayer.handler.obtainMessage(4, playbackParameters).sendToTarget();
    // -9223372036854775807L marks an unset time.
    player.updatePlaybackInfo(playbackInfo, 0, 1, false, false, 5, -9223372036854775807L, -1);
  }

  /**
   * Logs and reports the request, duration and positions before seeking, and the seek goes ahead
   * in every case. With duration 60000 and request 65000, beyond is true. With an unknown
   * duration, beyond is false. The seek stays within the current media item.
   */
  public final void seekTo(PositionMessage arg) {
    VideoPlayer videoPlayer = (VideoPlayer) this.videoPlayers.get(arg.textureId);
    int requestMs = arg.position.intValue();
    long durationMs = videoPlayer.player.getDuration();
    long posMs = videoPlayer.player.getCurrentPosition();
    long bufMs = videoPlayer.player.getBufferedPosition();
    // -9223372036854775807L marks an unknown duration.
    boolean beyond = durationMs != -9223372036854775807L && requestMs > durationMs;
    VideoPlayer.logDiagnostic(
        "seekTo requestMs=" + requestMs + " durationMs=" + durationMs
            + " posMs=" + posMs + " bufferedMs=" + bufMs + " beyondDuration=" + beyond);
    videoPlayer.sendDiagnostic(
        "seekTo requestMs=" + requestMs + " durationMs=" + durationMs + " beyondDuration=" + beyond);
    ExoPlayerImpl player = videoPlayer.player;
    player.seekTo(requestMs, player.getCurrentMediaItemIndex());
  }

  /** Releases every player, as when the Dart side starts over. */
  public final void initialize() {
    // The same release-then-clear sequence as on detach, except that the channels stay registered.
    for (int i = 0; i < this.videoPlayers.size(); i++) {
      ((VideoPlayer) this.videoPlayers.valueAt(i)).release();
    }
    this.videoPlayers.clear();
  }

  /**
   * Only sets playWhenReady, so playback begins once the player is ready.
   */
  public final void play(TextureMessage arg) {
    ((VideoPlayer) this.videoPlayers.get(arg.textureId)).player.setPlayWhenReady(true);
  }

  public final void pause(TextureMessage arg) {
    ((VideoPlayer) this.videoPlayers.get(arg.textureId)).player.setPlayWhenReady(false);
  }

  /** Applies to players created from now on. */
  public final void setMixWithOthers(MixWithOthersMessage arg) {
    this.sourceOptions.mixWithOthers = arg.mixWithOthers;
  }

  /**
   * Releases the player before removing it. After this the id is unknown, and later per-player
   * calls with it find no player.
   */
  public final void dispose(TextureMessage arg) {
    ((VideoPlayer) this.videoPlayers.get(arg.textureId)).release();
    this.videoPlayers.remove(arg.textureId);
  }

  /** Only network (http and https) media is cached. */
  public final boolean isCacheSupportedForNetworkMedia(String url) {
    return isHttpUri(Uri.parse(url));
  }

  public final void clearCache() {
    // Uses the application context from flutterState, so it needs the plugin to be attached.
    StreamingCacheFactory.clear((Context) this.flutterState.applicationContext);
  }

  public static boolean isHttpUri(Uri uri) {
    String scheme = uri.getScheme();
    if (scheme != null) {
      String schemeLower = scheme.toLowerCase(Locale.US);
      return "http".equals(schemeLower) || "https".equals(schemeLower);
    }
    return false;
  }

  /**
   * Reads serverUrl, rootCaPem and leafSha256 from the call's map arguments, trimming each one and
   * treating blank values as absent. A missing serverUrl or rootCaPem is reported through
   * result.error as INVALID_ARGUMENT, but a URL without a host throws instead. On success, the
   * client from trustedClient is stored under the lowercased host and result.success(null) is
   * sent. Exceptions thrown by trustedClient propagate without any result being sent.
   */
  public static void configureTrustedServer(MethodChannel$Result result, MethodCall call)
      throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
          CertificateException {
    Map args = (Map) call.arguments;
    String serverUrl = null;
    String rootCaPem = null;
    String leafSha256 = null;
    if (args != null) {
      Object value = args.get("serverUrl");
      // toString accepts any argument type, so a value that is not a string is used in its string
      // form.
      serverUrl = value != null ? value.toString().trim() : null;
      if (serverUrl != null && serverUrl.isEmpty()) serverUrl = null;
      value = args.get("rootCaPem");
      rootCaPem = value != null ? value.toString().trim() : null;
      if (rootCaPem != null && rootCaPem.isEmpty()) rootCaPem = null;
      value = args.get("leafSha256");
      leafSha256 = value != null ? value.toString().trim() : null;
      if (leafSha256 != null && leafSha256.isEmpty()) leafSha256 = null;
    }
    if (serverUrl == null || serverUrl.trim().isEmpty()) {
      result.error("INVALID_ARGUMENT", "serverUrl is required", null);
      return;
    }
    if (rootCaPem == null || rootCaPem.trim().isEmpty()) {
      result.error("INVALID_ARGUMENT", "rootCaPem is required", null);
      return;
    }

    String rawHost = Uri.parse(serverUrl).getHost();
    String host;
    if (rawHost == null || (host = rawHost.trim().toLowerCase(Locale.US)).isEmpty()) {
      host = null;
    }
    if (host == null || host.isEmpty()) {
      // Throws instead of calling result.error, so this case reaches the caller as an exception.
      throw new IllegalArgumentException("serverUrl host is required");
    }
    if (rootCaPem.trim().isEmpty()) {
      throw new IllegalArgumentException("rootCaPem is required");
    }
    TrustedHttpClients.clientsByHost.put(host, trustedClient(host, rootCaPem, leafSha256));
    result.success(null);
  }

  /**
   * An OkHttp client that trusts only the CA certificates of rootCaPem and, when leafSha256 (hex)
   * is given, pins that leaf certificate for host. Bad PEM or pin values are thrown.
   */
  public static OkHttpClient trustedClient(String host, String rootCaPem, String leafSha256)
      throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
          CertificateException {
    // Trust only the supplied CA certificates for this host.
    Collection certificates =
        CertificateFactory.getInstance("X.509")
            .generateCertificates(new ByteArrayInputStream(rootCaPem.getBytes(StandardCharsets.UTF_8)));
    // A PEM that yields no certificates is rejected here.
    if (certificates.isEmpty()) {
      throw new IllegalArgumentException("No certificates found in rootCaPem");
    }
    // load(null, null) initialises an empty store without reading any file, so it holds only the
    // certificates added below.
    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
    keyStore.load(null, null);
    int index = 0;
    for (Certificate certificate : (Collection<Certificate>) certificates) {
      // Aliases only need to be unique within this store. The index gives nas-trusted-0,
      // nas-trusted-1 and so on.
      keyStore.setCertificateEntry("nas-trusted-" + index, certificate);
      index++;
    }
    TrustManagerFactory trustManagerFactory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    // The factory is initialised with this store alone, so the platform's default CA set plays no
    // part in validation.
    trustManagerFactory.init(keyStore);
    for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
      // Only the first X509TrustManager is used, and the method returns its client. Reaching the
      // end without one throws.
      if (trustManager instanceof X509TrustManager) {
        X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is presented.
        sslContext.init(null, new TrustManager[] {x509TrustManager}, new SecureRandom());
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.sslSocketFactory(sslContext.getSocketFactory(), x509TrustManager);
        clientBuilder.retryOnConnectionFailure(true);

        String normalizedPin;
        // Trimmed and lowercased here too, because trustedClient is public and may be called
        // without configureTrustedServer's cleanup. A blank pin counts as none.
        if (leafSha256 == null
            || (normalizedPin = leafSha256.trim().toLowerCase(Locale.US)).isEmpty()) {
          normalizedPin = null;
        }
        // Optionally pin the certificate by its hex-encoded SHA-256 hash.
        if (normalizedPin != null) {
          ArrayList pins = new ArrayList();
          int length = normalizedPin.length();
          // Each byte needs two hex digits, so an odd length is rejected. A pair that is not hex
          // makes parseInt throw NumberFormatException.
          if (length % 2 != 0) {
            throw new IllegalArgumentException("Invalid hex-encoded SHA-256 value");
          }
          byte[] hashBytes = new byte[length / 2];
          for (int i = 0; i < length; i += 2) {
            // Pairs are decoded in order. For example, "0aff" gives the bytes 0x0a and 0xff, which
            // is stored as -1.
            hashBytes[i / 2] = (byte) Integer.parseInt(normalizedPin.substring(i, i + 2), 16);
          }
          // OkHttp pins are written as sha256/ followed by the standard Base64 of the hash, so the
          // hex input is re-encoded. The bytes 0x0a 0xff become sha256/Cv8=. OkHttp compares this
          // against the SHA-256 of each certificate's public key in the chain.
          String pin = "sha256/" + Base64.getEncoder().encodeToString(hashBytes);
          pins.add(new CertificatePinner.Pin(host, pin));
          CertificatePinner certificatePinner = new CertificatePinner(CollectionsKt.toSet(pins), null);
          clientBuilder.certificatePinner(certificatePinner);
        }
        // With a pinner set, connections to host succeed only if a certificate in the chain
        // matches the pin. Other hostnames are not constrained by the pin.
        return new OkHttpClient(clientBuilder);
      }
    }
    // Reached only when the factory yields no X509TrustManager.
    throw new IllegalStateException("No X509TrustManager available");
  }
}
