package app.backup2;

// Dependency relationship
public final class Dependency {
    /**
     * Only prerequisiteId goes through the check below; workSpecId is stored as given.
     */
    public final String workSpecId;
    public final String prerequisiteId;
    
    public Dependency(String workSpecId, String prerequisiteId) {
        this.workSpecId = workSpecId;
        w5.g_2.e(prerequisiteId, "prerequisiteId");
        this.prerequisiteId = prerequisiteId;
    }
}
