/*
 * Drives one backup run. It lists MediaStore photos and videos, asks HubService's preflight which
 * to upload, and uploads each chosen item with up to three attempts, keeping a record of each
 * success. Progress goes to WorkStateStore after the preflight and after every item. The cancel
 * flag is polled before the preflight and before each item.
 */
package app.backup2;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.backup.AssetState;
import app.backup.BackupItem;
import app.backup.BackupPlanConfig;
import app.backup.BackupPlanContinuation;
import app.backup.BackupPreflightDecision;
import app.backup.MediaAccessLevel;
import app.backup.RunProgress;
import app.proto.AppHelpers;
import app.proto.PermissionStatusResolver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.DelayKt;

/** Runs a plan's backup of the device's photos and videos to the NAS. */
public final class PluginHub {
    /** In this role, the app context. */
    public Object U;

    /**
     * The context is stored in U, and runBackupUpload casts U back to Context, so U must hold one.
     */
    public PluginHub(Context context) {
        this.U = context;
    }

    /**
     * suspend fun runBackupUpload(plan, isCancelled): Map, written as the label state machine
     * whose locals wait in BackupPlanContinuation during the preflight, each upload and a retry's
     * delay. It records the run through WorkStateStore(Context), ends it in every case and returns
     * its outcome: runId, planId, status ("completed", "failed", "cancelled"), the counts and
     * errorMessage.
     */
    public Object runBackupUpload(BackupPlanConfig plan, Function0 isCancelled, Continuation continuation) {
        BackupPlanContinuation c;
        // A BackupPlanContinuation whose label has the sign bit set is a resumption of this call,
        // and clearing the bit restores the saved step. Anything else is a fresh call, whose
        // continuation is wrapped so the run's locals can be saved.
        if (continuation instanceof BackupPlanContinuation && (((BackupPlanContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (BackupPlanContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new BackupPlanContinuation(this, continuation);
            c.plan = plan;
            c.isCancelled = isCancelled;
        }
        Context context = (Context) this.U;
        WorkStateStore store = new WorkStateStore(context);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object step;
        String status;
        String error;
        try {
            run:
            while (true) {
                switch (c.label) {
                    case 0:
                        c.runId = UUID.randomUUID().toString();
                        c.uploadedAssets = new ArrayList();
                        // The run is recorded as started before any check, so a run that fails on
                        // permission or listing still gets an end record.
                        store.markRunStarted(System.currentTimeMillis(), c.runId, c.plan.planId);
                        if (PermissionStatusResolver.resolveMediaAccess(context, c.plan.includeImages, c.plan.includeVideos).level == MediaAccessLevel.DENIED) {
                            throw new SecurityException("没有读取照片和视频的权限");
                        }
                        c.items = listMedia(context, c.plan);
                        c.service = new HubService(context, c.plan);
                        // An upload already under way is not interrupted; the flag is read only
                        // between steps.
                        AppHelpers.checkCancelled(c.isCancelled);
                        c.label = 1;
                        // label is set to 1 before the call, so a resumption continues at the
                        // decision step with the answer in c.result.
                        step = c.service.preflight(c.items, c);
                        if (step == suspended) {
                            return suspended;
                        }
                        c.result = step;
                        break;
                    case 1:
                        ResultKt.throwOnFailure(c.result);
                        // A preflight failure rethrows here and ends the whole run as failed.
                        c.decisionsById = HubService.decisions((String) c.result);
                        c.itemIterator = c.items.iterator();
                        store.updateProgress(c.runId, new RunProgress(progress(c), 0, c.items.size(), 0, 0, 0));
                        c.label = 4;
                        break;
                    case 2:
                        // An upload came back: a retryable failure is tried again up to three
                        // times in all, any other ends as this item's failure.
                        try {
                            ResultKt.throwOnFailure(c.result);
                        } catch (Exception e) {
                            // E.g. attempt 1 fails and waits 1 s, attempt 2 fails and waits 2 s,
                            // and attempt 3's failure counts against the item while the loop moves
                            // on.
                            if (AppHelpers.isRetryableError(e) && c.attempt < 3) {
                                c.label = 3;
                                step = DelayKt.delay(1000L * c.attempt, c);
                                if (step == suspended) {
                                    return suspended;
                                }
                                c.result = step;
                                break;
                            }
                            c.failedCount++;
                            // Only the last upload error is kept; it becomes the run's error when
                            // the run ends as failed.
                            c.lastUploadError = String.valueOf(e.getMessage());
                            c.label = 5;
                            break;
                        }
                        c.uploadedCount++;
                        c.uploadedAssets.add(new AssetState(c.plan.serverId, c.plan.rootId, c.item.id + ":" + c.item.sizeBytes + ":" + c.item.modifiedMs, c.item.id, c.item.displayName, c.item.folder + c.item.displayName, c.item.sizeBytes, c.item.modifiedMs, c.item.mimeType, (String) c.result, c.decision.relativePath, System.currentTimeMillis()));
                        c.label = 5;
                        break;
                    case 3:
                        ResultKt.throwOnFailure(c.result);
                        c.attempt++;
                        c.label = 6;
                        break;
                    case 4:
                        if (!c.itemIterator.hasNext()) {
                            break run;
                        }
                        AppHelpers.checkCancelled(c.isCancelled);
                        c.item = (BackupItem) c.itemIterator.next();
                        c.decision = (BackupPreflightDecision) c.decisionsById.get(c.item.id);
                        // Items that the preflight left out, or gave any action other than
                        // "upload", count as skipped.
                        if (c.decision != null && "upload".equals(c.decision.action)) {
                            c.attempt = 1;
                            c.label = 6;
                        } else {
                            c.skippedCount++;
                            c.label = 5;
                        }
                        break;
                    case 5:
                        // Every item passes here once, whether uploaded, skipped or failed, so on
                        // a full run processedCount ends equal to the item count.
                        c.processedCount++;
                        store.updateProgress(c.runId, new RunProgress(progress(c), c.processedCount, c.items.size(), c.uploadedCount, c.skippedCount, c.failedCount));
                        c.label = 4;
                        break;
                    case 6:
                        // label 2 is set first so the upload's resumption lands in the result
                        // step. A synchronous throw from upload becomes a failure result and takes
                        // the same path.
                        c.label = 2;
                        try {
                            step = c.service.upload(c.item, c.decision, c);
                        } catch (Exception e) {
                            step = ResultKt.createFailure(e);
                        }
                        if (step == suspended) {
                            return suspended;
                        }
                        c.result = step;
                        break;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            }
            // A run with any failed item ends as "failed", even though its other items were
            // uploaded.
            status = c.failedCount == 0 ? "completed" : "failed";
            error = c.lastUploadError;
        } catch (CancellationException e) {
            status = "cancelled";
            error = e.getMessage();
        } catch (Exception e) {
            status = "failed";
            error = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        // Sums only the uploaded items' MediaStore sizes, e.g. two items of 2048 and 4096 bytes
        // give 6144.
        long uploadedBytes = 0;
        for (AssetState asset : (List<AssetState>) c.uploadedAssets) {
            uploadedBytes += asset.sizeBytes;
        }
        try {
            // Assets are saved for failed and cancelled runs too, so the uploads that succeeded
            // are kept. An IOException escapes as UncheckedIOException, and the coroutine fails
            // with it.
            store.saveAssetStates(c.uploadedAssets);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        store.recordRunEnd(c.runId, status, c.processedCount, c.uploadedCount, c.skippedCount, c.failedCount, uploadedBytes, error);
        store.recordPlanUpdate(c.plan.planId, System.currentTimeMillis());
        Map outcome = new LinkedHashMap();
        outcome.put("runId", c.runId);
        outcome.put("planId", c.plan.planId);
        outcome.put("status", status);
        outcome.put("processedCount", c.processedCount);
        outcome.put("uploadedCount", c.uploadedCount);
        outcome.put("skippedCount", c.skippedCount);
        outcome.put("failedCount", c.failedCount);
        outcome.put("errorMessage", error);
        return outcome;
    }

    /**
     * E.g. with 3 of 10 items processed, the message ends in "3/10".
     */
    private static String progress(BackupPlanContinuation c) {
        return "已处理 " + c.processedCount + "/" + c.items.size();
    }

    private static List listMedia(Context context, BackupPlanConfig plan) {
        List items = new ArrayList();
        // Images are listed before videos, each group in MediaStore date-added order, oldest
        // first.
        if (plan.includeImages) {
            addMedia(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, plan, items);
        }
        if (plan.includeVideos) {
            addMedia(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, plan, items);
        }
        return items;
    }

    // Each item goes to deviceName/folder/name on the NAS. The folder is RELATIVE_PATH
    // ("DCIM/Camera/") from API 29, the bucket's name before.
    private static void addMedia(Context context, Uri collection, BackupPlanConfig plan, List items) {
        boolean relative = Build.VERSION.SDK_INT >= 29;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.MIME_TYPE, relative ? MediaStore.MediaColumns.RELATIVE_PATH : MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        // A null cursor adds nothing; try-with-resources skips closing a null resource.
        try (Cursor cursor = context.getContentResolver().query(collection, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String name = cursor.getString(1);
                // A RELATIVE_PATH such as "DCIM/Camera/" already ends in a slash, a bucket name
                // gets one added, and a null column gives an empty folder.
                String folder = cursor.isNull(5) ? "" : relative ? cursor.getString(5) : cursor.getString(5) + "/";
                // The remote path joins deviceName, folder and name, e.g.
                // "myphone/DCIM/Camera/IMG_1.jpg" for deviceName "myphone".
                items.add(new BackupItem(String.valueOf(id), ContentUris.withAppendedId(collection, id), name, folder, cursor.getLong(2), cursor.getLong(3) * 1000L, cursor.getString(4), plan.deviceName + "/" + folder + name));
            }
        }
    }
}
