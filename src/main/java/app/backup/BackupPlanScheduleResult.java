/*
 * Immutable outcome of scheduling one plan: a status string plus an optional next run time and an
 * optional error message. asMap exposes the same three values under fixed keys, and equals and
 * hashCode cover all three fields.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class BackupPlanScheduleResult {
    public final String status;
    public final Long nextRunAtMillis;
    public final String errorMessage;

    // Bits 2 and 4 of the mask replace the matching argument with null.
    public BackupPlanScheduleResult(String status, Long nextRunAtMillis, String errorMessage, int mask) {
        // For example, mask 6 nulls both optional values and keeps only status, while mask 0 keeps
        // every argument; bit 1 is never tested.
        Long nextRun = (mask & 2) != 0 ? null : nextRunAtMillis;
        String error = (mask & 4) != 0 ? null : errorMessage;
        this.status = status;
        this.nextRunAtMillis = nextRun;
        this.errorMessage = error;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final Long getNextRunAtMillis() {
        return this.nextRunAtMillis;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Map asMap() {
        // All three keys are always present even when a value is null, and mapOf keeps them in
        // this insertion order.
        return MapsKt.mapOf(new Pair("status", this.status), new Pair("nextRunAtMillis", this.nextRunAtMillis), new Pair("errorMessage", this.errorMessage));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof BackupPlanScheduleResult) && Intrinsics.areEqual(this.status, ((BackupPlanScheduleResult) other).status) && Intrinsics.areEqual(this.nextRunAtMillis, ((BackupPlanScheduleResult) other).nextRunAtMillis) && Intrinsics.areEqual(this.errorMessage, ((BackupPlanScheduleResult) other).errorMessage);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // status is dereferenced directly and must be non-null. The two optional fields add 0 when
        // null, so a status-only result hashes to status.hashCode()*31*31.
        int hashThroughStatus = this.status.hashCode() * 31;
        Long nextRunAtMillis = this.nextRunAtMillis;
        int hashThroughNextRun = (hashThroughStatus + (nextRunAtMillis == null ? 0 : nextRunAtMillis.hashCode())) * 31;
        String errorMessage = this.errorMessage;
        return hashThroughNextRun + (errorMessage == null ? 0 : errorMessage.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackupPlanScheduleResult(status=");
        sb.append(this.status);
        sb.append(", nextRunAtMillis=");
        sb.append(this.nextRunAtMillis);
        sb.append(", errorMessage=");
        return sb.append(this.errorMessage).append(")").toString();
    }
}
