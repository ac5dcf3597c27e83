package app.backup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

/**
 * Outcome of scheduling a plan. status must be non-null because hashCode dereferences it.
 * nextRunAtMillis and errorMessage may be null.
 */
public final class BackupPlanScheduleResult {
    public final String status;
    public final Long nextRunAtMillis;
    public final String errorMessage;

    // Bits 2 and 4 of the mask replace the matching argument with null.
    public BackupPlanScheduleResult(String status, Long l, String str, int i) {
        // For example, (s, 5000L, "err", 2) stores a null next-run time but keeps "err". A mask of
        // 6 drops both, and a mask of 0 keeps both.
        Long nextRun = (i & 2) != 0 ? null : l;
        String error = (i & 4) != 0 ? null : str;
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
        // The keys match the field names. The values for nextRunAtMillis and errorMessage passed
        // here may be null.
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
        int hashCode = this.status.hashCode() * 31;
        Long l = this.nextRunAtMillis;
        int hashCode2 = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.errorMessage;
        return hashCode2 + (str == null ? 0 : str.hashCode());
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
