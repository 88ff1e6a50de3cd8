/*
 * Serves settings calls from JavaScript. openSettings shows a dialog that leads to the system
 * app-details page. Two promise methods report the installed version name and the modification
 * date of the installed package file. The SettingsManager behind openSettings is a static field
 * that the host app can replace through setSettingsManager; if none is set, the first openSettings
 * call builds a default one and keeps it for later calls.
 */
package br.com.bb.android.reactnative;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.format.DateFormat;

import br.com.bb.android.reactnative.interfaces.SettingsManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.File;

public class BBRNSettings extends ReactContextBaseJavaModule {

    private static SettingsManager settingsManager;

    public BBRNSettings(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void openSettings() {
        // The default is built only when the field is empty, so a manager supplied earlier through
        // setSettingsManager is used as it is.
        if (settingsManager == null) {
            settingsManager = new SettingsManager() {
                @Override
                public void openSettings(final Context context) {
                    // The context has to be an Activity, because the positive button casts it to
                    // call finishAffinity.
                    AlertDialog.Builder showSettingsAlert = new AlertDialog.Builder(context, R.style.ApiBaseThemeDialog);
                    // Setting Dialog Title
                    showSettingsAlert.setTitle(R.string.fb_location);
                    // Setting Dialog Message
                    showSettingsAlert.setMessage(R.string.fb_msg_location);

                    // On pressing Settings button
                    showSettingsAlert.setPositiveButton(R.string.api_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Opens this package's app-details settings in a new task, then
                            // finishes this Activity and those below it in the task that share its
                            // affinity. The cancel button only dismisses the dialog.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            ((Activity) context).finishAffinity();

                        }
                    });
                    // on pressing cancel button
                    showSettingsAlert.setNegativeButton(R.string.cancel, null);
                    // Showing Alert Message
                    showSettingsAlert.show();
                }
            };
        }
        // The current Activity is passed as the context that the default manager's dialog and cast
        // rely on.
        settingsManager.openSettings(getCurrentActivity());
    }

    @ReactMethod
    public void getAppVersion(Promise promise) {
        try {
            // Flag 0 asks for no extra package data, because only versionName is read. A
            // NameNotFoundException rejects the promise.
            PackageInfo pInfo = getReactApplicationContext().getPackageManager().getPackageInfo(getReactApplicationContext().getPackageName(), 0);
            promise.resolve(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            promise.reject(e);
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void getLastUpdateDate(Promise promise) {
        try {
            PackageManager packageManager = getReactApplicationContext().getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(getReactApplicationContext().getPackageName(), 0);
            String appFile = appInfo.sourceDir;
            // Formats the installed package file's lastModified time, in epoch milliseconds, as
            // day/month/year. For example, a file modified on 5 March gives "05/03/" followed by
            // the four-digit year. The parse of toString returns the same long value.
            CharSequence lastUpdate = DateFormat.format("dd/MM/yyyy", Long.parseLong(Long.toString(new File(appFile).lastModified()))).toString();
            promise.resolve(lastUpdate);
        } catch (PackageManager.NameNotFoundException e) {
            promise.reject(e);
            e.printStackTrace();
        }

    }

    /**
     * Replaces the static manager for every module instance. After null is set, the next
     * openSettings builds the default dialog again.
     */
    public static void setSettingsManager(SettingsManager manager) {
        settingsManager = manager;
    }

    public static SettingsManager getSettingsManager() {
        return settingsManager;
    }

    @Override
    public String getName() {
        return "BBRNSettings";
    }
}
