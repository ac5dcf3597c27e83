/*
 * Immutable pairing of a name with a work spec id; name is null-checked, while workSpecId may be
 * null.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;

// Name attached to a work spec
public final class WorkName {
    public final String name;
    public final String workSpecId;
    
    public WorkName(String name, String workSpecId) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.workSpecId = workSpecId;
    }
}
