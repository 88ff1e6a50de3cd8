/*
 * Starts the face-detection capture screen for a result, first asking for camera permission
 * through BaseActivity when it is missing. The result arrives under the request code given to
 * setActivityResultIndexForCallback, so that call must come before checkAndRequestPermission.
 */
package br.com.bb.oewallet.api.components;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import br.com.bb.oewallet.api.BaseActivity;
import br.com.bb.oewallet.api.facetracker.bbfacetracker.BBFaceDetectActivity;
import br.com.bb.oewallet.api.utils.PermissionUtils;

public class BBSelfieHandler {
  /**
   * Request code for startActivityForResult; 0 until set.
   */
  private int mActivityResultIndexForCallback;

  public void checkAndRequestPermission(final Context context) {
    ActivityCompat.OnRequestPermissionsResultCallback callback = new ActivityCompat.OnRequestPermissionsResultCallback() {
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Rechecks the permission instead of reading grantResults, so a denial starts nothing.
            if (PermissionUtils.checkPermission(context, Manifest.permission.CAMERA)) {
                dispatchTakePictureIntent(context);
            }
        }
    };

    // With camera permission held, capture starts at once. Otherwise permission is requested with
    // code 85, and capture starts once it is granted.
    if (PermissionUtils.checkPermission(context, Manifest.permission.CAMERA)) {
        dispatchTakePictureIntent(context);
    } else if (context instanceof BaseActivity) {
        BaseActivity baseActivity = (BaseActivity) context;
        ((BaseActivity) context).addRequestPermissionResultObserver(85, callback);
        PermissionUtils.requestPermissions(baseActivity, 85, Manifest.permission.CAMERA);
    }
  }

  public void setActivityResultIndexForCallback(int activityResultIndexForCallback) {
      this.mActivityResultIndexForCallback = activityResultIndexForCallback;
  }

  private void dispatchTakePictureIntent(Context context) {
    // The capture is started only from a BaseActivity, whose observers can receive the result.
    if(context instanceof BaseActivity){

        Intent intent = new Intent(context, BBFaceDetectActivity.class);

        ((BaseActivity) context).startActivityForResult(intent, mActivityResultIndexForCallback);
    }
  }
}
