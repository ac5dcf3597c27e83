/*
 * Summarizes read access to images and/or videos into a MediaAccessState. A kind the caller does
 * not want counts as granted; the level is FULL when both count as granted, else PARTIAL when the
 * API 34 user-selected grant is held, else DENIED.
 */
package app.proto;

import android.content.Context;
import android.os.Build;

import app.backup.MediaAccessLevel;
import app.backup.MediaAccessState;

public abstract class PermissionStatusResolver {
    public static MediaAccessState resolveMediaAccess(Context context, boolean wantImages, boolean wantVideos) {
        boolean imagesGranted;
        boolean videosGranted;
        boolean partialGranted;
        MediaAccessLevel level;
        // From API 33 images and videos have their own permissions; below it both map to the
        // storage read permission, so one grant covers both.
        if (!wantImages || PermissionCompat.checkSelfPermission(context, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            imagesGranted = true;
        } else {
            imagesGranted = false;
        }
        if (!wantVideos || PermissionCompat.checkSelfPermission(context, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            videosGranted = true;
        } else {
            videosGranted = false;
        }
        // The user-selected grant exists only from API 34, so below that partialGranted stays
        // false; example: API 34 with images wanted and only the user-selected grant held gives
        // PARTIAL.
        if (Build.VERSION.SDK_INT < 34 || PermissionCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") != 0) {
            partialGranted = false;
        } else {
            partialGranted = true;
        }
        if (imagesGranted && videosGranted) {
            level = MediaAccessLevel.FULL;
        } else if (partialGranted) {
            level = MediaAccessLevel.PARTIAL;
        } else {
            level = MediaAccessLevel.DENIED;
        }
        // The separate flags let callers see which wanted kind was missing even when the level is
        // PARTIAL or DENIED.
        return new MediaAccessState(level, wantImages, wantVideos, imagesGranted, videosGranted, partialGranted);
    }
}
