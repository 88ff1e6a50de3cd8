/*
 * Cuts a face region out of a camera frame. cropFace sizes a box from a FaceResult's eye distance
 * and midpoint, copies the frame, turns the copy by the given rotation with rotate, and passes it
 * to cropBitmap. rotate recycles its input when it produces a different bitmap, and cropBitmap
 * always recycles its input, so each step consumes the bitmap from the step before.
 */
package br.com.bb.oewallet.api.facetracker.bbfacetracker.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

import br.com.bb.oewallet.api.facetracker.bbfacetracker.FaceResult;

public class ImageUtils {

    /**
     * Returns the input unchanged for a zero angle or a null bitmap. Otherwise it turns the bitmap
     * about its centre and recycles the input if a new bitmap came back, so callers must use only
     * the returned bitmap.
     */
    public static final Bitmap rotate(Bitmap original, float angle) {

        if (angle != 0 && original != null) {
            Matrix matrix = new Matrix();
            matrix.setRotate(angle, original.getWidth() / 2f, original.getHeight() / 2f);
            Bitmap b = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);

            if (original != b) {
                original.recycle();
                original = b;
            }
        }

        return original;
    }

    public static Bitmap cropBitmap(Bitmap source, Rect rect) {
        // The result is the size of rect. Drawing the source at minus the rect's top-left moves
        // that corner to (0,0), and any part of rect outside the source stays unpainted. The
        // source is recycled, so it must not be used afterwards.
        Bitmap result = Bitmap.createBitmap(rect.right - rect.left, rect.bottom - rect.top, source.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, -rect.left, -rect.top, null);
        source.recycle();
        return result;
    }

    public static Bitmap cropFace(FaceResult result, Bitmap src, int rotation) {

        float eyesDist = result.eyesDistance();
        PointF midPt = new PointF();
        result.getMidPoint(midPt);

        // The box spans 1.2 eye distances either side of the midpoint, 0.55 above it and 1.85
        // below it. For eyes 100 px apart centred at (300, 400), that gives left 180, top 345,
        // right 420 and bottom 585, a 240 by 240 crop.
        Rect rect = new Rect(
                (int) (midPt.x - eyesDist * 1.2f),
                (int) (midPt.y - eyesDist * .55f),
                (int) (midPt.x + eyesDist * 1.2f),
                (int) (midPt.y + eyesDist * 1.85f)
        );

        // Copies into a mutable bitmap, using RGB_565 when the source has no config, so the
        // recycling in rotate and cropBitmap acts on the copy and not on src.
        Bitmap cropped = src.copy(src.getConfig() != null ? src.getConfig() : Bitmap.Config.RGB_565, true);

        // Only 90, 180 and 270 rotate the copy; any other value, including 0, crops it as is.
        switch (rotation) {
            case 90:
                cropped = rotate(cropped, 90);
                break;
            case 180:
                cropped = rotate(cropped, 180);
                break;
            case 270:
                cropped = rotate(cropped, 270);
                break;
        }

        return cropBitmap(cropped, rect);
    }

}
