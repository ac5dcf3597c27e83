/*
 * A plain value object with six final fields set once in the constructor and no logic of its own.
 */
package app.backup;

/** The media access a backup found: its level, what was asked for and what was granted. */
public final class MediaAccessState {
    public final MediaAccessLevel level;
    public final boolean wantImages;
    public final boolean wantVideos;
    public final boolean imagesGranted;
    public final boolean videosGranted;
    public final boolean partialGranted;

    public MediaAccessState(MediaAccessLevel level, boolean wantImages, boolean wantVideos, boolean imagesGranted, boolean videosGranted, boolean partialGranted) {
        this.level = level;
        this.wantImages = wantImages;
        this.wantVideos = wantVideos;
        this.imagesGranted = imagesGranted;
        this.videosGranted = videosGranted;
        this.partialGranted = partialGranted;
    }
}
