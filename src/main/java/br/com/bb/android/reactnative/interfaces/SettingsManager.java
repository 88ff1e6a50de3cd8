/*
 * Declares one operation, openSettings, which takes an Android Context.
 */
package br.com.bb.android.reactnative.interfaces;

import android.content.Context;

public interface SettingsManager {
    void openSettings(Context context);
}
