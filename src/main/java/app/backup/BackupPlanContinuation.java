/*
 * Carries the saved locals of PluginHub.runBackupUpload between suspension points so the upload
 * loop can continue where it suspended. These are the plan, cancellation check, items, preflight
 * decisions, service, iterators, current item and decision, and the processed, uploaded, skipped
 * and failed counters. label records the resume point and result receives the value delivered on
 * resumption.
 */
package app.backup;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.backup2.HubService;
import app.backup2.PluginHub;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class BackupPlanContinuation extends ContinuationImpl {
    public BackupPlanConfig plan;
    public Function0 isCancelled;
    public List items;
    public Map decisionsById;
    public HubService service;
    public List uploadedAssets;
    public String runId;
    public Iterator itemIterator;
    public List thirdList;
    public Map secondMap;
    public Map thirdMap;
    public List fourthList;
    public Iterator secondIterator;
    public BackupItem item;
    public BackupPreflightDecision decision;
    public String lastUploadError;
    public String thirdText;
    public int processedCount;
    public int uploadedCount;
    public int skippedCount;
    public int failedCount;
    public int attempt;
    public int sixthInt;
    public int seventhInt;
    public int eighthInt;
    public int ninthInt;
    public Object result;
    public int label;
    public final PluginHub hub;

    public BackupPlanContinuation(PluginHub hub, Continuation continuation) {
        super(continuation);
        this.hub = hub;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption before re-entering the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are passed as null; the resumed call reads its state back from this
        // object, recognised by the flagged label.
        return this.hub.runBackupUpload(null, null, this);
    }
}
