/*
 * Exercises VideoPlayerPlugin through its Pigeon message channels and its trust method channel. It
 * then inspects the ExoPlayerImpl, the per-player event channel and TrustedHttpClients. Messages
 * are sent either with the plugin's PigeonCodec or with a hand-built codec that writes the Dart
 * package's type bytes, so both encodings must reach the same handlers. The second test installs a
 * root certificate, and optionally a leaf pin, for one host. It then checks which players get the
 * resulting client and which inputs are refused.
 */
package app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belsalor.nasclient.MainActivity;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImpl$MediaSourceHolderSnapshot;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.tls.HeldCertificate;
import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerPluginTest {
    private static final String API = "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.";
    private static final String TRUST = "flutter.io/videoPlayer/trust";

    /**
     * Pigeon arguments travel as a list, so the message is wrapped in a one-element list. The
     * reply is also a list: the result first, or three entries for an error, as the
     * unsupported-format case shows.
     */
    private static List call(DartExecutor dart, String operation, Object message) {
        return (List) dart.sendMessage(API + operation, Arrays.asList(message), PigeonCodec.CODEC);
    }

    /** The Dart package's codec as the test writes it: a message is its type byte, then its field list. */
    private static final StandardMessageCodec DART = new StandardMessageCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            // A Map.Entry stands for a custom object. Its key goes out as one raw type byte (write
            // keeps the low 8 bits, so 131 becomes 0x83), then its value, the field list, in the
            // standard encoding.
            if (value instanceof Map.Entry) {
                stream.write((Integer) ((Map.Entry) value).getKey());
                value = ((Map.Entry) value).getValue();
            }
            super.writeValue(stream, value);
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            // Bytes are signed, so custom tags from 128 up arrive negative and type & 0xff
            // restores them, for example -124 back to 132. Their fields are then read into an
            // entry, while the standard types, all below 128, go to the superclass.
            return type < 0 ? Map.entry(type & 0xff, readValue(buffer)) : super.readValueOfType(type, buffer);
        }
    };

    private static List dartCall(DartExecutor dart, String operation, int type, Object... fields) {
        return (List) dart.sendMessage(API + operation, Arrays.asList(Map.entry(type, Arrays.asList(fields))), DART);
    }

    /**
     * The headers are copied into a HashMap so the message holds a mutable map; the two cache
     * sizes are the values the diag string echoes later.
     */
    private static CreateMessage network(String uri, String formatHint) {
        CreateMessage create = new CreateMessage();
        create.uri = uri;
        create.formatHint = formatHint;
        create.headers = new HashMap<>(Map.of("Authorization", "Bearer t"));
        create.maxCacheSize = 1000000L;
        create.maxFileSize = 100000L;
        return create;
    }

    private static long create(DartExecutor dart, CreateMessage create) {
        // The create reply's first element is a TextureMessage; its id names the player in later
        // calls and in its event channel.
        return ((TextureMessage) call(dart, "create", create).get(0)).textureId;
    }

    private static TextureMessage texture(long id) {
        TextureMessage message = new TextureMessage();
        message.textureId = id;
        return message;
    }

    /** The videoDiag message of a new player: its first event. */
    private static String diag(DartExecutor dart, long id) {
        List<Object> events = dart.listen("flutter.io/videoPlayer/videoEvents" + id, null);
        assertEquals("videoDiag", ((Map) events.get(0)).get("event"));
        return (String) ((Map) events.get(0)).get("message");
    }

    private static String mediaUri(VideoPlayerPlugin plugin, long id) {
        ExoPlayerImpl player = ((VideoPlayer) plugin.videoPlayers.get(id)).player;
        // The URI comes from the first media source's timeline item, showing what the plugin made
        // of an asset path.
        return ((ExoPlayerImpl$MediaSourceHolderSnapshot) player.mediaSourceHolderSnapshots.get(0)).timeline.mediaItem.localConfiguration.toString();
    }

    @Test
    public void createsControlsAndDisposesPlayersThroughTheChannels() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        VideoPlayerPlugin plugin = new VideoPlayerPlugin();
        engine.getPlugins().add(plugin);
        DartExecutor dart = engine.getDartExecutor();

        long id = create(dart, network("https://media.example/v.mp4", null));
        List<Object> events = dart.listen("flutter.io/videoPlayer/videoEvents" + id, null);
        String message = (String) ((Map) events.get(0)).get("message");
        // The diag lists header names only, never their values.
        assertTrue(message, message.contains("isHls=false formatHint=null cacheRequested=true cacheApplied=true"
            + " maxCacheSize=1000000 maxFileSize=100000 headers=[Authorization]"));
        ExoPlayerImpl player = ((VideoPlayer) plugin.videoPlayers.get(id)).player;

        call(dart, "play", texture(id));
        assertTrue(player.getPlayWhenReady());
        VolumeMessage volume = new VolumeMessage();
        volume.textureId = id;
        volume.volume = 1.5;
        call(dart, "setVolume", volume);
        // A volume of 1.5 is clamped to 1.0.
        assertEquals(1.0f, player.volume, 0f);
        LoopingMessage looping = new LoopingMessage();
        looping.textureId = id;
        looping.isLooping = true;
        call(dart, "setLooping", looping);
        // ExoPlayer's repeat mode 2 is REPEAT_MODE_ALL.
        assertEquals(2, player.repeatMode);
        // The Dart side's own bytes: PlaybackSpeedMessage 131, PositionMessage 132, TextureMessage 133.
        dartCall(dart, "setPlaybackSpeed", 131, id, 2.0);
        assertEquals(2.0f, player.playbackInfo.playbackParameters.speed, 0f);
        dartCall(dart, "seekTo", 132, id, 5000L);
        // The position reply comes back tagged 132: a PositionMessage holding the id and the 5000
        // ms just sought to.
        assertEquals(Map.entry(132, Arrays.asList(id, 5000L)), dartCall(dart, "position", 133, id).get(0));
        Map update = (Map) events.get(events.size() - 1);
        assertEquals("bufferingUpdate", update.get("event"));
        // The latest event is a bufferingUpdate with a single range from 0 to 5000.
        assertEquals(Arrays.asList(Arrays.asList(0, 5000L)), update.get("values"));

        // HLS is never cached; assets resolve under the loader's assets folder.
        String hls = diag(dart, create(dart, network("https://media.example/live", "hls")));
        assertTrue(hls, hls.contains("isHls=true formatHint=hls cacheRequested=true cacheApplied=false"));
        CreateMessage asset = new CreateMessage();
        asset.asset = "videos/a.mp4";
        assertEquals("asset:///flutter_assets/videos/a.mp4", mediaUri(plugin, create(dart, asset)));
        asset.packageName = "clips";
        // This player is kept so the engine destroy at the end still has one to release.
        long packaged = create(dart, asset);
        assertEquals("asset:///flutter_assets/packages/clips/videos/a.mp4", mediaUri(plugin, packaged));

        List error = call(dart, "create", network("https://media.example/v", "xyz"));
        assertEquals(3, error.size());
        // An unknown format hint gives an error reply instead of a texture id, and its first entry
        // names type -1.
        assertTrue((String) error.get(0), ((String) error.get(0)).contains("Unsupported type: -1"));

        // The first READY prepares the player (release then stops it first) and says initialized.
        player.updatePlaybackInfo(player.playbackInfo.copyWithPlaybackState(3), 0, 1, false, false, 5, 0, -1);
        assertTrue(((VideoPlayer) plugin.videoPlayers.get(id)).prepared);
        assertTrue(events.stream().anyMatch(e -> "initialized".equals(((Map) e).get("event"))));
        call(dart, "dispose", texture(id));
        assertTrue(player.isReleased);
        // Dispose also releases the player's texture in the renderer and drops the player from
        // videoPlayers.
        assertTrue(engine.getRenderer().released.contains(id));
        assertNull(plugin.videoPlayers.get(id));

        ExoPlayerImpl last = ((VideoPlayer) plugin.videoPlayers.get(packaged)).player;
        engine.destroy();
        // Destroying the engine releases every remaining player, empties the map and unregisters
        // the Pigeon channels.
        assertTrue(last.isReleased);
        assertEquals(0, plugin.videoPlayers.size());
        assertFalse(dart.channels().contains(API + "create"));
    }

    private static Object trust(DartExecutor dart, Map<String, Object> args) {
        return dart.invokeMethod(TRUST, "configureTrustedServer", args);
    }

    private static void assertErrorReply(DartExecutor dart, Map<String, Object> args, String code) {
        try {
            trust(dart, args);
            fail("no error reply for " + args);
        } catch (FlutterException e) {
            assertEquals(code, e.code);
        }
    }

    @Test
    public void trustedServerReachesPlayersForItsHost() {
        DartExecutor dart =
            Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();
        String pem = new HeldCertificate.Builder().certificateAuthority(0).build().certificatePem();
        // The host is given in mixed case and with a port. The map is mutable so that later steps
        // can add and remove keys.
        Map<String, Object> args = new HashMap<>(Map.of("serverUrl", "https://NAS.local:8443", "rootCaPem", pem));

        assertNull(trust(dart, args));
        // Clients are keyed by the lower-cased host alone, without scheme or port.
        assertNotNull(TrustedHttpClients.clientsByHost.get("nas.local"));
        // A player URL on that host, even without the port, gets the trusted client; a URL on
        // another host does not.
        assertTrue(diag(dart, create(dart, network("https://nas.local/v.mp4", null))).contains("trustedOkHttp=true"));
        assertTrue(diag(dart, create(dart, network("https://other.local/v.mp4", null))).contains("trustedOkHttp=false"));

        // Three bytes plus 29 repeats of ab make 32 bytes, the length of a SHA-256 digest; the
        // string is sent upper-cased to show that case is accepted.
        String hex = "00ff10" + "ab".repeat(29);
        args.put("leafSha256", hex.toUpperCase());
        trust(dart, args);
        OkHttpClient client = (OkHttpClient) TrustedHttpClients.clientsByHost.get("nas.local");
        // The pin is the host with sha256/ plus the base64 of the same 32 bytes, and it is the
        // only pin.
        assertEquals(
            java.util.Set.of(new CertificatePinner.Pin("nas.local", "sha256/" + ByteString.decodeHex(hex).base64())),
            client.certificatePinner().getPins());

        args.put("leafSha256", "abc");
        // A hex string too short for a digest is answered with code error.
        assertErrorReply(dart, args, "error");
        args.remove("leafSha256");
        args.put("rootCaPem", "-----BEGIN NOTHING-----\n-----END NOTHING-----\n");
        // PEM text that holds no certificate is also answered with code error.
        assertErrorReply(dart, args, "error");
        args.put("rootCaPem", " ");
        // Blank PEM text and a missing serverUrl are refused with INVALID_ARGUMENT instead.
        assertErrorReply(dart, args, "INVALID_ARGUMENT");
        assertErrorReply(dart, Map.of("rootCaPem", pem), "INVALID_ARGUMENT");
    }
}
