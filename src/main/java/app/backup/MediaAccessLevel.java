/*
 * PluginHub stops a backup only at DENIED, so PARTIAL access still runs.
 */
package app.backup;

/** How much of the device's photos and videos the app may read. */
public enum MediaAccessLevel {
    FULL,
    PARTIAL,
    DENIED
}
