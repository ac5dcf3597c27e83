package app.backup;

import kotlin.jvm.internal.Intrinsics;

import outline.HashCodes;

/**
 * Progress record for one backup run. The four counts are plain ints; processedCount, totalCount,
 * finishedAtMillis, planId, errorMessage and progressMessage may be null.
 */
public final class BackupWorkerRunState {
    public final String id;
    public final String planId;
    public final String triggerType;
    public final String status;
    public final int scannedCount;
    public final int queuedCount;
    public final int skippedCount;
    public final int failedCount;
    public final Integer processedCount;
    public final Integer totalCount;
    public final long startedAtMillis;
    public final Long finishedAtMillis;
    public final String errorMessage;
    public final String progressMessage;
    public final long updatedAtMillis;

    public BackupWorkerRunState(String str, String str2, String str3, String str4, int i, int i2, int i3, int i4, Integer num, Integer num2, long j, Long l, String str5, String str6, long j2) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.id = str;
        this.planId = str2;
        this.triggerType = str3;
        this.status = str4;
        this.scannedCount = i;
        this.queuedCount = i2;
        this.skippedCount = i3;
        this.failedCount = i4;
        this.processedCount = num;
        this.totalCount = num2;
        this.startedAtMillis = j;
        this.finishedAtMillis = l;
        this.errorMessage = str5;
        this.progressMessage = str6;
        this.updatedAtMillis = j2;
    }

    // Bit 0x400 of the mask uses the current time as the start time.
    public BackupWorkerRunState(long j, String str, int i) {
        // The given string becomes the run id while planId stays null. The trigger is "scheduled",
        // the status "running", the counts 0, and updatedAtMillis is always the current time.
        this(str, null, "scheduled", "running", 0, 0, 0, 0, null, null, (i & 0x400) != 0 ? System.currentTimeMillis() : j, null, null, null, System.currentTimeMillis());
    }

    // Each set bit of the mask keeps the current value instead of the argument.
    public static BackupWorkerRunState copy(BackupWorkerRunState backupWorkerRunState, String str, String str2, int i, int i2, int i3, int i4, Integer num, Integer num2, long j, Long l, String str3, String str4, long j2, int i5) {
        // id is always carried over, so the copy keeps the same run identity.
        String id = backupWorkerRunState.id;
        String str5 = str;
        // Bits are 2 planId, 4 triggerType, 8 status, 16 scannedCount, 32 queuedCount, 64
        // skippedCount, 128 failedCount, 256 processedCount, 512 totalCount, 1024 startedAtMillis,
        // 2048 finishedAtMillis and 4096 errorMessage.
        if ((i5 & 2) != 0) {
            str5 = backupWorkerRunState.planId;
        }
        // There is no triggerType parameter. Without bit 4 the copy gets "scheduled" whatever the
        // current value is.
        String triggerType = (i5 & 4) != 0 ? backupWorkerRunState.triggerType : "scheduled";
        String str6 = str2;
        if ((i5 & 8) != 0) {
            str6 = backupWorkerRunState.status;
        }
        String status = str6;
        int i6 = i;
        if ((i5 & 16) != 0) {
            i6 = backupWorkerRunState.scannedCount;
        }
        int i7 = i2;
        if ((i5 & 32) != 0) {
            i7 = backupWorkerRunState.queuedCount;
        }
        int i8 = i3;
        if ((i5 & 64) != 0) {
            i8 = backupWorkerRunState.skippedCount;
        }
        int i9 = i4;
        if ((i5 & 128) != 0) {
            i9 = backupWorkerRunState.failedCount;
        }
        Integer processedCount = (i5 & 256) != 0 ? backupWorkerRunState.processedCount : num;
        Integer totalCount = (i5 & 512) != 0 ? backupWorkerRunState.totalCount : num2;
        long startedAtMillis = (i5 & 1024) != 0 ? backupWorkerRunState.startedAtMillis : j;
        Long finishedAtMillis = (i5 & 2048) != 0 ? backupWorkerRunState.finishedAtMillis : l;
        String errorMessage = (i5 & 4096) != 0 ? backupWorkerRunState.errorMessage : str3;
        // progressMessage and updatedAtMillis ignore the mask and always take the arguments.
        String progressMessage = str4;
        long updatedAtMillis = j2;
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(triggerType, "triggerType");
        Intrinsics.checkNotNullParameter(status, "status");
        return new BackupWorkerRunState(id, str5, triggerType, status, i6, i7, i8, i9, processedCount, totalCount, startedAtMillis, finishedAtMillis, errorMessage, progressMessage, updatedAtMillis);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof BackupWorkerRunState) && Intrinsics.areEqual(this.id, ((BackupWorkerRunState) other).id) && Intrinsics.areEqual(this.planId, ((BackupWorkerRunState) other).planId) && Intrinsics.areEqual(this.triggerType, ((BackupWorkerRunState) other).triggerType) && Intrinsics.areEqual(this.status, ((BackupWorkerRunState) other).status) && this.scannedCount == ((BackupWorkerRunState) other).scannedCount && this.queuedCount == ((BackupWorkerRunState) other).queuedCount && this.skippedCount == ((BackupWorkerRunState) other).skippedCount && this.failedCount == ((BackupWorkerRunState) other).failedCount && Intrinsics.areEqual(this.processedCount, ((BackupWorkerRunState) other).processedCount) && Intrinsics.areEqual(this.totalCount, ((BackupWorkerRunState) other).totalCount) && this.startedAtMillis == ((BackupWorkerRunState) other).startedAtMillis && Intrinsics.areEqual(this.finishedAtMillis, ((BackupWorkerRunState) other).finishedAtMillis) && Intrinsics.areEqual(this.errorMessage, ((BackupWorkerRunState) other).errorMessage) && Intrinsics.areEqual(this.progressMessage, ((BackupWorkerRunState) other).progressMessage) && this.updatedAtMillis == ((BackupWorkerRunState) other).updatedAtMillis;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id is dereferenced and must be non-null. planId may be null and then contributes 0.
        int hashCode = this.id.hashCode() * 31;
        String str = this.planId;
        int b = HashCodes.addIntHash(this.failedCount, HashCodes.addIntHash(this.skippedCount, HashCodes.addIntHash(this.queuedCount, HashCodes.addIntHash(this.scannedCount, HashCodes.addStringHash(HashCodes.addStringHash((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.triggerType), 31, this.status), 31), 31), 31), 31);
        Integer num = this.processedCount;
        int hashCode2 = (b + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.totalCount;
        int hashCode3 = (Long.hashCode(this.startedAtMillis) + ((hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31)) * 31;
        Long l = this.finishedAtMillis;
        int hashCode4 = (hashCode3 + (l == null ? 0 : l.hashCode())) * 31;
        String str2 = this.errorMessage;
        int hashCode5 = (hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.progressMessage;
        return Long.hashCode(this.updatedAtMillis) + ((hashCode5 + (str3 != null ? str3.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "BackupWorkerRunState(id=" + this.id + ", planId=" + this.planId + ", triggerType=" + this.triggerType + ", status=" + this.status + ", scannedCount=" + this.scannedCount + ", queuedCount=" + this.queuedCount + ", skippedCount=" + this.skippedCount + ", failedCount=" + this.failedCount + ", processedCount=" + this.processedCount + ", totalCount=" + this.totalCount + ", startedAtMillis=" + this.startedAtMillis + ", finishedAtMillis=" + this.finishedAtMillis + ", errorMessage=" + this.errorMessage + ", progressMessage=" + this.progressMessage + ", updatedAtMillis=" + this.updatedAtMillis + ")";
    }
}
