/*
 * Callback that BaseActivity invokes, passing itself as the context, for a registered request
 * code.
 */
package br.com.bb.oewallet.api;

import android.content.Context;
import android.content.Intent;

public interface OnActivityResultObserver {
  void onActivityResult(Context context, final int requestCode, final int resultCode, final Intent data);
}
