/*
 * Keeps two maps from request code to callback, filled by the add methods and read when the
 * framework delivers activity or permission results. Registrations are never removed, and
 * registering the same code again replaces the earlier entry, so one code has at most one
 * callback.
 */
package br.com.bb.oewallet.api;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes activity and permission results to observers registered by request code and tracks
 * whether the activity is resumed.
 */
public abstract class BaseActivity extends AppCompatActivity {

  private Map<Integer, ActivityCompat.OnRequestPermissionsResultCallback> mOnRequestPermissionResultCallback = new HashMap();

  private Map<Integer, OnActivityResultObserver> mOnActivityResultObservers = new HashMap();

  /**
   * True from onResume until onPause, read through isInstanceActive.
   */
  private boolean mInstanceActive = false;

  public void addRequestPermissionResultObserver(int requestCode, ActivityCompat.OnRequestPermissionsResultCallback callback) {
    mOnRequestPermissionResultCallback.put(requestCode, callback);
  }

  public void addActivityResultObserver(int requestCode, OnActivityResultObserver observer) {
    mOnActivityResultObservers.put(requestCode, observer);
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // A code without an observer goes only to the superclass.
    notifyActivityResultObservers(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Unlike activity results, the superclass handles permission results first; then the callback
    // for that code, if any, receives the same arguments.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (mOnRequestPermissionResultCallback.containsKey(requestCode)) {
      mOnRequestPermissionResultCallback.get(requestCode).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  private void notifyActivityResultObservers(final int requestCode, final int resultCode, final Intent data) {
    if (mOnActivityResultObservers.containsKey(requestCode)) {
      mOnActivityResultObservers.get(requestCode).onActivityResult(this, requestCode, resultCode, data);
    }
  }

  public boolean isInstanceActive() {
    return mInstanceActive;
  }

  @Override
  protected void onResume() {
    super.onResume();
    mInstanceActive = true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    mInstanceActive = false;
  }
}
