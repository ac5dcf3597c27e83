/*
 * Keeps run and plan state as one JSON string per key, "backup_run_<runId>" or
 * "backup_plan_<planId>", in the "backup_state" preferences file. The getters parse a key back
 * into a state object, or return null when the key is absent. updateRun and updatePlan hold a
 * process-wide lock across read, update and write, so two updates never interleave. setPlanEnabled
 * and updatePlanSchedule are updatePlan with a ready-made update function.
 */
package app.backup;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps each backup run's and plan's state as JSON in the app's shared preferences. Updates read
 * the stored state (or null), apply the update and store what it returns.
 */
public final class BackupStateStore {
    // Every store of the process shares the one preferences file, so updates share one lock.
    private static final Object LOCK = new Object();
    public final SharedPreferences preferences;

    public BackupStateStore(Context context) {
        // Using the application context means the store does not keep a passed-in Activity
        // reachable.
        this.preferences = context.getApplicationContext().getSharedPreferences("backup_state", Context.MODE_PRIVATE);
    }

    public BackupWorkerRunState getRun(String runId) {
        JSONObject o = read("backup_run_" + runId);
        if (o == null) {
            return null;
        }
        // Absent keys read as null through text or the isNull checks, and as 0 through the opt
        // getters. No key is stored for a null field, because org.json's put removes a key given
        // null.
        return new BackupWorkerRunState(o.optString("id"), text(o, "planId"), text(o, "triggerType"), text(o, "status"), o.optInt("scannedCount"), o.optInt("queuedCount"), o.optInt("skippedCount"), o.optInt("failedCount"), o.isNull("processedCount") ? null : o.optInt("processedCount"), o.isNull("totalCount") ? null : o.optInt("totalCount"), o.optLong("startedAtMillis"), o.isNull("finishedAtMillis") ? null : o.optLong("finishedAtMillis"), text(o, "errorMessage"), text(o, "progressMessage"), o.optLong("updatedAtMillis"));
    }

    public BackupWorkerPlanState getPlan(String planId) {
        JSONObject o = read("backup_plan_" + planId);
        if (o == null) {
            return null;
        }
        return new BackupWorkerPlanState(o.optString("planId"), o.optBoolean("enabled"), o.isNull("lastRunAtMillis") ? null : o.optLong("lastRunAtMillis"), text(o, "scheduleStatus"), o.isNull("scheduledRunAtMillis") ? null : o.optLong("scheduledRunAtMillis"), text(o, "scheduleErrorMessage"));
    }

    public void updateRun(String runId, Function1 update) {
        synchronized (LOCK) {
            // The update must return a state: its fields are read right below, so a null return
            // throws NullPointerException.
            BackupWorkerRunState s = (BackupWorkerRunState) update.invoke(getRun(runId));
            try {
                // The whole state is written every time, so a field the update did not copy from
                // the stored state is lost.
                write("backup_run_" + runId, new JSONObject().put("id", s.id).put("planId", s.planId).put("triggerType", s.triggerType).put("status", s.status).put("scannedCount", s.scannedCount).put("queuedCount", s.queuedCount).put("skippedCount", s.skippedCount).put("failedCount", s.failedCount).put("processedCount", s.processedCount).put("totalCount", s.totalCount).put("startedAtMillis", s.startedAtMillis).put("finishedAtMillis", s.finishedAtMillis).put("errorMessage", s.errorMessage).put("progressMessage", s.progressMessage).put("updatedAtMillis", s.updatedAtMillis));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void updatePlan(String planId, Function1 update) {
        synchronized (LOCK) {
            BackupWorkerPlanState s = (BackupWorkerPlanState) update.invoke(getPlan(planId));
            try {
                write("backup_plan_" + planId, new JSONObject().put("planId", s.planId).put("enabled", s.enabled).put("lastRunAtMillis", s.lastRunAtMillis).put("scheduleStatus", s.scheduleStatus).put("scheduledRunAtMillis", s.scheduledRunAtMillis).put("scheduleErrorMessage", s.scheduleErrorMessage));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void setPlanEnabled(String planId, boolean enabled) {
        updatePlan(planId, new PlanStateUpdater(planId, enabled));
    }

    public void updatePlanSchedule(String planId, String scheduleStatus, Long nextRunAtMillis, String errorMessage) {
        updatePlan(planId, new ResultTask(planId, scheduleStatus, nextRunAtMillis, errorMessage));
    }

    private JSONObject read(String key) {
        String json = this.preferences.getString(key, null);
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            // Stored text that is not a JSON object fails every get and update of that key with
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    private void write(String key, JSONObject state) {
        // apply changes the in-memory preferences at once and writes the file in the background,
        // so the next read under the lock already sees this state.
        this.preferences.edit().putString(key, state.toString()).apply();
    }

    private static String text(JSONObject o, String key) {
        // Returns null for a missing key or a JSON null, where optString alone would return an
        // empty string.
        return o.isNull(key) ? null : o.optString(key);
    }
}
