/*
 * Holds one MediaStore photo or video as PluginHub.addMedia reads it. HubService sends its id,
 * remotePath, size, modified time and type in the preflight, and streams its uri in the upload.
 */
package app.backup;

import android.net.Uri;

/**
 * One photo or video of the device as MediaStore lists it. folder is its relative path on the
 * device ("DCIM/Camera/"); remotePath is where the backup proposes to keep it on the NAS.
 */
public final class BackupItem {
    /**
     * The MediaStore _ID written as a decimal string; the preflight answer is matched back to
     * items by this value.
     */
    public final String id;
    public final Uri uri;
    public final String displayName;
    public final String folder;
    public final long sizeBytes;
    /**
     * Milliseconds: addMedia multiplies MediaStore's DATE_MODIFIED seconds by 1000.
     */
    public final long modifiedMs;
    public final String mimeType;
    public final String remotePath;

    public BackupItem(String id, Uri uri, String displayName, String folder, long sizeBytes, long modifiedMs, String mimeType, String remotePath) {
        this.id = id;
        this.uri = uri;
        this.displayName = displayName;
        this.folder = folder;
        this.sizeBytes = sizeBytes;
        this.modifiedMs = modifiedMs;
        this.mimeType = mimeType;
        this.remotePath = remotePath;
    }
}
