// Stand-in for the androidndkgif library, which no registry serves: a pure-Java animated GIF
// writer. init() opens the file and writes the header with a fixed 256-colour palette (3 bits red,
// 3 green, 2 blue); encodeFrame() maps each pixel to it and writes the frame LZW-compressed with its
// delay; close() writes the trailer.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class GifEncoder {

    public enum EncodingType {
        ENCODING_TYPE_SIMPLE_FAST
    }

    private OutputStream out;
    private int width;
    private int height;

    public void init(int width, int height, String path, EncodingType encodingType) throws FileNotFoundException {
        this.width = width;
        this.height = height;
        out = new BufferedOutputStream(new FileOutputStream(path));
        try {
            out.write("GIF89a".getBytes("US-ASCII"));
            writeShort(width);
            writeShort(height);
            // Global colour table of 256 entries, 8 bits per primary.
            out.write(0xF7);
            out.write(0);
            out.write(0);
            for (int i = 0; i < 256; i++) {
                out.write(((i >> 5) & 7) * 255 / 7);
                out.write(((i >> 2) & 7) * 255 / 7);
                out.write((i & 3) * 255 / 3);
            }
            // Loop forever.
            out.write(new byte[] {0x21, (byte) 0xFF, 11});
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            out.write(new byte[] {3, 1, 0, 0, 0});
        } catch (IOException e) {
            close();
        }
    }

    // Returns false when the encoder is not open or the frame can't be written.
    public boolean encodeFrame(Bitmap bitmap, int delayMs) {
        if (out == null) {
            return false;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] indices = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            indices[i] = (byte) ((((p >> 16) & 0xFF) >> 5) << 5 | (((p >> 8) & 0xFF) >> 5) << 2 | (p & 0xFF) >> 6);
        }
        try {
            // Graphic control extension: the delay in hundredths of a second.
            out.write(new byte[] {0x21, (byte) 0xF9, 4, 0});
            writeShort(delayMs / 10);
            out.write(new byte[] {0, 0});
            // Image descriptor for the whole screen, no local colour table.
            out.write(0x2C);
            writeShort(0);
            writeShort(0);
            writeShort(width);
            writeShort(height);
            out.write(0);
            out.write(8);
            writeSubBlocks(lzw(indices));
            return true;
        } catch (IOException e) {
            close();
            return false;
        }
    }

    public void close() {
        if (out == null) {
            return;
        }
        try {
            out.write(0x3B);
            out.close();
        } catch (IOException ignored) {
            // The file stays incomplete; there is nothing else to release.
        }
        out = null;
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    private void writeSubBlocks(byte[] data) throws IOException {
        for (int offset = 0; offset < data.length; offset += 255) {
            int length = Math.min(255, data.length - offset);
            out.write(length);
            out.write(data, offset, length);
        }
        out.write(0);
    }

    // GIF LZW with 8-bit pixels: codes grow from 9 to 12 bits, and a clear code restarts the
    // table when it is full.
    private static byte[] lzw(byte[] indices) {
        final int clearCode = 256;
        final int endCode = 257;
        BitWriter bits = new BitWriter();
        Map<Integer, Integer> table = new HashMap<>();
        int codeSize = 9;
        int nextCode = 258;
        bits.write(clearCode, codeSize);
        int prefix = indices[0] & 0xFF;
        for (int i = 1; i < indices.length; i++) {
            int k = indices[i] & 0xFF;
            int key = (prefix << 8) | k;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            bits.write(prefix, codeSize);
            if (nextCode < 4096) {
                table.put(key, nextCode);
                if (nextCode == (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
                nextCode++;
            } else {
                bits.write(clearCode, codeSize);
                table.clear();
                codeSize = 9;
                nextCode = 258;
            }
            prefix = k;
        }
        bits.write(prefix, codeSize);
        bits.write(endCode, codeSize);
        return bits.toByteArray();
    }

    private static class BitWriter {

        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int buffer;
        private int count;

        void write(int code, int size) {
            buffer |= code << count;
            count += size;
            while (count >= 8) {
                bytes.write(buffer & 0xFF);
                buffer >>>= 8;
                count -= 8;
            }
        }

        byte[] toByteArray() {
            if (count > 0) {
                bytes.write(buffer & 0xFF);
                buffer = 0;
                count = 0;
            }
            return bytes.toByteArray();
        }
    }
}
