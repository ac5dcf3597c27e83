/*
 * Immutable preflight verdict for one item, holding its id, an action string and a relative path,
 * with equality, hashing and a string form over all three.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;

import outline.HashCodes;

public final class BackupPreflightDecision {
    public final String id;
    public final String action;
    public final String relativePath;

    public BackupPreflightDecision(String id, String action, String relativePath) {
        this.id = id;
        this.action = action;
        this.relativePath = relativePath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof BackupPreflightDecision) && Intrinsics.areEqual(this.id, ((BackupPreflightDecision) other).id) && Intrinsics.areEqual(this.action, ((BackupPreflightDecision) other).action) && Intrinsics.areEqual(this.relativePath, ((BackupPreflightDecision) other).relativePath);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31, folds in action through HashCodes.addStringHash, then
        // adds relativePath's hash. id and relativePath are dereferenced directly, so both must be
        // non-null here.
        return this.relativePath.hashCode() + HashCodes.addStringHash(this.id.hashCode() * 31, 31, this.action);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackupPreflightDecision(id=");
        sb.append(this.id);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", relativePath=");
        return sb.append(this.relativePath).append(")").toString();
    }
}
