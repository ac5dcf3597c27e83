/*
 * Writes one still image from a video to a file, run as a Callable on an executor. call opens the
 * video with FrameExtractor.setSource, grabs a frame near one second in, scales it with
 * FrameExtractor.scale and compresses it to the chosen format; any Exception is printed and turned
 * into FALSE, and the retriever is released in every case.
 */
package app.thumbnail;

import kotlin.io.CloseableKt;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class ThumbnailTask implements Callable {
    public final FrameExtractor frameExtractor;
    public final String videoPath;
    public final Integer width;
    public final Integer height;
    public final String outputPath;
    public final int format;
    public final int quality;

    public ThumbnailTask(FrameExtractor frameExtractor, String videoPath, Integer width, Integer height, String outputPath, int format, int quality) {
        this.frameExtractor = frameExtractor;
        this.videoPath = videoPath;
        this.width = width;
        this.height = height;
        this.outputPath = outputPath;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public final Object call() throws IOException {
        FrameExtractor frameExtractor = this.frameExtractor;
        String path = this.videoPath;
        Integer width = this.width;
        Integer height = this.height;
        String outputPath = this.outputPath;
        int quality = this.quality;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            frameExtractor.setSource(retriever, path);
            // 1000000 microseconds is one second; option 2 is OPTION_CLOSEST_SYNC, the sync frame
            // nearest that time.
            Bitmap frame = retriever.getFrameAtTime(1000000L, 2);
            if (frame == null) {
                // No output file has been opened yet, so nothing is left on disk when the video
                // has no frame there.
                return Boolean.FALSE;
            }
            Bitmap scaled = FrameExtractor.scale(frame, width, height);
            // A path that cannot be opened throws FileNotFoundException, which the outer catch
            // turns into FALSE.
            FileOutputStream stream = new FileOutputStream(outputPath);
            // 0 selects PNG, 2 selects WEBP, anything else JPEG
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            if (this.format == 0) {
                format = Bitmap.CompressFormat.PNG;
            } else if (this.format == 2) {
                format = Bitmap.CompressFormat.WEBP;
            }
            try {
                // quality is used as given; Android ignores it for PNG.
                scaled.compress(format, quality, stream);
            } catch (Throwable thrown) {
                // The stream is closed before the failure turns into FALSE.
                CloseableKt.closeFinally(stream, thrown);
                throw thrown;
            }
            // Reached only when compress did not throw.
            stream.close();
            return Boolean.TRUE;
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        } finally {
            retriever.release();
        }
    }
}
