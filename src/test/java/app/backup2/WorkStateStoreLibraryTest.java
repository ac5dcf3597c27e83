/*
 * Tests more roles of WorkStateStore, each chosen by a leading kind number or by the constructor's
 * argument types. They cover a subtitle over event times and cues, a keyboard method handler, a
 * settings-queue reply, a loader of persisted transport events, a handler registry with snapshots,
 * a decoder registry, a map of API callbacks, a closed-caption reader and an emoji edit-text
 * helper. Each test builds the library objects by hand, wires one WorkStateStore into them, and
 * checks what it returns, reads or changes.
 */
package app.backup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.emoji2.viewsintegration.EmojiEditableFactory;

import com.bumptech.glide.provider.ResourceDecoderRegistry$Entry;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Format$Builder;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader$TrackIdGenerator;
import com.google.android.exoplayer2.source.smoothstreaming.SsMergedRoles;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardManager$Responder;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.SettingsChannel$ConfigurationQueue;
import io.flutter.embedding.engine.systemchannels.SettingsChannel$ConfigurationQueue$SentConfiguration;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkStateStoreLibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void subtitleFindsEventTimesAndCues() {
        // Two events share time 20, so each lookup below shows which event of the pair it picks.
        ArrayList<Long> times = new ArrayList<>(Arrays.asList(10L, 20L, 20L, 30L));
        ArrayList<List<String>> cues = new ArrayList<>(Arrays.asList(List.of("a"), List.of("b"), List.of("c"), List.of("d")));
        Subtitle subtitle = new WorkStateStore(3, times, cues);
        // The next event comes strictly after the time: after 20 it skips both 20s to index 3,
        // after 15 it is index 1, and after the last time, 30, there is none, so -1.
        assertEquals(3, subtitle.getNextEventTimeIndex(20));
        assertEquals(1, subtitle.getNextEventTimeIndex(15));
        assertEquals(-1, subtitle.getNextEventTimeIndex(30));
        // The cues at a time come from the last event at or before it: at 25 that is index 2, the
        // second 20, so c and not b.
        assertEquals(List.of("c"), subtitle.getCues(25));
        assertEquals(List.of("d"), subtitle.getCues(30));
        // Before the first event, at 10, there are no cues.
        assertEquals(Collections.emptyList(), subtitle.getCues(5));
        assertEquals(20L, subtitle.getEventTime(2));
        // Indexes outside 0 to 3 throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> subtitle.getEventTime(4));
        assertThrows(IllegalArgumentException.class, () -> subtitle.getEventTime(-1));
        assertEquals(4, subtitle.getEventTimeCount());
    }

    @Test
    public void keyboardStateAndMessageReplies() {
        DartExecutor messenger = new DartExecutor();
        // The handler reads its keyboard manager through keyboardHandler, which has none until it
        // is set below.
        SsMergedRoles keyboardHandler = new SsMergedRoles(0);
        new MethodChannel(messenger, "flutter/keyboard").setMethodCallHandler(new WorkStateStore(keyboardHandler));
        // Without a keyboard manager, every method gets the (empty) map.
        assertEquals(Collections.emptyMap(), messenger.invokeMethod("flutter/keyboard", "getKeyboardState", null));
        KeyEmbedderResponder responder = new KeyEmbedderResponder();
        // One pressed record, from a physical key to a logical key, held in the first responder.
        responder.pressingRecords.put(0x100070004L, 0x200000061L);
        PluginHub keyboardManager = new PluginHub(context);
        // The second responder holds no records, so the expected map has just the first
        // responder's one pair.
        keyboardManager.U = new KeyboardManager$Responder[]{responder, new KeyEmbedderResponder()};
        keyboardHandler.U = keyboardManager;
        assertEquals(Map.of(0x100070004L, 0x200000061L), messenger.invokeMethod("flutter/keyboard", "getKeyboardState", null));
        // Any other method is answered notImplemented, which the calling side sees as a
        // FlutterException with that code.
        FlutterException e = assertThrows(FlutterException.class, () -> messenger.invokeMethod("flutter/keyboard", "setKeyboardState", null));
        assertEquals("notImplemented", e.code);

        // Other kinds reply with the message encoded by the channel's codec.
        new BasicMessageChannel(messenger, "test/echo", StandardMessageCodec.INSTANCE)
                .setMessageHandler((message, reply) -> reply.reply(List.of(message, "back")));
        // The message goes through StandardMessageCodec in both directions, so a list of strings
        // comes back equal.
        assertEquals(List.of("hi", "back"), messenger.sendMessage("test/echo", "hi", StandardMessageCodec.INSTANCE));

        // Kind 10 drops the sent configuration from the settings queue.
        SettingsChannel$ConfigurationQueue settingsQueue = new SettingsChannel$ConfigurationQueue();
        SettingsChannel$ConfigurationQueue$SentConfiguration first = new SettingsChannel$ConfigurationQueue$SentConfiguration();
        SettingsChannel$ConfigurationQueue$SentConfiguration second = new SettingsChannel$ConfigurationQueue$SentConfiguration();
        // sentQueue is declared without a type, so the cast gives direct access to the queue's
        // order.
        ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) settingsQueue.sentQueue;
        queue.add(first);
        queue.add(second);
        // Replying drops first, the configuration this reply was made for, and leaves second
        // queued.
        new WorkStateStore(10, settingsQueue, first).reply(null);
        assertEquals(List.of(second), new ArrayList<>(queue));
    }

    @Test
    public void loadsContextEventsWithTheirMetadata() {
        SQLiteEventStore store = new SQLiteEventStore(context, null, 2);
        SQLiteDatabase db = store.getWritableDatabase();
        // Two contexts share the backend cct but have priorities 0 and 1, so the loader must match
        // on both values.
        long cct = insert(db, "transport_contexts", "backend_name", "cct", "priority", 0);
        long other = insert(db, "transport_contexts", "backend_name", "cct", "priority", 1);
        long tagged = insertEvent(db, cct, "first", "proto", 7);
        long plain = insertEvent(db, cct, "second", null, null);
        // A third event for the same context; only the first two inserted come back, so this one
        // is outside the loaded set.
        insertEvent(db, cct, "beyond the page", "json", null);
        long otherEvent = insertEvent(db, other, "other", "json", null);
        // Only tagged gets metadata from this context; the other context's net row must not reach
        // it.
        insert(db, "event_metadata", "event_id", tagged, "name", "net", "value", "wifi");
        insert(db, "event_metadata", "event_id", tagged, "name", "os", "value", "35");
        insert(db, "event_metadata", "event_id", otherEvent, "name", "net", "value", "none");

        TransportContext transportContext = new TransportContext("cct", 0);
        // Kind 4 over a context and the store is a function applied to the database; it returns
        // that context's events in insert order.
        List<PersistedEvent> events = (List<PersistedEvent>) new WorkStateStore(4, transportContext, store).apply(db);
        assertEquals(2, events.size());
        PersistedEvent first = events.get(0);
        assertEquals(tagged, first.id);
        assertSame(transportContext, first.transportContext);
        // The metadata rows of one event gather into one map.
        assertEquals(Map.of("net", "wifi", "os", "35"), first.event.metadata);
        assertEquals("proto", first.event.encoding.name);
        assertEquals(Integer.valueOf(7), first.event.code);
        assertEquals("first", first.event.transportName);
        assertEquals(plain, events.get(1).id);
        assertEquals(Collections.emptyMap(), events.get(1).event.metadata);
        // With no encoding stored, the event gets SQLiteEventStore.PROTOBUF_ENCODING itself, the
        // same instance.
        assertSame(SQLiteEventStore.PROTOBUF_ENCODING, events.get(1).event.encoding);

        // A backend with no context row gives an empty list, not null.
        List<?> none = (List<?>) new WorkStateStore(4, new TransportContext("unknown", 0), store).apply(db);
        assertTrue(none.isEmpty());
        store.close();
    }

    private static long insertEvent(SQLiteDatabase db, long contextId, String name, String encoding, Integer code) {
        return insert(db, "events", "context_id", contextId, "transport_name", name, "timestamp_ms", 1000,
                "uptime_ms", 20, "payload_encoding", encoding, "payload", new byte[]{1, 2}, "code", code);
    }

    /**
     * Puts values from key and value pairs and returns the new row id, which the event and
     * metadata rows reuse; values other than null and byte arrays are stored as their toString.
     */
    private static long insert(SQLiteDatabase db, String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            // null needs putNull; calling toString on it would throw.
            if (value == null) {
                values.putNull((String) pairs[i]);
            } else if (value instanceof byte[]) {
                values.put((String) pairs[i], (byte[]) value);
            } else {
                values.put((String) pairs[i], value.toString());
            }
        }
        return db.insertOrThrow(table, null, values);
    }

    @Test
    public void registriesAndCallbackMaps() {
        WorkStateStore handlers = new WorkStateStore(15);
        handlers.replaceAll(Map.of("a", 1));
        Map snapshot = handlers.getUnmodifiableMap();
        // The snapshot is cached: asking again with no change between returns the very same map.
        assertSame(snapshot, handlers.getUnmodifiableMap());
        // replaceAll installs new contents without touching the earlier snapshot, which still
        // shows a=1 and still refuses writes.
        handlers.replaceAll(Map.of("b", 2));
        assertEquals(Map.of("a", 1), snapshot);
        assertEquals(Map.of("b", 2), handlers.getUnmodifiableMap());
        assertThrows(UnsupportedOperationException.class, () -> snapshot.put("c", 3));

        WorkStateStore decoders = new WorkStateStore(1);
        // b is created first, and LinkedList, from b, leads the result, so buckets are searched in
        // the order they were created, not by when entries were added.
        decoders.getOrAddEntryList("b");
        decoders.getOrAddEntryList("a").add(new ResourceDecoderRegistry$Entry(InputStream.class, ArrayList.class));
        decoders.getOrAddEntryList("a").add(new ResourceDecoderRegistry$Entry(ByteBuffer.class, String.class));
        decoders.getOrAddEntryList("b").add(new ResourceDecoderRegistry$Entry(Object.class, LinkedList.class));
        decoders.getOrAddEntryList("b").add(new ResourceDecoderRegistry$Entry(InputStream.class, ArrayList.class));
        // FileInputStream fits both the Object source and the InputStream source, and ArrayList is
        // listed once although both buckets map InputStream to it.
        assertEquals(List.of(LinkedList.class, ArrayList.class), decoders.findAssignableTypes(FileInputStream.class, List.class));
        // No entry has a source that takes String and a result that is a Map, so the list is
        // empty.
        assertEquals(List.of(), decoders.findAssignableTypes(String.class, Map.class));

        WorkStateStore callbacks = new WorkStateStore(23);
        List<ApiException> told = new ArrayList<>();
        List<ApiException> toldOnline = new ArrayList<>();
        // Each callback here only records the ApiException it is handed.
        TaskCompletionSource important = told::add;
        TaskCompletionSource onlineOnly = toldOnline::add;
        ((Map) callbacks.secondary).put(important, true);
        ((Map) callbacks.secondary).put(onlineOnly, false);
        ((Map) callbacks.primary).put(new Object(), false);
        Status status = new Status(7, "network");
        // Passing false fires only the entries flagged true, giving each an ApiException; the
        // primary map's plain Object is flagged false, so it is not touched.
        callbacks.notifyCallbacks(false, status);
        assertEquals(1, told.size());
        // The ApiException carries the very Status that was passed in.
        assertSame(status, told.get(0).mStatus);
        assertTrue(toldOnline.isEmpty());
        // As written, an entry of the first map that fires throws.
        assertThrows(ClassCastException.class, () -> callbacks.notifyCallbacks(true, status));
    }

    @Test
    public void configuresOneCaptionTrackPerFormat() {
        Format$Builder named = new Format$Builder();
        named.id = "cc1";
        named.sampleMimeType = "application/cea-608";
        named.language = "en";
        named.selectionFlags = 1;
        named.accessibilityChannel = 1;
        Format$Builder unnamed = new Format$Builder();
        unnamed.sampleMimeType = "application/cea-708";
        unnamed.accessibilityChannel = 2;
        ExtractorOutput output = new ExtractorOutput();
        // The generator hands out track ids 100 and 101, one for each format, in list order.
        new WorkStateStore(List.of(new Format(named), new Format(unnamed))).configureTracks(output, new TsPayloadReader$TrackIdGenerator(1, 100, 1));
        assertEquals(List.of(100, 101), new ArrayList<>(output.tracks.keySet()));
        Format first = output.tracks.get(100).format;
        // The caption track gets type 3; the fields checked next are copied from the named builder
        // as they were set.
        assertEquals(3, output.tracks.get(100).type);
        assertEquals(Arrays.asList("cc1", "application/cea-608", "en", 1, 1),
                Arrays.asList(first.id, first.sampleMimeType, first.language, first.selectionFlags, first.accessibilityChannel));
        Format second = output.tracks.get(101).format;
        // With no id of its own, the second format takes "1/101" from the generator, while the
        // first keeps cc1.
        assertEquals(Arrays.asList("1/101", "application/cea-708", 2), Arrays.asList(second.id, second.sampleMimeType, second.accessibilityChannel));

        Format$Builder webvtt = new Format$Builder();
        webvtt.sampleMimeType = "text/vtt";
        WorkStateStore invalid = new WorkStateStore(List.of(new Format(webvtt)));
        // A text/vtt format is rejected with IllegalArgumentException naming the type.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> invalid.configureTracks(new ExtractorOutput(), new TsPayloadReader$TrackIdGenerator(1, 100, 1)));
        assertEquals("Invalid closed caption mime type provided: text/vtt", e.getMessage());
    }

    @Test
    public void emojiEditTextInstallsWatcherAndSharedFactory() {
        AppCompatEditText editText = new AppCompatEditText(context);
        // Building the helper adds its secondary watcher to the edit text.
        WorkStateStore helper = new WorkStateStore(editText);
        assertTrue(shadowOf(editText).getWatchers().contains(helper.secondary));
        EmojiEditableFactory factory = EmojiEditableFactory.sInstance;
        assertNotNull(factory);
        new WorkStateStore(new AppCompatEditText(context));
        // A second helper reuses the factory already set, so one instance is shared.
        assertSame(factory, EmojiEditableFactory.sInstance);
    }
}
