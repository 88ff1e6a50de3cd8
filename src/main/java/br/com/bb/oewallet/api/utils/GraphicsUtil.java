/*
 * Image helpers: dip-to-pixel conversion, power-of-two downsampling at decode time, turning frames
 * into a GIF in the app cache, writing raw image bytes to a file, and loading a photo downsampled
 * and turned upright from its EXIF orientation. automaticFixBitmapRotation relies on
 * calculateInSampleSize and rotateBitmap. renderGif decodes byte arrays and hands the bitmaps to
 * convertImagesToGif. The methods share no state; each works only on its arguments and the paths
 * it builds.
 */
package br.com.bb.oewallet.api.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;

import com.waynejo.androidndkgif.GifEncoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GraphicsUtil {

    public static final String TAG = "GraphicsUtil";

    public static final String[] ANDROID_DESIGN_COLOR_SWATCHES = { "#XX33B5E5", "#XXAA66CC", "#XX99CC00", "#XXFFBB33", "#XXFF4444", "#XX0099CC", "#XX9933CC", "#XX669900", "#XXFF8800", "#XXCC0000" };

    /**
     * Scales by the density in the context's current display metrics.
     */
    public static float convertDipToPixel(float dip, Context context) {
        return TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    /**
     * Expects options filled by a bounds-only decode. sample doubles while both halved dimensions
     * divided by it stay above the request. A 4000x3000 image with a request of 480 wide by 640
     * high goes 1, 2, 4, then stops because 1500/4 = 375 is not above 640, so it decodes at
     * 1000x750. Images already within the request keep 1.
     */
    public static int calculateInSampleSize (BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int sample = 1;

        if (outHeight > reqHeight || outWidth > reqWidth) {
            final int halfHeight = outHeight / 2;
            final int halfWidth = outWidth / 2;

            while ((halfHeight / sample) > reqHeight && (halfWidth / sample) > reqWidth) {
                sample *= 2;
            }
        }

        return sample;
    }

    /**
     * Doubles the sample until either dimension is at or below its target, so the other dimension
     * may stay above its own. For 4000x3000 to 1000x1000 the steps are 2000x1500, then 1000x750,
     * giving sample 4.
     */
    public static Bitmap getScaledBitmap (String path, int currentWidth, int currentHeight, int dstWidth, int dstHeight) {
        int virtualWidth = currentWidth;
        int virtualHeight = currentHeight;
        int sample = 1;

        while (true) {
            if (virtualWidth <= dstWidth || virtualHeight <= dstHeight) {
                break;
            }

            sample *= 2;
            // Returns null if repeated doubling wraps the int around to 0.
            if (sample == 0) {
                return null;
            }
            virtualHeight = currentHeight / sample;
            virtualWidth = currentWidth / sample;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;

        // Decodes the file straight at the chosen sample; currentWidth and currentHeight are not
        // checked against the file.
        return BitmapFactory.decodeFile(path, options);
    }

    public static String renderGif(List<byte[]> frames, int width, int height, Context context) {

        List<Bitmap> frameList = new ArrayList<>();
        // Each array must hold decodable image data, since every decoded frame is later passed to
        // createScaledBitmap.
        for (byte[] img : frames) {
            Bitmap frameBitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
            frameList.add(frameBitmap);
        }

        return convertImagesToGif(frameList, width, height, context);
    }

    public static String convertImagesToGif(List<Bitmap> bitmaps, int width, int height, Context context) {
        // Every call writes the same video.gif under the cache's BB folder, so each call replaces
        // the previous GIF and returns that same path.
        String appPath = context.getCacheDir().getAbsolutePath() + "/BB";
        new File(appPath).mkdirs();
        String path =  appPath + "/video.gif";

        GifEncoder gifEncoder = new GifEncoder();

        try {
            gifEncoder.init(width, height, path, GifEncoder.EncodingType.ENCODING_TYPE_SIMPLE_FAST);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Frames are scaled without filtering to the GIF size, in list order, each with 80 as its
        // delay argument. close must follow the last frame to finish the file.
        for (Bitmap bitmap : bitmaps) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

            gifEncoder.encodeFrame(scaledBitmap, 80);
        }

        gifEncoder.close();

        return path;
    }

    public static void recordPicture(byte[] bytes, String filename) {
        try {
            File existing = new File(filename);
            // Creates or truncates the file and writes all bytes. The finally block closes the
            // stream even when the write throws.
            FileOutputStream fos = new FileOutputStream(existing);
            try {
                fos.write(bytes);
            } finally {
                fos.close();
            }

            ContentValues values = new ContentValues();

            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.ImageColumns.DATA, existing.getAbsolutePath());
        } catch (IOException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates about the origin, and createBitmap fits the turned image into a new bitmap, so width
     * and height swap for 90 and 270. Unlike ImageUtils.rotate, this method does not recycle the
     * source.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public static Bitmap automaticFixBitmapRotation(String imageUrl, Context context) {
        InputStream imageStream;
        Bitmap bitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        Uri imageUri = Uri.fromFile(new File(imageUrl));

        // The first pass reads only the dimensions into options, with no pixel allocation.
        options.inJustDecodeBounds = true;

        try {
            imageStream = context.getContentResolver().openInputStream(imageUri);
            BitmapFactory.decodeStream(imageStream, null, options);

            if (imageStream != null) {
                imageStream.close();
            } 

            options.inSampleSize = calculateInSampleSize(options, 480, 640);
            options.inJustDecodeBounds = false;
            // Reopens the stream because the first decode consumed it. This pass decodes with the
            // sample size from calculateInSampleSize.
            imageStream = context.getContentResolver().openInputStream(imageUri);
            bitmap = BitmapFactory.decodeStream(imageStream, null, options);
            if (imageStream != null) {
                imageStream.close();
            }

            ExifInterface exif = new ExifInterface(imageUrl);
            // Reads the orientation from the file path. Only the three pure rotations are applied,
            // so mirrored, transposed and undefined orientations leave the bitmap as decoded.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateBitmap(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateBitmap(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateBitmap(bitmap, 270);
                    break;
                default:
                    break;
            }

        } catch (IOException e) {
            // Opening, decoding or EXIF errors land here, and the method returns whatever bitmap
            // exists so far, which may be null or not yet rotated.
            Log.e(TAG, "Erro ao criar a interface EXIF");
        }

        return bitmap;
    }


}
