package br.com.bb.oewallet.api.facetracker;

import android.hardware.Camera;
import android.util.Log;

/**
 * Logs errors reported by the camera.
 */
public class CameraErrorCallback implements Camera.ErrorCallback {

    /**
     * Logs the reported camera error.
     *
     * @param error An integer specifying the camera error that was reported
     * @param camera The camera which generated the error
     */
    @Override
    public void onError(int error, Camera camera) {
        // error is one of the Camera.CAMERA_ERROR_* codes. It is only logged, so the camera is
        // neither released nor reopened here.
        Log.e(TAG, "Encountered an unexpected camera error: " + error);
    }

    // Debug tag
    private static final String TAG = "CameraErrorCallback";
}
