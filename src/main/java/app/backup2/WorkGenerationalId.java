/*
 * Immutable work spec id paired with a generation number; two instances are equal only when both
 * fields match, and workSpecId must be non-null.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;

// Work ID with generation
public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;
    
    public WorkGenerationalId(String workSpecId, int generation) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
    
    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ')';
    }
    
    @Override
    public int hashCode() {
        // Example: a workSpecId hash of 3 and generation 2 give 3*31+2 = 95, so a different
        // generation changes the hash.
        return Integer.hashCode(this.generation) + (this.workSpecId.hashCode() * 31);
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId other = (WorkGenerationalId) o;
        if (!Intrinsics.areEqual(this.workSpecId, other.workSpecId)) {
            return false;
        }
        return this.generation == other.generation;
    }
}
