/*
 * Packs several roles into one class. Each constructor picks a role by setting kind and filling
 * primary and secondary. Most methods cast those two fields to the types their role needs, so
 * calling a method on an instance built for another role can fail with ClassCastException or
 * NullPointerException. Roles include backup run and plan bookkeeping over a preference-backed
 * store and an asset database, a Room dependency query, ordered decoder buckets, camera use-case
 * attach state and configure callbacks, subtitle cue timing, closed-caption track setup, Flutter
 * message and keyboard replies, and batched event loading. Only reply reads kind at call time.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

import F3.c8;

import G3.R4_2;

import app.backup.AssetState;
import app.backup.BackupAssetDatabase;
import app.backup.BackupStateStore;
import app.backup.DeviceStateUpdate;
import app.backup.ProgressUpdate;
import app.backup.RecordUpdate;
import app.backup.RunProgress;
import app.backup.RunStateUpdater;
import app.backup.RunningStateUpdate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseIntArray;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.camera2.internal.Camera2CameraImpl$InternalState;
import androidx.camera.camera2.internal.Camera2MergedRunnable;
import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.CameraState$StateError;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SessionConfig$ErrorListener;
import androidx.camera.core.impl.SessionConfig$ValidatingBuilder;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseAttachState$UseCaseAttachInfo;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService;
import androidx.emoji2.viewsintegration.EmojiEditableFactory;
import androidx.emoji2.viewsintegration.EmojiTextWatcher;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider$Factory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.bumptech.glide.provider.ResourceDecoderRegistry$Entry;
import com.google.android.datatransport.runtime.EventInternal$Builder;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore$Function;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore$LoadEventsFunction;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore$LoadMetadataFunction;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore$Metadata;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Format$Builder;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader$TrackIdGenerator;
import com.google.android.exoplayer2.source.smoothstreaming.SsMergedRoles;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.AssertionsAndLog;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.FutureCallback;

import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardManager$Responder;
import io.flutter.embedding.engine.systemchannels.SettingsChannel$ConfigurationQueue;
import io.flutter.embedding.engine.systemchannels.SettingsChannel$ConfigurationQueue$SentConfiguration;
import io.flutter.plugin.common.BasicMessageChannel$IncomingMessageHandler;
import io.flutter.plugin.common.BasicMessageChannel$Reply;
import io.flutter.plugin.common.BinaryMessenger$BinaryReply;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel$MethodCallHandler;
import io.flutter.plugin.common.MethodChannel$Result;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

// Holder whose meaning of primary and secondary depends on kind
public final class WorkStateStore implements MethodChannel$MethodCallHandler, BasicMessageChannel$Reply, Subtitle, SQLiteEventStore$Function, FutureCallback {
    public static WorkStateStore instance;
    /**
     * Role tag fixed by the constructor. Of the methods, only reply reads it, taking the
     * configuration-queue path for 10 and the message-codec path for anything else.
     */
    public final int kind;
    /**
     * Second role object. In the map role (kind 15) it caches the unmodifiable copy built by
     * getUnmodifiableMap, and replaceAll resets it to null.
     */
    public Object secondary;
    /**
     * First role object. onMethodCall replaces it with a fresh keyboard-state map, and clear()
     * sets both fields to null.
     */
    public Object primary;
    
    /**
     * Backup role (kind 6): primary is the state store used by the plan and run methods, and
     * secondary is the asset database written by saveAssetStates.
     */
    public WorkStateStore(Context context) {
        this.kind = 6;
        this.primary = new BackupStateStore(context);
        this.secondary = new BackupAssetDatabase(context);
    }
    
    /**
     * Kind 5 keeps the hub in primary and a fresh c8 in secondary, both set before R4_2.b() is
     * invoked.
     */
    public WorkStateStore(PluginHub pluginHub) {
        this.kind = 5;
        this.secondary = new c8();
        this.primary = pluginHub;
        R4_2.b();
    }
    
    /**
     * Kind 0 keeps the Room database in primary, which getDependentWorkSpecIds queries; secondary
     * is an insertion adapter built on the same database.
     */
    public WorkStateStore(WorkDatabase_Impl database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new EntityInsertionAdapter(database, 0);
    }
    
    /**
     * Builds fresh containers for roles that need no outside objects; the kind passed in decides
     * their types.
     */
    public WorkStateStore(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.primary = new ReentrantLock();
                this.secondary = new LinkedHashMap();
                break;
            case 8:
                this.primary = new LongSparseArray();
                this.secondary = new PriorityQueue();
                break;
            // Secondary stays null here, which getUnmodifiableMap reads as having no cached copy
            // yet.
            case 15:
                this.primary = new HashMap();
                break;
            // Weak-keyed maps drop an entry once its key is no longer strongly reachable. The
            // synchronized wrappers are what notifyCallbacks locks on while copying them.
            case 23:
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                break;
            case 24:
                GoogleApiAvailability sharedInstance = GoogleApiAvailability.INSTANCE;
                this.primary = new SparseIntArray();
                this.secondary = sharedInstance;
                break;
            // Other kinds get the ordered id list and the id-to-list map used by getOrAddEntryList
            // and findAssignableTypes.
            default:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                break;
        }
    }

    /**
     * Sets only kind; primary and secondary stay null.
     */
    public WorkStateStore(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 2: primary is the list of closed-caption formats, and secondary is an output array of
     * the same length that configureTracks fills slot by slot.
     */
    public WorkStateStore(List list) {
        this.kind = 2;
        this.primary = list;
        this.secondary = new TrackOutput[list.size()];
    }
    
    /**
     * Disabling goes through setPlanEnabled with false. A null planId is rejected before the store
     * is touched.
     */
    public void cancelPlan(String planId) {
        Intrinsics.checkNotNullParameter(planId, "planId");
        ((BackupStateStore) this.primary).setPlanEnabled(planId, false);
    }
    
    /**
     * Binds prerequisiteId to the single placeholder and returns column 0 of every matching row,
     * so an unknown id gives an empty list. The finally block closes the cursor and releases the
     * pooled query even when reading fails.
     */
    public ArrayList getDependentWorkSpecIds(String prerequisiteId) {
        ArrayList workSpecIds;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        query.bindString(prerequisiteId, 1);
        WorkDatabase database = (WorkDatabase_Impl) this.primary;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            // Presized to the cursor's row count, so the list doesn't regrow while rows are
            // copied.
            workSpecIds = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                workSpecIds.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return workSpecIds;
    }
    
    /**
     * Adds bucket to the ordered id list only on its first appearance and creates its empty list
     * lazily. It returns the stored list itself, so entries added to it are seen by
     * findAssignableTypes. Example: two calls with "a" leave the order as [a] and return the same
     * list object.
     */
    public synchronized List getOrAddEntryList(String bucket) {
        if (!((ArrayList) this.primary).contains(bucket)) {
            ((ArrayList) this.primary).add(bucket);
        }
        List entries = (List) ((HashMap) this.secondary).get(bucket);
        if (entries == null) {
            entries = new ArrayList();
            ((HashMap) this.secondary).put(bucket, entries);
        }
        return entries;
    }
    
    /**
     * runId isn't null-checked. String.valueOf turns null into the text null, so the marker key
     * would be run_started_null, and recordRunEnd builds its key the same way.
     */
    public void markRunStarted(long startedAtMillis, String runId, String planId) {
        Intrinsics.checkNotNullParameter(planId, "planId");
        BackupStateStore stateStore = (BackupStateStore) this.primary;
        // getClass() serves as a null check: a missing store throws NullPointerException before
        // anything is written. The same idiom appears in the other run and plan methods.
        stateStore.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // The start time is stored under a key derived from runId. recordRunEnd removes a key
        // derived from runId, so both must be the same value for the marker to be cleared. The
        // update gets the given start time and the current time.
        stateStore.preferences.edit().putLong("run_started_".concat(String.valueOf(runId)), startedAtMillis).apply();
        // The preference write comes first, so the start marker is set even if updateRun throws.
        stateStore.updateRun(runId, new RunningStateUpdate(runId, startedAtMillis, planId, currentTimeMillis));
    }
    
    /**
     * Walks ids in the order they were added and skips ids with no list. It collects each entry's
     * resourceClass whose dataClass is assignable from key and which is assignable to value. Each
     * resourceClass appears once, in first-seen order.
     */
    public synchronized ArrayList findAssignableTypes(Class key, Class value) {
        ArrayList resourceClasses = new ArrayList();
        // Walking primary by index, rather than the map's key set, keeps the bucket order set by
        // getOrAddEntryList.
        int size = ((ArrayList) this.primary).size();
        for (int i = 0; i < size; i++) {
            String bucket = (String) ((ArrayList) this.primary).get(i);
            List entries = (List) ((HashMap) this.secondary).get(bucket);
            if (entries == null) {
                continue;
            }
            for (ResourceDecoderRegistry$Entry entry : (List<ResourceDecoderRegistry$Entry>) entries) {
                // Example: key Integer.class and value CharSequence.class, with an entry whose
                // dataClass is Number and resourceClass is String. Both checks pass, so String is
                // added unless already present. contains makes the duplicate check a linear scan.
                if (entry.dataClass.isAssignableFrom(key) && value.isAssignableFrom(entry.resourceClass) && !resourceClasses.contains(entry.resourceClass)) {
                    resourceClasses.add(entry.resourceClass);
                }
            }
        }
        return resourceClasses;
    }
    
    /**
     * Only runId is checked. status, errorMessage and progressJson go into the update as given,
     * stamped with the current time.
     */
    public void recordWorkStatus(String runId, String status, String errorMessage, String progressJson) {
        Intrinsics.checkNotNullParameter(runId, "runId");
        BackupStateStore stateStore = (BackupStateStore) this.primary;
        stateStore.getClass();
        stateStore.updateRun(runId, new RunStateUpdater(runId, status, errorMessage, progressJson, System.currentTimeMillis()));
    }
    
    /**
     * Nulling the cached copy before refilling forces the next getUnmodifiableMap to copy the new
     * entries. Both methods lock this, so getUnmodifiableMap never observes the map between clear
     * and putAll.
     */
    public synchronized void replaceAll(Map handlers) {
        this.secondary = null;
        ((HashMap) this.primary).clear();
        ((HashMap) this.primary).putAll(handlers);
    }
    
    /**
     * Copies primary into a new HashMap before wrapping it, so a view already handed out is
     * unaffected by later replaceAll calls. The same view is returned until the next replaceAll.
     */
    public synchronized Map getUnmodifiableMap() {
        if (this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }
    
    @Override
    public void reply(Object message) {
        switch (this.kind) {
            // Configuration-queue path: primary is the configuration just sent and secondary is
            // its queue owner. The configuration is removed from sentQueue, and an error is logged
            // whenever entries remain afterwards.
            case 10:
            {
                SettingsChannel$ConfigurationQueue configurationQueue = (SettingsChannel$ConfigurationQueue) this.secondary;
                ConcurrentLinkedQueue sentQueue = (ConcurrentLinkedQueue) configurationQueue.sentQueue;
                SettingsChannel$ConfigurationQueue$SentConfiguration sentConfiguration = (SettingsChannel$ConfigurationQueue$SentConfiguration) this.primary;
                sentQueue.remove(sentConfiguration);
                if (!((ConcurrentLinkedQueue) configurationQueue.sentQueue).isEmpty()) {
                    Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + String.valueOf(sentConfiguration.generationNumber));
                }
                break;
            }
            // Message path: the reply is encoded with the handler's channel codec, and the encoded
            // result goes to the binary reply held in primary.
            default:
                ((BinaryMessenger$BinaryReply) this.primary).reply(((BasicMessageChannel$IncomingMessageHandler) this.secondary).channel.codec.encodeMessage(message));
                break;
        }
    }
    
    /**
     * secondary must be sorted ascending. A miss turns the negative binarySearch result into the
     * insertion point. A hit steps past every equal time, since binarySearch may land on any
     * duplicate. Example with [10, 20, 20, 30]: 20 gives 3, 25 gives 3, 5 gives 0, and 30 gives -1
     * because no later time exists.
     */
    @Override
    public int getNextEventTimeIndex(long time) {
        ArrayList list = (ArrayList) this.secondary;
        Long boxedTime = time;
        int index = Collections.binarySearch(list, boxedTime);
        if (index < 0) {
            index = ~index;
        } else {
            int size = list.size();
            do {
                index++;
                if (index >= size) {
                    break;
                }
            } while (((Comparable) list.get(index)).compareTo(boxedTime) == 0);
        }
        if (index < list.size()) {
            return index;
        }
        return -1;
    }
    
    /**
     * Handles a failed camera configure, with secondary as the camera and primary as the capture
     * session being configured. A closed surface only notifies the error listener of the attached
     * config that owns it, and a cancellation is only logged. Any other error marks an opened
     * camera with an error, logs it and may reset the session.
     */
    @Override
    public void onFailure(Throwable t) {
        if (t instanceof DeferrableSurface$SurfaceClosedException) {
            Camera2CameraImpl camera = (Camera2CameraImpl) this.secondary;
            DeferrableSurface surface = ((DeferrableSurface$SurfaceClosedException) t).mDeferrableSurface;
            SessionConfig sessionConfig = null;
            // The first attached config whose surfaces contain the closed surface is used. If none
            // does, or it has no error listener, nothing else happens.
            for (SessionConfig candidate : (Collection<SessionConfig>) camera.mUseCaseAttachState.getAttachedSessionConfigs()) {
                if (candidate.getSurfaces().contains(surface)) {
                    sessionConfig = candidate;
                    break;
                }
            }
            if (sessionConfig != null) {
                Camera2CameraImpl owningCamera = (Camera2CameraImpl) this.secondary;
                HandlerScheduledExecutorService executor = CameraXExecutors.mainThreadExecutor();
                SessionConfig$ErrorListener errorListener = sessionConfig.mErrorListener;
                if (errorListener != null) {
                    owningCamera.debugLog("Posting surface closed", new Throwable());
                    // The listener runs on the main-thread executor rather than on the calling
                    // thread.
                    executor.execute(new Camera2MergedRunnable(10, errorListener, sessionConfig));
                    return;
                }
                return;
            }
            return;
        }
        if (t instanceof CancellationException) {
            ((Camera2CameraImpl) this.secondary).debugLog("Unable to configure camera cancelled", null);
            return;
        }
        Camera2CameraImpl$InternalState state = ((Camera2CameraImpl) this.secondary).mState;
        Camera2CameraImpl$InternalState opened = Camera2CameraImpl$InternalState.OPENED;
        // The camera stays in OPENED but gains an error with code 4; other states are left
        // unchanged before logging.
        if (state == opened) {
            ((Camera2CameraImpl) this.secondary).setState(opened, new CameraState$StateError(4, t), true);
        }
        Logger.e("Camera2CameraImpl", "Unable to configure camera " + ((Camera2CameraImpl) this.secondary), t);
        Camera2CameraImpl currentCamera = (Camera2CameraImpl) this.secondary;
        // resetCaptureSession is called only while the camera's mCaptureSession is still the session
        // held in primary, so a failure from an older session leaves a newer one alone.
        if (currentCamera.mCaptureSession == ((CaptureSession) this.primary)) {
            currentCamera.resetCaptureSession();
        }
    }
    
    /**
     * secondary holds ascending cue times, and primary holds the cue list for each time at the
     * same index. A search result of -1 means no time qualifies and yields an empty, immutable
     * list.
     */
    @Override
    public List getCues(long time) {
        int index = Util.binarySearchFloor((ArrayList) this.secondary, time, false);
        if (index == -1) {
            return Collections.EMPTY_LIST;
        }
        return (List) ((ArrayList) this.primary).get(index);
    }
    
    /**
     * Drops both role objects; any method that casts and dereferences them then throws
     * NullPointerException.
     */
    public void clear() {
        this.primary = null;
        this.secondary = null;
    }
    
    @Override
    public long getEventTime(int index) {
        ArrayList list = (ArrayList) this.secondary;
        // Both bounds go through checkArgument before the lookup. Valid indexes run from 0 to
        // getEventTimeCount() minus one.
        AssertionsAndLog.checkArgument(index >= 0);
        AssertionsAndLog.checkArgument(index < list.size());
        return (Long) list.get(index);
    }
    
    /**
     * retryAtMillis and errorMessage may be null and are passed through unchanged.
     */
    public void updateSchedule(String planId, String scheduleStatus, Long retryAtMillis, String errorMessage) {
        Intrinsics.checkNotNullParameter(planId, "planId");
        Intrinsics.checkNotNullParameter(scheduleStatus, "scheduleStatus");
        ((BackupStateStore) this.primary).updatePlanSchedule(planId, scheduleStatus, retryAtMillis, errorMessage);
    }
    
    /**
     * containsKey comes first, so an unknown id returns false instead of failing on a null entry.
     */
    public boolean isUseCaseAttached(String useCaseId) {
        LinkedHashMap useCaseInfos = (LinkedHashMap) this.secondary;
        if (!useCaseInfos.containsKey(useCaseId)) {
            return false;
        }
        return ((UseCaseAttachState$UseCaseAttachInfo) useCaseInfos.get(useCaseId)).mAttached;
    }
    
    /**
     * The counts are Integer and are copied without null checks, while progressMessage must be
     * non-null. The store null check via getClass runs before that message check.
     */
    public void updateProgress(String runId, RunProgress progress) {
        Intrinsics.checkNotNullParameter(runId, "runId");
        Intrinsics.checkNotNullParameter(progress, "progress");
        BackupStateStore stateStore = (BackupStateStore) this.primary;
        String progressMessage = progress.progressMessage;
        Integer processedCount = progress.processedCount;
        Integer totalCount = progress.totalCount;
        Integer uploadedCount = progress.uploadedCount;
        Integer skippedCount = progress.skippedCount;
        Integer failedCount = progress.failedCount;
        stateStore.getClass();
        Intrinsics.checkNotNullParameter(progressMessage, "progressMessage");
        stateStore.updateRun(runId, new ProgressUpdate(runId, processedCount, totalCount, uploadedCount, skippedCount, failedCount, progressMessage, System.currentTimeMillis()));
    }
    
    /**
     * Unlike the run updates, the timestamp comes from the caller rather than the current clock.
     */
    public void recordPlanUpdate(String planId, long timestamp) {
        Intrinsics.checkNotNullParameter(planId, "planId");
        BackupStateStore stateStore = (BackupStateStore) this.primary;
        stateStore.getClass();
        stateStore.updatePlan(planId, new DeviceStateUpdate(planId, timestamp));
    }
    
    public SessionConfig$ValidatingBuilder getActiveAndAttachedBuilder() {
        SessionConfig$ValidatingBuilder builder = new SessionConfig$ValidatingBuilder();
        ArrayList useCaseIds = new ArrayList();
        // LinkedHashMap keeps insertion order, so the builder receives use cases in the order they
        // were added. Only entries with both mActive and mAttached set are included, while
        // getAttachedBuilder requires mAttached alone.
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            UseCaseAttachState$UseCaseAttachInfo info = (UseCaseAttachState$UseCaseAttachInfo) entry.getValue();
            if (info.mActive && info.mAttached) {
                String useCaseId = (String) entry.getKey();
                builder.add(info.mSessionConfig);
                useCaseIds.add(useCaseId);
            }
        }
        // primary holds the camera id under this role and is used only in this log line, together
        // with the ids that were included.
        Logger.d("UseCaseAttachState", "Active and attached use case: " + useCaseIds + " for camera: " + ((String) this.primary));
        return builder;
    }
    
    /**
     * Same walk as getActiveAndAttachedBuilder, but an attached entry is included whether or not
     * it is active.
     */
    public SessionConfig$ValidatingBuilder getAttachedBuilder() {
        SessionConfig$ValidatingBuilder builder = new SessionConfig$ValidatingBuilder();
        ArrayList useCaseIds = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            UseCaseAttachState$UseCaseAttachInfo info = (UseCaseAttachState$UseCaseAttachInfo) entry.getValue();
            if (info.mAttached) {
                builder.add(info.mSessionConfig);
                useCaseIds.add((String) entry.getKey());
            }
        }
        Logger.d("UseCaseAttachState", "All use case: " + useCaseIds + " for camera: " + ((String) this.primary));
        return builder;
    }
    
    /**
     * Returns a read-only view of a fresh list of session configs for attached entries, in
     * insertion order. Later changes to the map don't alter it.
     */
    public Collection getAttachedSessionConfigs() {
        ArrayList sessionConfigs = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            if (((UseCaseAttachState$UseCaseAttachInfo) entry.getValue()).mAttached) {
                sessionConfigs.add(((UseCaseAttachState$UseCaseAttachInfo) entry.getValue()).mSessionConfig);
            }
        }
        return Collections.unmodifiableCollection(sessionConfigs);
    }
    
    /**
     * Same as getAttachedSessionConfigs, but collects each attached entry's use case config.
     */
    public Collection getAttachedUseCaseConfigs() {
        ArrayList useCaseConfigs = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            if (((UseCaseAttachState$UseCaseAttachInfo) entry.getValue()).mAttached) {
                useCaseConfigs.add(((UseCaseAttachState$UseCaseAttachInfo) entry.getValue()).mUseCaseConfig);
            }
        }
        return Collections.unmodifiableCollection(useCaseConfigs);
    }
    
    public void replaceUseCase(String useCaseId, SessionConfig sessionConfig, UseCaseConfig config, StreamSpec spec, List list) {
        LinkedHashMap useCaseInfos = (LinkedHashMap) this.secondary;
        // An unknown id is ignored; no entry is added.
        if (!useCaseInfos.containsKey(useCaseId)) {
            return;
        }
        UseCaseAttachState$UseCaseAttachInfo replacement = new UseCaseAttachState$UseCaseAttachInfo(sessionConfig, config, spec, list);
        UseCaseAttachState$UseCaseAttachInfo current = (UseCaseAttachState$UseCaseAttachInfo) useCaseInfos.get(useCaseId);
        // The replacement keeps the old mAttached and mActive flags, so swapping configs doesn't
        // change the entry's state.
        replacement.mAttached = current.mAttached;
        replacement.mActive = current.mActive;
        useCaseInfos.put(useCaseId, replacement);
    }
    
    /**
     * Stores both role objects exactly as given; kind decides which methods the caller may then
     * use.
     */
    public WorkStateStore(Object primaryValue, Object secondaryValue, int kind, boolean flag) {
        this.kind = kind;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
    }
    
    @Override
    public void onSuccess(Object result) {
        // Moves to CONFIGURED only from OPENED and only when
        // mCameraCoordinator.getCameraOperatingMode() is 2.
        if (((Camera2CameraImpl) this.secondary).mCameraCoordinator.getCameraOperatingMode() == 2 && ((Camera2CameraImpl) this.secondary).mState == Camera2CameraImpl$InternalState.OPENED) {
            ((Camera2CameraImpl) this.secondary).setState(Camera2CameraImpl$InternalState.CONFIGURED);
        }
    }
    
    /**
     * Kind 12: store and defaultCreationExtras must be non-null. primary keeps the factory, which
     * isn't checked, and secondary keeps the extras.
     */
    public WorkStateStore(ViewModelStore store, ViewModelProvider$Factory factory, CreationExtras defaultCreationExtras) {
        this.kind = 12;
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(defaultCreationExtras, "defaultCreationExtras");
        this.primary = factory;
        this.secondary = defaultCreationExtras;
    }
    
    public ViewModel getViewModel(Class modelClass, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        throw null;
    }
    
    /**
     * Kind 22 holds the device quirk looked up by its class and an asset database built from
     * cameraId. Any other kind is the use-case attach role: primary is the camera id for log
     * lines, and secondary is an empty insertion-ordered map from use case id to its attach info.
     */
    public WorkStateStore(String cameraId, int kind) {
        this.kind = kind;
        if (kind != 22) {
            this.secondary = new LinkedHashMap();
            this.primary = cameraId;
        } else {
            this.primary = (ExtraSupportedOutputSizeQuirk) DeviceQuirks.sQuirks.get(ExtraSupportedOutputSizeQuirk.class);
            this.secondary = new BackupAssetDatabase(cameraId, 4);
        }
    }
    
    /**
     * updateRun runs before the marker is removed, so if writing the final record throws, the
     * run_started_ key stays in the preferences. errorMessage may be null.
     */
    public void recordRunEnd(String runId, String status, int processedCount, int uploadedCount, int skippedCount, int failedCount, long uploadedBytes, String errorMessage) {
        Intrinsics.checkNotNullParameter(runId, "runId");
        Intrinsics.checkNotNullParameter(status, "status");
        BackupStateStore stateStore = (BackupStateStore) this.primary;
        stateStore.getClass();
        stateStore.updateRun(runId, new RecordUpdate(runId, status, processedCount, uploadedCount, skippedCount, failedCount, uploadedBytes, errorMessage, System.currentTimeMillis()));
        stateStore.preferences.edit().remove("run_started_".concat(String.valueOf(runId))).apply();
    }
    
    /**
     * Kind 21 attaches an emoji watcher to the text field and installs the shared emoji editable
     * factory. The factory is created once under INSTANCE_LOCK, with a second null check inside
     * the lock, so concurrent constructors share one instance. A failed lookup of the layout
     * watcher class is swallowed, and the factory is still installed.
     */
    public WorkStateStore(AppCompatEditText editText) {
        this.kind = 21;
        this.primary = editText;
        EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        if (EmojiEditableFactory.sInstance == null) {
            synchronized (EmojiEditableFactory.INSTANCE_LOCK) {
                if (EmojiEditableFactory.sInstance == null) {
                    EmojiEditableFactory factory = new EmojiEditableFactory();
                    try {
                        // Passing false loads the class without running its static initializer.
                        EmojiEditableFactory.sWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    EmojiEditableFactory.sInstance = factory;
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.sInstance);
    }
    
    /**
     * Kind 19 creates only a flag that starts as true; owner is not stored.
     */
    public WorkStateStore(C.m_2 owner) {
        this.kind = 19;
        this.secondary = new AtomicBoolean(true);
    }
    
    /**
     * Count of stored event times, which bounds getEventTime's index range.
     */
    @Override
    public int getEventTimeCount() {
        return ((ArrayList) this.secondary).size();
    }
    
    /**
     * Creates one output per format in primary, in order, and stores it at the same index of the
     * array from the constructor. Each pass requests a new id before opening the track and
     * requires a CEA-608 or CEA-708 mime type. It passes on selection flags, language,
     * accessibility channel and initialization data. A second call overwrites every slot.
     */
    public void configureTracks(ExtractorOutput extractorOutput, TsPayloadReader$TrackIdGenerator idGenerator) {
        TrackOutput[] outputs = (TrackOutput[]) this.secondary;
        for (int i = 0; i < outputs.length; i++) {
            idGenerator.generateNewId();
            idGenerator.maybeThrowUninitializedError();
            TrackOutput output = extractorOutput.track(idGenerator.trackId, 3);
            Format format = (Format) ((List) this.primary).get(i);
            String mimeType = format.sampleMimeType;
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            // A mime type other than those two fails checkArgument before the track's format is
            // built.
            AssertionsAndLog.checkArgument("Invalid closed caption mime type provided: " + mimeType, isClosedCaption);
            String subtitleTrackId = format.id;
            // A format without its own id falls back to idGenerator.formatId after
            // maybeThrowUninitializedError() is called.
            if (subtitleTrackId == null) {
                idGenerator.maybeThrowUninitializedError();
                subtitleTrackId = (String) idGenerator.formatId;
            }
            Format$Builder builder = new Format$Builder();
            builder.id = subtitleTrackId;
            builder.sampleMimeType = mimeType;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            output.format(new Format(builder));
            outputs[i] = output;
        }
    }

    /**
     * Note the argument order: secondaryValue comes before primaryValue.
     */
    public WorkStateStore(int kind, Object secondaryValue, Object primaryValue) {
        this.kind = kind;
        this.secondary = secondaryValue;
        this.primary = primaryValue;
    }

    /**
     * Each map is copied while holding its own lock, and the copies are then walked without locks.
     * An entry is selected when online is true or when its Boolean value is true. Selected task
     * sources are failed with an ApiException carrying status, and trySetException leaves an
     * already completed task untouched.
     */
    public void notifyCallbacks(boolean online, Status status) {
        HashMap primaryCopy;
        synchronized ((Map) this.primary) {
            primaryCopy = new HashMap((Map) this.primary);
        }
        HashMap taskSources;
        synchronized ((Map) this.secondary) {
            taskSources = new HashMap((Map) this.secondary);
        }
        for (Map.Entry<Object, Object> entry : (Set<Map.Entry<Object, Object>>) primaryCopy.entrySet()) {
            if (online || ((Boolean) entry.getValue()).booleanValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        for (Map.Entry<Object, Object> taskEntry : (Set<Map.Entry<Object, Object>>) taskSources.entrySet()) {
            if (online || ((Boolean) taskEntry.getValue()).booleanValue()) {
                ((TaskCompletionSource) taskEntry.getKey()).trySetException(new ApiException(status));
            }
        }
    }
    
    public void saveAssetStates(List states) throws IOException {
        Intrinsics.checkNotNullParameter(states, "states");
        BackupAssetDatabase assetDatabase = (BackupAssetDatabase) this.secondary;
        // An empty list returns before the database is opened.
        if (states.isEmpty()) {
            return;
        }
        SQLiteDatabase database = assetDatabase.getWritableDatabase();
        try {
            // All rows go in one transaction. setTransactionSuccessful is reached only after every
            // insert, so a failure midway rolls back the whole batch.
            database.beginTransaction();
            try {
                for (AssetState state : (List<AssetState>) states) {
                    ContentValues values = new ContentValues();
                    values.put("server_id", state.serverId);
                    values.put("root_id", state.rootId);
                    values.put("source_fingerprint", state.sourceFingerprint);
                    values.put("source_id", state.sourceId);
                    values.put("display_name", state.displayName);
                    values.put("local_path", state.localPath);
                    values.put("size_bytes", Long.valueOf(state.sizeBytes));
                    values.put("modified_ms", Long.valueOf(state.modifiedMs));
                    values.put("mime_type", state.mimeType);
                    values.put("content_hash", state.contentHash);
                    values.put("remote_path", state.remotePath);
                    long updatedAtMs = state.updatedAtMs;
                    // ISO-8601 timestamp in UTC
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // Example: an updatedAtMs falling 1500 ms after a whole minute is stored
                    // ending in :01.500Z.
                    values.put("updated_at", format.format(new Date(updatedAtMs)));
                    database.insertWithOnConflict("backup_asset_state", null, values, 5);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Throwable e) {
            // On any failure the database is closed and the failure is rethrown; on success it is
            // closed after the transaction ends.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(database, e);
            }
        }
        database.close();
    }

    /**
     * Runs with the open database. It finds the id of the transport context in secondary, loads up
     * to config.loadBatchSize of that context's events, then merges each event's stored metadata
     * into it.
     */
    @Override
    public Object apply(Object o) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.primary;
        TransportContext transportContext = (TransportContext) this.secondary;
        SQLiteDatabase database = (SQLiteDatabase) o;
        ArrayList events = new ArrayList();
        Long contextId = SQLiteEventStore.getTransportContextId(database, transportContext);
        // If the context has no id, no events are loaded and the list stays empty.
        if (contextId != null) {
            SQLiteEventStore.tryWithCursor(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                    "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(eventStore.config.loadBatchSize)), new SQLiteEventStore$LoadEventsFunction(eventStore, events, transportContext, 15));
        }
        HashMap metadata = new HashMap();
        // Builds an id list from the loaded events: ids 4, 7 and 9 give event_id IN (4,7,9), with
        // commas between ids but not after the last.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            builder.append(((PersistedEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                builder.append(',');
            }
        }
        builder.append(')');
        SQLiteEventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null,
                null, null, null), new SQLiteEventStore$LoadMetadataFunction(metadata));
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) iterator.next();
            long eventId = event.id;
            // Events with no metadata keep their original object. The others are rebuilt with the
            // same id and context and set back in place, so the list order is unchanged.
            if (!metadata.containsKey(eventId)) {
                continue;
            }
            EventInternal$Builder eventBuilder = event.event.toBuilder();
            for (SQLiteEventStore$Metadata entry : (Set<SQLiteEventStore$Metadata>) metadata.get(eventId)) {
                eventBuilder.addMetadata(entry.key, entry.value);
            }
            TransportContext eventContext = event.transportContext;
            iterator.set(new PersistedEvent(eventId, eventContext, eventBuilder.build()));
        }
        return events;
    }

    @Override
    public void onMethodCall(MethodChannel$Result result, MethodCall call) {
        SsMergedRoles handler = (SsMergedRoles) this.secondary;
        // With no handler target yet, the current map (initially empty) is returned for any method
        // name.
        if (handler.U == null) {
            result.success((Map) this.primary);
            return;
        }
        // Only getKeyboardState refreshes the map; other methods get notImplemented().
        if (!call.method.equals("getKeyboardState")) {
            result.notImplemented();
            return;
        }
        try {
            // The state comes from the first responder's pressingRecords, wrapped read-only but
            // not copied, so later key changes show through it. An IllegalStateException becomes
            // an error reply and leaves primary as it was.
            this.primary = Collections.unmodifiableMap(((KeyEmbedderResponder) ((KeyboardManager$Responder[]) ((PluginHub) handler.U).U)[0]).pressingRecords);
        } catch (IllegalStateException e) {
            result.error("error", e.getMessage(), null);
            return;
        }
        result.success((Map) this.primary);
    }

    /**
     * Kind 9 pairs this method handler with the keyboard handler it reads from.
     */
    public WorkStateStore(SsMergedRoles keyboardHandler) {
        this.kind = 9;
        this.secondary = keyboardHandler;
        // Starts empty, and onMethodCall returns it until getKeyboardState replaces it.
        this.primary = new HashMap();
    }
}
