/*
 * Holds one saved backup record as twelve final fields set once by the constructor. PluginHub
 * builds one for each item whose upload succeeds, and hands the list to
 * WorkStateStore.saveAssetStates.
 */
package app.backup;

/** What the backup_asset_state table keeps of one device item backed up to a server root. */
public final class AssetState {
    public final String serverId;
    public final String rootId;
    /**
     * PluginHub builds this as the item id, size and modified time joined by colons, e.g.
     * "42:2048:5000".
     */
    public final String sourceFingerprint;
    public final String sourceId;
    public final String displayName;
    /**
     * The device folder followed by the display name, e.g. "DCIM/Camera/IMG_1.jpg".
     */
    public final String localPath;
    public final long sizeBytes;
    public final long modifiedMs;
    public final String mimeType;
    /**
     * The SHA-256 hex digest that HubService.upload computed over the bytes it sent.
     */
    public final String contentHash;
    public final String remotePath;
    public final long updatedAtMs;

    public AssetState(String serverId, String rootId, String sourceFingerprint, String sourceId, String displayName, String localPath, long sizeBytes, long modifiedMs, String mimeType, String contentHash, String remotePath, long updatedAtMs) {
        this.serverId = serverId;
        this.rootId = rootId;
        this.sourceFingerprint = sourceFingerprint;
        this.sourceId = sourceId;
        this.displayName = displayName;
        this.localPath = localPath;
        this.sizeBytes = sizeBytes;
        this.modifiedMs = modifiedMs;
        this.mimeType = mimeType;
        this.contentHash = contentHash;
        this.remotePath = remotePath;
        this.updatedAtMs = updatedAtMs;
    }
}
