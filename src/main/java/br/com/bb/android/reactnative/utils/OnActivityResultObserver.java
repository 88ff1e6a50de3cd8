/*
 * Callback that receives an activity result together with its context.
 */
package br.com.bb.android.reactnative.utils;

import android.content.Context;
import android.content.Intent;

public interface OnActivityResultObserver {

    void onActivityResult(final Context context, int requestCode, int resultCode, Intent data);
}
