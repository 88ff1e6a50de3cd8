/*
 * Installs two camera descriptions and supplies the images that its Robolectric shadows of Camera,
 * YuvImage, FaceDetector and SurfaceView hand to the app. install() registers the cameras. The
 * Camera shadow draws a face frame with face() when a preview starts and a document JPEG with
 * picture() on takePicture, sizing each from the camera's parameters at that moment. The YuvImage
 * shadow decodes NV21 back to pixels for JPEG output, and the FaceDetector shadow looks for the
 * dark eyes and skin that face() paints. Camera and surface callbacks are posted to the main
 * looper, so they arrive only once it runs.
 */
package br.com.bb.oewallet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's cameras (a back one, a front one), the host's part: a preview surface comes up
 * once its view is on the screen (as Android's compositor gives it, after the screen resumed); the
 * camera's picture is a JPEG, at the picture size the app set, of a light document on a dark table
 * whose corners are {@link #document}; a started preview sends NV21 frames, at the preview size, of
 * a face (the sensor's view, turned as a front sensor mounted at 270 degrees sees it). Callbacks
 * come on the main thread after the call, as the camera's event handler delivers them. The
 * platform's native parts the frames go through: YuvImage's JPEG compression and FaceDetector
 * (a plain detector: the eyes are the dark spots left and right, with skin between them).
 */
public final class DeviceCamera {

    /** The document's corners in the picture, as fractions of its width and height: x1..x4, y1..y4 (top-left, top-right, bottom-left, bottom-right). */
    public static final float[] document = {0.10f, 0.85f, 0.15f, 0.90f, 0.20f, 0.10f, 0.85f, 0.90f};

    private DeviceCamera() {
    }

    /** The device's cameras, for each start. */
    public static void install() {
        // The back sensor is id 0 at 90 degrees and the front is id 1 at 270 degrees; face() turns
        // its drawing by the same 270 degrees, matching the front sensor.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    /** A preview frame in NV21: an upright face on a height x width picture, turned to the sensor's width x height. */
    public static byte[] face(int width, int height) {
        // The face is drawn upright on a bitmap whose width is the frame's height: for a 640x480
        // preview it is 480 wide and 640 tall, and the turn below brings it back to 640x480.
        Bitmap upright = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
        // Background luminance is 166 by the detector's weights, and its red is below its blue, so
        // the detector takes it neither for an eye nor for skin.
        upright.eraseColor(Color.rgb(150, 170, 190));
        Canvas canvas = new Canvas(upright);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Skin has luminance 197 and red 225 above blue 160, which passes the detector's test
        // between the eyes.
        paint.setColor(Color.rgb(225, 190, 160));
        canvas.drawOval(height * 0.22f, width * 0.2f, height * 0.78f, width * 0.8f, paint);
        // Eyes have luminance 30, under the detector's threshold of 70; they sit at 38% and 62%
        // across and 42% down, with a radius of 4% of the upright width.
        paint.setColor(Color.rgb(30, 30, 30));
        canvas.drawCircle(height * 0.38f, width * 0.42f, height * 0.04f, paint);
        canvas.drawCircle(height * 0.62f, width * 0.42f, height * 0.04f, paint);
        android.graphics.Matrix turn = new android.graphics.Matrix();
        turn.postRotate(270);
        // Rotating by 270 degrees swaps the sides, giving a width x height bitmap as the sensor
        // sees it.
        Bitmap sensor = Bitmap.createBitmap(upright, 0, 0, height, width, turn, true);
        int[] argb = new int[width * height];
        sensor.getPixels(argb, 0, width, 0, 0, width, height);
        // NV21 holds a full-size Y plane followed by interleaved V,U pairs at half resolution in
        // both directions, so 640x480 needs 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = argb[y * width + x], r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
                // Luma uses the standard weights and never exceeds 255, so it needs no clamp; the
                // byte cast keeps the bit pattern that readers mask with 0xFF.
                nv21[y * width + x] = (byte) Math.round(0.299 * r + 0.587 * g + 0.114 * b);
                // Chroma takes the top-left pixel of each 2x2 block rather than an average; at
                // even x the pair sits at width*height + (y/2)*width + x, V first and then U, as
                // NV21 orders them.
                if (y % 2 == 0 && x % 2 == 0) {
                    int uv = width * height + (y / 2) * width + x;
                    nv21[uv] = (byte) Math.max(0, Math.min(255, Math.round(0.5 * r - 0.419 * g - 0.081 * b + 128)));
                    nv21[uv + 1] = (byte) Math.max(0, Math.min(255, Math.round(-0.169 * r - 0.331 * g + 0.5 * b + 128)));
                }
            }
        }
        return nv21;
    }

    /** The picture the camera takes, as a JPEG. */
    public static byte[] picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 40, 48));
        Path sheet = new Path();
        // The outline runs top-left, top-right, bottom-right, bottom-left, so it never crosses
        // itself; at 1000x800 the corners are (100,160), (850,80), (900,720) and (150,680).
        sheet.moveTo(document[0] * width, document[4] * height);
        sheet.lineTo(document[1] * width, document[5] * height);
        sheet.lineTo(document[3] * width, document[7] * height);
        sheet.lineTo(document[2] * width, document[6] * height);
        sheet.close();
        Paint paper = new Paint(Paint.ANTI_ALIAS_FLAG);
        paper.setColor(Color.rgb(240, 238, 225));
        new Canvas(bitmap).drawPath(sheet, paper);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // These quality-90 JPEG bytes are what the jpeg picture callback receives.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /**
     * Camera shadow that remembers the preview callback, feeds it face frames and answers
     * takePicture with a document JPEG.
     */
    @Implements(Camera.class)
    public static class ShadowDeviceCamera extends ShadowCamera {
        @RealObject
        private Camera camera;
        /**
         * The callback last passed to setPreviewCallback, null after setPreviewCallback(null); it
         * is read when the posted preview task runs.
         */
        private Camera.PreviewCallback frames;

        @Override
        @Implementation
        protected void setPreviewCallback(Camera.PreviewCallback callback) {
            super.setPreviewCallback(callback);
            frames = callback;
        }

        @Override
        @Implementation
        protected void startPreview() {
            super.startPreview();
            // Posted, so frames come only after startPreview returns and the main looper runs; the
            // callback and the preview size are read then, not at the call.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (frames == null) return;
                Camera.Size size = camera.getParameters().getPreviewSize();
                byte[] frame = face(size.width, size.height);
                // One frame array is built and passed up to 30 times in this single task, with no
                // delay between calls; the loop stops early if the callback is cleared or the
                // preview stops, which onPreviewFrame itself may do.
                for (int i = 0; i < 30 && frames != null && isPreviewing(); i++) frames.onPreviewFrame(frame, camera);
            });
        }

        @Override
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The picture size is read and the JPEG drawn at call time, so a size set after
            // takePicture has no effect; only the shutter and jpeg callbacks are used, and raw is
            // never called.
            Camera.Size size = camera.getParameters().getPictureSize();
            byte[] picture = picture(size.width, size.height);
            // The shutter fires before the JPEG, both later on the main looper, and either may be
            // null.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (shutter != null) shutter.onShutter();
                if (jpeg != null) jpeg.onPictureTaken(picture, camera);
            });
        }
    }

    /**
     * YuvImage shadow whose compressToJpeg decodes the NV21 bytes itself, reading rows exactly
     * width bytes apart, then crops and compresses.
     */
    @Implements(YuvImage.class)
    public static class ShadowDeviceYuvImage {
        @RealObject
        private YuvImage image;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            int width = image.getWidth(), height = image.getHeight();
            byte[] nv21 = image.getYuvData();
            int[] argb = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Each 2x2 block shares one V,U pair: for x=5, y=3 in a 640x480 frame the pair
                    // is at 307200 + 640 + 4 = 307844.
                    int uv = width * height + (y / 2) * width + (x / 2) * 2;
                    int l = nv21[y * width + x] & 0xFF, v = (nv21[uv] & 0xFF) - 128, u = (nv21[uv + 1] & 0xFF) - 128;
                    // The inverse of face()'s conversion, with each channel clamped; a pixel whose
                    // V and U bytes are 128 comes back grey, with r, g and b all equal to Y.
                    argb[y * width + x] = Color.rgb(clamp(l + 1.402 * v), clamp(l - 0.344 * u - 0.714 * v), clamp(l + 1.772 * u));
                }
            }
            Bitmap frame = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
            // The rect crops the decoded frame before compression; it must lie inside the frame,
            // or createBitmap throws.
            return Bitmap.createBitmap(frame, rect.left, rect.top, rect.width(), rect.height())
                    .compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        /**
         * Rounds, then limits to 0..255, so 260.4 becomes 255 and -3 becomes 0.
         */
        private static int clamp(double value) {
            return (int) Math.max(0, Math.min(255, Math.round(value)));
        }
    }

    /**
     * FaceDetector shadow that looks for two dark blobs with skin between them in place of the
     * platform detector.
     */
    @Implements(FaceDetector.class)
    public static class ShadowDeviceFaceDetector {
        @RealObject
        private FaceDetector detector;

        /**
         * Left empty so the real constructor does nothing; the sizes and maxFaces are ignored, and
         * at most one face is ever reported.
         */
        @Implementation
        protected void __constructor__(int width, int height, int maxFaces) {
        }

        @Implementation
        protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) throws ReflectiveOperationException {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            float[] left = new float[3], right = new float[3];
            // The first pass takes the mean x of every pixel darker than luminance 70, the line
            // that splits the left eye from the right.
            long darkX = 0, dark = 0;
            for (int i = 0; i < pixels.length; i++) {
                if (luminance(pixels[i]) < 70) {
                    darkX += i % width;
                    dark++;
                }
            }
            // A bitmap with no dark pixel has no face.
            if (dark == 0) return 0;
            // The second pass sums x, y and a count on each side; with eyes at x 380 and 620 in a
            // 1000-wide bitmap the mean is 500, so each eye lands on its own side.
            for (int i = 0; i < pixels.length; i++) {
                if (luminance(pixels[i]) >= 70) continue;
                float[] eye = i % width < darkX / dark ? left : right;
                eye[0] += i % width;
                eye[1] += i / width;
                eye[2]++;
            }
            // Both sides need dark pixels: if all dark pixels share one column, none is left of
            // the mean and no face is found.
            if (left[2] == 0 || right[2] == 0) return 0;
            // Each side's centroid is taken as that eye's position.
            float x1 = left[0] / left[2], y1 = left[1] / left[2], x2 = right[0] / right[2], y2 = right[1] / right[2];
            int between = bitmap.getPixel(Math.round((x1 + x2) / 2), Math.round((y1 + y2) / 2));
            // The pixel midway between the eyes must look like skin, with red at least 150 and
            // above blue: face()'s skin (225,190,160) passes, its background (150,170,190) fails.
            if (Color.red(between) < 150 || Color.red(between) <= Color.blue(between)) return 0;
            // Face's constructor takes the FaceDetector as its outer instance, so it is reached by
            // reflection, and its fields are then filled the same way.
            Constructor<FaceDetector.Face> make = FaceDetector.Face.class.getDeclaredConstructor(FaceDetector.class);
            make.setAccessible(true);
            FaceDetector.Face face = make.newInstance(detector);
            set(face, "mConfidence", 0.6f);
            set(face, "mMidPointX", (x1 + x2) / 2);
            set(face, "mMidPointY", (y1 + y2) / 2);
            set(face, "mEyesDist", (float) Math.hypot(x2 - x1, y2 - y1));
            // Only faces[0] is written, so the array needs at least one slot; for the example
            // above the midpoint x is 500 and the eye distance 240.
            faces[0] = face;
            return 1;
        }

        /**
         * Integer luma with weights in thousandths: (30,30,30) gives 30, and (225,190,160) gives
         * 197.
         */
        private static int luminance(int pixel) {
            return (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        }

        private static void set(FaceDetector.Face face, String name, float value) throws ReflectiveOperationException {
            Field field = FaceDetector.Face.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setFloat(face, value);
        }
    }

    /**
     * SurfaceView shadow that reports its surface as created and sized to the whole screen once
     * the view is attached.
     */
    @Implements(SurfaceView.class)
    public static class ShadowDeviceSurface extends ShadowSurfaceView {
        @RealObject
        private SurfaceView view;

        /**
         * super is not called; the display metrics are read now, but the callbacks are fetched
         * when the posted task runs, so a callback added after attaching and before the looper
         * runs still gets both calls.
         */
        @Override
        @Implementation
        protected void onAttachedToWindow() {
            DisplayMetrics screen = view.getResources().getDisplayMetrics();
            SurfaceHolder holder = getFakeSurfaceHolder();
            new Handler(Looper.getMainLooper()).post(() -> {
                // Each callback gets surfaceCreated, then surfaceChanged with RGBA_8888 and the
                // screen's size in pixels.
                for (SurfaceHolder.Callback callback : getFakeSurfaceHolder().getCallbacks()) {
                    callback.surfaceCreated(holder);
                    callback.surfaceChanged(holder, PixelFormat.RGBA_8888, screen.widthPixels, screen.heightPixels);
                }
            });
        }
    }
}
