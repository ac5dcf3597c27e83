// Stand-in for the GIF library's animated GIF encoder: writes GIF89a frames in a fixed 256-colour palette.
package gif;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/** The caller writes the "GIF89a" header to out, sets started, and writes the trailer itself. */
public final class GifEncoder {
    public OutputStream out;
    public boolean started;
    public boolean firstFrame;
    /** Loop count for the NETSCAPE block (0 loops forever); below 0 writes no block. */
    public int repeat;
    /** Frame delay in hundredths of a second. */
    public int delay;
    public int transparentIndex;
    /** The colour table holds 2^(paletteSize + 1) entries. */
    public int paletteSize;
    public boolean[] usedEntries;
    public Bitmap image;
    /** RGB bytes of image. */
    public byte[] pixels;
    /** Palette index of each pixel. */
    public byte[] indexedPixels;
    /** RGB bytes of the palette: red 3 bits, green 3 bits, blue 2 bits of the index. */
    public byte[] colorTable;
    private int bits;
    private int bitCount;
    private int codeSize;

    /** Appends one frame; false when not started, the frame is null or a write fails. */
    public boolean addFrame(Bitmap frame) {
        if (frame == null || !started) {
            return false;
        }
        try {
            image = frame;
            quantise();
            if (firstFrame) {
                // Logical screen descriptor: the first frame's size, a global colour table
                writeShort(frame.getWidth());
                writeShort(frame.getHeight());
                out.write(new byte[] {(byte) (0xF0 | paletteSize), 0, 0});
                out.write(colorTable);
                if (repeat >= 0) {
                    out.write(new byte[] {0x21, (byte) 0xFF, 11});
                    out.write("NETSCAPE2.0".getBytes("US-ASCII"));
                    out.write(new byte[] {3, 1});
                    writeShort(repeat);
                    out.write(0);
                }
                firstFrame = false;
            }
            // Graphic control extension: no disposal, no transparency, the delay
            out.write(new byte[] {0x21, (byte) 0xF9, 4, 0});
            writeShort(delay);
            out.write(transparentIndex);
            out.write(0);
            // Image descriptor at 0,0 using the global colour table, then the LZW data in sub-blocks
            out.write(0x2C);
            writeShort(0);
            writeShort(0);
            // Each frame's own size is written here. The library draws every later frame onto a
            // canvas of the first frame's size, which crops or pads it.
            writeShort(frame.getWidth());
            writeShort(frame.getHeight());
            // Every frame uses the global colour table here. The library gives each frame after
            // the first its own local table.
            out.write(0);
            out.write(8);
            byte[] data = compress();
            for (int i = 0; i < data.length; i += 255) {
                int n = Math.min(255, data.length - i);
                out.write(n);
                out.write(data, i, n);
            }
            out.write(0);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void quantise() {
        // The palette here is fixed and the same for every frame. The library builds one for each
        // frame with NeuQuant and maps each pixel to the nearest entry.
        int size = 1 << (paletteSize + 1);
        colorTable = new byte[3 * size];
        for (int i = 0; i < size; i++) {
            colorTable[3 * i] = (byte) ((i >> 5 & 7) * 255 / 7);
            colorTable[3 * i + 1] = (byte) ((i >> 2 & 7) * 255 / 7);
            colorTable[3 * i + 2] = (byte) ((i & 3) * 255 / 3);
        }
        int width = image.getWidth();
        int count = width * image.getHeight();
        int[] argb = new int[count];
        image.getPixels(argb, 0, width, 0, 0, width, image.getHeight());
        pixels = new byte[3 * count];
        indexedPixels = new byte[count];
        for (int i = 0; i < count; i++) {
            int r = argb[i] >> 16 & 0xFF;
            int g = argb[i] >> 8 & 0xFF;
            int b = argb[i] & 0xFF;
            pixels[3 * i] = (byte) r;
            pixels[3 * i + 1] = (byte) g;
            pixels[3 * i + 2] = (byte) b;
            int index = (r * 7 + 127) / 255 << 5 | (g * 7 + 127) / 255 << 2 | (b * 3 + 127) / 255;
            indexedPixels[i] = (byte) index;
            usedEntries[index] = true;
        }
    }

    /** GIF LZW of indexedPixels with 8-bit roots: clear 256, end 257, codes up to 12 bits. */
    private byte[] compress() {
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        Map<Integer, Integer> codes = new HashMap<>();
        bits = 0;
        bitCount = 0;
        codeSize = 9;
        int next = 258;
        emit(packed, 256, next);
        int prefix = indexedPixels[0] & 0xFF;
        for (int i = 1; i < indexedPixels.length; i++) {
            int k = indexedPixels[i] & 0xFF;
            Integer code = codes.get(prefix << 8 | k);
            if (code != null) {
                prefix = code;
                continue;
            }
            emit(packed, prefix, next);
            if (next < 4096) {
                codes.put(prefix << 8 | k, next++);
            } else {
                emit(packed, 256, next);
                codes.clear();
                next = 258;
                codeSize = 9;
            }
            prefix = k;
        }
        emit(packed, prefix, next);
        emit(packed, 257, next);
        if (bitCount > 0) {
            packed.write(bits);
        }
        return packed.toByteArray();
    }

    /** Packs code LSB first; widens the codes once the decoder's table (one entry behind) fills the width. */
    private void emit(ByteArrayOutputStream packed, int code, int next) {
        bits |= code << bitCount;
        bitCount += codeSize;
        while (bitCount >= 8) {
            packed.write(bits);
            bits >>>= 8;
            bitCount -= 8;
        }
        if (next >= 1 << codeSize && codeSize < 12) {
            codeSize++;
        }
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write(value >> 8 & 0xFF);
    }
}
