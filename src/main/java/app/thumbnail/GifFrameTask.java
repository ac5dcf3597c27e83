/*
 * Builds an animated GIF from evenly spaced frames of a video on an executor thread. call opens
 * the video through FrameExtractor.setSource, writes the GIF89a header, sets loop count and frame
 * delay, then samples frameCount frames across the duration, scales each with FrameExtractor.scale
 * and passes it to GifEncoder.addFrame before writing the trailer. Any Exception along the way is
 * printed and returned as FALSE, and the retriever is released on every path.
 */
package app.thumbnail;

import kotlin.io.CloseableKt;

import gif.GifEncoder;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class GifFrameTask implements Callable {
    public final FrameExtractor frameExtractor;
    public final String videoPath;
    public final String outputPath;
    public final int repeat;
    public final int delay;
    public final int frameCount;
    public final Integer width;
    public final Integer height;

    public GifFrameTask(FrameExtractor frameExtractor, String videoPath, String outputPath, int repeat, int delay, int frameCount, Integer width, Integer height) {
        this.frameExtractor = frameExtractor;
        this.videoPath = videoPath;
        this.outputPath = outputPath;
        this.repeat = repeat;
        this.delay = delay;
        this.frameCount = frameCount;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object call() throws IOException {
        FrameExtractor frameExtractor = this.frameExtractor;
        String path = this.videoPath;
        String outputPath = this.outputPath;
        int delay = this.delay;
        int frameCount = this.frameCount;
        Integer width = this.width;
        Integer height = this.height;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        GifEncoder encoder = new GifEncoder();
        // Encoder state is set field by field here, before any output exists.
        encoder.repeat = -1;
        encoder.delay = 0;
        encoder.started = false;
        encoder.usedEntries = new boolean[256];
        encoder.paletteSize = 7;
        encoder.firstFrame = true;
        try {
            frameExtractor.setSource(retriever, path);
            FileOutputStream stream = new FileOutputStream(outputPath);
            try {
                encoder.out = stream;
                // The encoder only counts as started when the whole header was written
                boolean headerWritten = false;
                try {
                    for (int i = 0; i < 6; i++) {
                        encoder.out.write((byte) "GIF89a".charAt(i));
                    }
                    headerWritten = true;
                } catch (IOException e) {
                    throw e;
                }
                // A failed header write ends the run below, so the task returns FALSE.
                encoder.started = headerWritten;
                int repeat = this.repeat;
                // A negative repeat leaves the -1 set above in place.
                if (repeat >= 0) {
                    encoder.repeat = repeat;
                }
                // Frame delay is stored in hundredths of a second
                encoder.delay = Math.round(((float) delay) / 10.0f);
                // Key 9 is the video duration in milliseconds
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Example: duration 10000 ms and frameCount 5 give an interval of 2000 ms. A
                // missing duration gives 0, so every frame is taken at time 0; frameCount 0 throws
                // ArithmeticException, which ends as FALSE.
                long interval = (duration != null ? Long.parseLong(duration) : 0L) / frameCount;
                for (int i = 0; i < frameCount; i++) {
                    // Frame times are given in microseconds
                    Bitmap frame = retriever.getFrameAtTime(i * interval * 1000, 2);
                    // A null frame is skipped, so the GIF can hold fewer than frameCount frames.
                    if (frame != null) {
                        encoder.addFrame(FrameExtractor.scale(frame, width, height));
                    }
                }
                // Only a started encoder gets the trailer and the reset that follows, which drops
                // its stream and frame buffers.
                if (encoder.started) {
                    encoder.started = false;
                    try {
                        // GIF trailer byte
                        encoder.out.write(59);
                        encoder.out.flush();
                    } catch (IOException e) {
                        throw e;
                    }
                    encoder.transparentIndex = 0;
                    encoder.out = null;
                    encoder.image = null;
                    encoder.pixels = null;
                    encoder.indexedPixels = null;
                    encoder.colorTable = null;
                    encoder.firstFrame = true;
                }
            } catch (Throwable thrown) {
                // Close errors are added to thrown as suppressed, then the outer catch turns
                // thrown into FALSE; the partial file stays on disk.
                CloseableKt.closeFinally(stream, thrown);
                throw thrown;
            }
            // Closed here only on success; failures were closed in the catch above.
            stream.close();
            return Boolean.TRUE;
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        } finally {
            // Release runs whether the task returns TRUE, returns FALSE or lets an Error escape.
            retriever.release();
        }
    }
}
