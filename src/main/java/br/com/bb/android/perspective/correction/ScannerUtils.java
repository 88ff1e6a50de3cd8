/*
 * Static helpers for the perspective-correction screen, with no state shared between calls. Image
 * bytes can get density values written at fixed header positions and then be written to a file
 * resolved from a content or file URI through a one-row content resolver query. Bitmaps can be
 * rotated with a matrix or turned to grayscale through OpenCV Mats. Four preview-space corner
 * points can be scaled to bitmap pixels and passed to the activity's getScannedBitmap.
 */
package br.com.bb.android.perspective.correction;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import br.com.bb.android.perspective.InputRendererPerspectiveActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class ScannerUtils {

    /**
     * Receives the cursor already moved to its first row, and is called at most once per query.
     */
    private interface ContentResolverQueryCallback {
        void onCursorResult(Cursor cursor);
    }

    /**
     * Writes 1 at index 13, then the dpi as two big-endian bytes at indexes 14-15 and again at
     * 16-17; for dpi 300 (0x012C) each pair becomes 1 and 44. The array must hold at least 18
     * bytes, and only the low 16 bits of dpi are kept.
     */
    public static void setDpi(byte[] imageData, int dpi) {
        imageData[13] = 1;
        imageData[14] = (byte) (dpi >> 8);
        imageData[15] = (byte) (dpi & 0xff);
        imageData[16] = (byte) (dpi >> 8);
        imageData[17] = (byte) (dpi & 0xff);
    }

    /**
     * Returns the written file, or null when the URI cannot be mapped to a local file or the write
     * throws; an existing file at that path is overwritten.
     */
    public static File saveBytesOnDisk(Context context, byte[] imageData, Uri destinationUri) {
        File fileToSave = getLocalFileFromUri(context, destinationUri);
        if (fileToSave == null) {
            return null;
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(fileToSave)) {
            fileOutputStream.write(imageData);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return fileToSave;
    }


    /**
     * Only two URI shapes resolve: content URIs whose authority is exactly "media", read from the
     * first row's DATA column, and file URIs, taken from their path. Any other URI, or a query
     * with no rows, gives null.
     */
    public static File getLocalFileFromUri(Context context, Uri sourceUri) {
        if (sourceUri == null) {
            return null;
        }

        String scheme = sourceUri.getScheme();

        if (scheme == null) {
            return null;
        }
        // One-element array so the anonymous callback can store a result the enclosing method
        // reads afterwards.
        final File[] file = new File[1];
        if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            String authority = sourceUri.getAuthority();
            if (authority.equals("media")) {
                querySource(context, sourceUri, new String[]{
                                MediaStore.Images.Media.DATA},
                        new ContentResolverQueryCallback() {

                            @Override
                            public void onCursorResult(Cursor cursor) {
                                file[0] = new File(cursor.getString(0));
                            }
                        });
            }
        } else if (scheme.equals(ContentResolver.SCHEME_FILE)) {
            file[0] = new File(sourceUri.getPath());

        }

        return file[0];
    }

    public static void querySource(Context context, Uri contentUri, String[] column,
                                   ContentResolverQueryCallback callback) {
        querySourceFromContentResolver(context.getContentResolver(), contentUri, column, callback);
    }

    /**
     * Exceptions from the query or the callback are swallowed and the cursor is closed on every
     * path, so a failure just leaves the caller's result unset.
     */
    private static void querySourceFromContentResolver(ContentResolver contentResolver,
                                                       Uri contentUri, String[] column,
                                                       ContentResolverQueryCallback callback) {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(contentUri, column, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                callback.onCursorResult(cursor);
            }
        } catch (Exception e) {
            // ignore
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Only a 180-degree EXIF orientation produces a new bitmap; every other value returns the
     * input unchanged.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Bitmap result = null;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_180:
                result = changeBitmapAngle(180, bitmap);
                break;
        }

        if (result == null) {
            return bitmap;
        } else {
            return result;
        }

    }

    public static Bitmap reactRotateBitmap(Bitmap bitmap, int degree) {
        Bitmap result;

        result = changeBitmapAngle(degree, bitmap);

        return result;
    }

    /**
     * The RGBA-to-gray conversion yields a single-channel Mat, which matToBitmap expands into a
     * new ARGB_8888 bitmap of the original size; both native Mats are released before returning.
     */
    public static Bitmap createGrayImageWithOpenCV(Bitmap bitmap) {
        Mat mat = new Mat();
        org.opencv.android.Utils.bitmapToMat(bitmap, mat);
        Size s = new Size();
        s.width = bitmap.getWidth();
        s.height = bitmap.getHeight();
        Mat modifiedMat = new Mat();
        Imgproc.cvtColor(mat, modifiedMat, Imgproc.COLOR_RGBA2GRAY);
        Bitmap modifiedBitmap = Bitmap.createBitmap((int) s.width, (int) s.height, Bitmap.Config.ARGB_8888);
        org.opencv.android.Utils.matToBitmap(modifiedMat, modifiedBitmap);
        mat.release();
        modifiedMat.release();
        return modifiedBitmap;
    }


    /**
     * Rotates about the origin with filtering on; createBitmap sizes the result to the rotated
     * bounds, so 90 or 270 degrees swap width and height.
     */
    private static Bitmap changeBitmapAngle(int sense, Bitmap bitmap) {

        Matrix matrix = new Matrix();

        matrix.postRotate(sense);

        Bitmap rotatedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        return rotatedBitmap;
    }

    /**
     * Keys 0 to 3 must all be present. Each corner is scaled per axis from preview to bitmap
     * pixels: a 2000-pixel-wide bitmap shown 1000 pixels wide gives widthRatio 2, so x 150 becomes
     * 300.
     */
    public static Bitmap cropImage(InputRendererPerspectiveActivity activity, Bitmap bitmap,
                                   Map<Integer, PointF> polygonPoints, int previewWidth, int previewHeight) {
        float widthRatio = (float) bitmap.getWidth() / previewWidth;
        float heightRatio = (float) bitmap.getHeight() / previewHeight;

        float x1 = polygonPoints.get(0).x * widthRatio;
        float y1 = polygonPoints.get(0).y * heightRatio;
        float x2 = polygonPoints.get(1).x * widthRatio;
        float y2 = polygonPoints.get(1).y * heightRatio;
        float x3 = polygonPoints.get(2).x * widthRatio;
        float y3 = polygonPoints.get(2).y * heightRatio;
        float x4 = polygonPoints.get(3).x * widthRatio;
        float y4 = polygonPoints.get(3).y * heightRatio;

        return activity.getScannedBitmap(bitmap, x1, y1, x2, y2, x3, y3, x4, y4);
    }

}
