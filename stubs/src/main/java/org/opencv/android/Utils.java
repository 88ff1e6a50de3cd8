// Stand-in for OpenCV's Android helper class, which the served OpenCV jar lacks: copies pixels
// between an ARGB_8888 Bitmap and a Mat in pure Java. bitmapToMat gives an RGBA Mat (CV_8UC4);
// matToBitmap takes an RGBA Mat or a single-channel grey one (CV_8UC1) of the bitmap's size.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    private Utils() {
    }

    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            data[i * 4] = (byte) (p >> 16);
            data[i * 4 + 1] = (byte) (p >> 8);
            data[i * 4 + 2] = (byte) p;
            data[i * 4 + 3] = (byte) (p >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (mat.rows() != height || mat.cols() != width) {
            throw new IllegalArgumentException("Mat is " + mat.cols() + "x" + mat.rows() + ", bitmap is " + width + "x" + height);
        }
        int[] pixels = new int[width * height];
        if (mat.type() == CvType.CV_8UC1) {
            byte[] data = new byte[pixels.length];
            mat.get(0, 0, data);
            for (int i = 0; i < pixels.length; i++) {
                int v = data[i] & 0xFF;
                pixels[i] = 0xFF000000 | v << 16 | v << 8 | v;
            }
        } else if (mat.type() == CvType.CV_8UC4) {
            byte[] data = new byte[pixels.length * 4];
            mat.get(0, 0, data);
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = (data[i * 4 + 3] & 0xFF) << 24 | (data[i * 4] & 0xFF) << 16
                        | (data[i * 4 + 1] & 0xFF) << 8 | (data[i * 4 + 2] & 0xFF);
            }
        } else {
            throw new IllegalArgumentException("Mat type " + CvType.typeToString(mat.type()) + " is not supported");
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
