/*
 * Drives the thumbnail method channel of a launched MainActivity, with frames and metadata seeded
 * into Robolectric's ShadowMediaMetadataRetriever. It then decodes the written files to check
 * their size, format and content. One test scales a single frame; the other builds a GIF from
 * evenly spaced frames and checks each frame's delay. Both also check that a request with nothing
 * to extract answers false.
 */
package app.thumbnail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.belsalor.nasclient.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class FrameExtractorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private DartExecutor dart;

    @Before
    public void setUp() {
        dart = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();
    }

    /** Calls the channel and runs the main looper until the reply, which must come on the main thread. */
    private Object call(String method, Map<String, Object> args) throws Exception {
        CompletableFuture<Object> reply = dart.invokeMethodAsync(MainActivity.THUMBNAIL_CHANNEL, method, args);
        // A one-element array lets the completion lambda record which thread delivered the reply.
        Thread[] replied = new Thread[1];
        reply.whenComplete((value, error) -> replied[0] = Thread.currentThread());
        // Replies are posted to the main looper, so the looper must be idled for them to arrive.
        // 2000 rounds of 5 ms bound the wait at about ten seconds; after that replied[0] is still
        // null and the assertSame fails.
        for (int i = 0; i < 2000 && !reply.isDone(); i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        assertSame(Looper.getMainLooper().getThread(), replied[0]);
        return reply.get();
    }

    private static Map<String, Object> args(String video, File out, Integer width, Integer height) {
        Map<String, Object> args = new HashMap<>();
        args.put("video", video);
        args.put("path", out.getPath());
        args.put("width", width);
        args.put("height", height);
        return args;
    }

    private static Bitmap frame(int color) {
        Bitmap bitmap = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void thumbnailIsTheFrameAtOneSecondScaledToWidth() throws Exception {
        // The frame sits at 1_000_000 microseconds, one second in, and is 128 by 96, a 4:3 shape.
        ShadowMediaMetadataRetriever.addFrame("/videos/a.mp4", 1_000_000L, Bitmap.createScaledBitmap(frame(Color.RED), 128, 96, false));
        File png = new File(folder.getRoot(), "a.png");
        // Only a width is given, so scaling 128 by 96 to width 64 keeps the ratio: 96 * 64 / 128 =
        // 48.
        Map<String, Object> args = args("/videos/a.mp4", png, 64, null);
        args.put("format", 0);
        args.put("quality", 80);
        assertEquals(true, call("thumbnailFile", args));
        Bitmap written = BitmapFactory.decodeFile(png.getPath());
        assertEquals(64, written.getWidth());
        assertEquals(48, written.getHeight());
        // A PNG signature has the ASCII letters PNG in bytes 1 to 3, so this shows that format 0
        // wrote a PNG.
        assertEquals("PNG", new String(Files.readAllBytes(png.toPath()), 1, 3, StandardCharsets.US_ASCII));

        File none = new File(folder.getRoot(), "none.png");
        args.put("video", "/videos/none.mp4");
        args.put("path", none.getPath());
        // No frame is registered for this video, so the call answers false and no file is created.
        assertEquals(false, call("thumbnailFile", args));
        assertFalse(none.exists());
    }

    @Test
    public void gifHoldsEvenlySpacedFramesWithTheDelay() throws Exception {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE};
        // A 10000 ms duration split into 4 frames puts them 2500 ms apart, at 0, 2.5, 5 and 7.5
        // seconds, which is where the loop below registers them.
        ShadowMediaMetadataRetriever.addMetadata("/videos/b.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        for (int i = 0; i < 4; i++) {
            ShadowMediaMetadataRetriever.addFrame("/videos/b.mp4", i * 2_500_000L, frame(colors[i]));
        }
        File gif = new File(folder.getRoot(), "b.gif");
        Map<String, Object> args = args("/videos/b.mp4", gif, null, null);
        args.put("frameCount", 4);
        args.put("delay", 200);
        args.put("repeat", 0);
        assertEquals(true, call("gifFile", args));
        byte[] bytes = Files.readAllBytes(gif.toPath());
        assertEquals("GIF89a", new String(bytes, 0, 6, StandardCharsets.US_ASCII));
        // GIF89a is the header and 0x3B is the trailer byte that ends a complete GIF.
        assertEquals(0x3B, bytes[bytes.length - 1]);
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(gif));
        assertEquals(4, reader.getNumImages(true));
        for (int i = 0; i < 4; i++) {
            IIOMetadataNode tree = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
            // GIF delays are stored in hundredths of a second, so the 200 ms delay must read 20 on
            // every frame.
            assertEquals("20", ((IIOMetadataNode) tree.getElementsByTagName("GraphicControlExtension").item(0)).getAttribute("delayTime"));
            // Decoding the LZW data gives back each frame, at its own size
            assertEquals(colors[i], reader.read(i).getRGB(15, 11));
        }

        args.put("frameCount", 0);
        // With frameCount 0 the call answers false.
        assertEquals(false, call("gifFile", args));
    }
}
