package app.backup2;

// Name attached to a work spec
public final class WorkName {
    public final String name;
    public final String workSpecId;
    
    public WorkName(String name, String workSpecId) {
        w5.g_2.e(name, "name");
        this.name = name;
        // Only name goes through the check; workSpecId is stored as given.
        this.workSpecId = workSpecId;
    }
}
