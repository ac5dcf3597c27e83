/*
 * Immutable link saying that workSpecId depends on prerequisiteId; only prerequisiteId is
 * null-checked, so workSpecId may be null.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;

// Dependency relationship
public final class Dependency {
    public final String workSpecId;
    public final String prerequisiteId;
    
    public Dependency(String workSpecId, String prerequisiteId) {
        this.workSpecId = workSpecId;
        Intrinsics.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.prerequisiteId = prerequisiteId;
    }
}
