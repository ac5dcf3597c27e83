/*
 * Immutable record of the system id given to one generation of a work spec id, with equality,
 * hashing and text built from all three fields; workSpecId must be non-null.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;

import outline.HashCodes;

// System id assigned to a generation of a work spec
public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;
    
    /**
     * Arguments come in the order generation, systemId, workSpecId, which differs from the field
     * order.
     */
    public SystemIdInfo(int generation, int systemId, String workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }
    
    @Override
    public String toString() {
        return "SystemIdInfo(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ", systemId=" + this.systemId + ')';
    }
    
    @Override
    public int hashCode() {
        int result = this.workSpecId.hashCode() * 31;
        // The workSpecId hash times 31 is combined with generation by HashCodes.addIntHash, then
        // systemId's hash is added, so equal records hash alike.
        return Integer.hashCode(systemId) + HashCodes.addIntHash(generation, result, 31);
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo other = (SystemIdInfo) o;
        if (!Intrinsics.areEqual(this.workSpecId, other.workSpecId)) {
            return false;
        }
        if (this.generation != other.generation) {
            return false;
        }
        return this.systemId == other.systemId;
    }
}
