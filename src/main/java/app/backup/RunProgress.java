/*
 * Bundles one progress report as final fields. PluginHub sets every count in each report it sends:
 * zeros after the preflight, then the running totals after each item.
 */
package app.backup;

/** A run's progress as updateProgress takes it; a null count leaves the stored one. */
public final class RunProgress {
    public final String progressMessage;
    public final Integer processedCount;
    public final Integer totalCount;
    public final Integer uploadedCount;
    public final Integer skippedCount;
    public final Integer failedCount;

    public RunProgress(String progressMessage, Integer processedCount, Integer totalCount, Integer uploadedCount, Integer skippedCount, Integer failedCount) {
        this.progressMessage = progressMessage;
        this.processedCount = processedCount;
        this.totalCount = totalCount;
        this.uploadedCount = uploadedCount;
        this.skippedCount = skippedCount;
        this.failedCount = failedCount;
    }
}
