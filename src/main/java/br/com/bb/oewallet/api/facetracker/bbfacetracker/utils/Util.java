/*
 * Camera helpers on the android.hardware.Camera API. They turn the display's Surface rotation into
 * degrees, combine degrees with a camera's mounting orientation into a preview display
 * orientation, and choose a preview size whose aspect ratio matches a supported picture size.
 * getDisplayRotation's result fits the degrees argument of getDisplayOrientation.
 */
package br.com.bb.oewallet.api.facetracker.bbfacetracker.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

public class Util {

    public static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        // ROTATION_0 and any other value fall through to 0.
        return 0;
    }

    public static int getDisplayOrientation(int degrees, int cameraIdx) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraIdx, info);
        int result;
        // For the front camera, the summed angle is taken from 360 to reverse its direction:
        // orientation 270 with degrees 90 gives (270+90)%360 = 0, then (360-0)%360 = 0. For the
        // back camera, orientation 90 with degrees 270 gives (90-270+360)%360 = 180.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    /**
     * Returns the preview size whose ratio is closest to any picture size's ratio, or else the
     * square fallback.
     */
    public static Camera.Size getBestSuitablePreviewSize(Camera.Parameters params, int width, int height) {
        Camera.Size sizeResult;
        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();

        // Aspect-ratio tolerance. deltaD starts at this value and shrinks to the closest match
        // found, so only ratios within 0.01 of some picture ratio can be chosen.
        double tol = 0.01f;

        double deltaD = tol;

        // squareSize is the fallback when no preview size matches a picture aspect ratio
        Camera.Size preview = null, squareSize = null;

        for (Camera.Size ps : previewSizes) {
            float pr = (float)ps.width / ps.height;
            for (Camera.Size ass : pictureSizes) {
                float asr = (float) ass.width / ass.height;
                float dr = pr - asr;
                if (Math.abs(dr) < tol) {
                    // Recomputes the preview ratio in double precision against the float picture
                    // ratio. For 640x480 against 2048x1536, both 4:3, the gap is at most float
                    // rounding, and it becomes the new best.
                    double di = (double)ps.width / ps.height - asr;
                    if (Math.abs(di) < deltaD) {
                        deltaD = Math.abs(di);
                        preview = ps;
                    }
                    // An exact zero difference ends the whole search at once with this preview
                    // size.
                    if (deltaD == 0) return preview;
                }
                // Records the first square preview narrower than width as the fallback. The check
                // sits in the inner loop, so it runs only when pictureSizes is non-empty.
                if (squareSize == null && ps.width == ps.height && ps.width < width) {
                    squareSize = ps;
                }
            }
        }

        // Null when there is neither an aspect match nor a square fallback.
        if (preview == null) {
            sizeResult = squareSize;
        } else {
            sizeResult = preview;
        }

        return sizeResult;
    }

}
