/*
 * Static entry point that returns the shared GcsMovSdkApiImpl instance for the given application.
 */
package br.com.bb.gcs.sdk;

import android.app.Application;

public class GcsMovSdk {

    public static GcsMovSdkApi getApi(Application context) {
        return GcsMovSdkApiImpl.getInstance(context);
    }

}
