/*
 * Public SDK contract: set environment and key service URL, initialize keys with a callback, check
 * or invalidate them, encrypt strings, run device profiling, and read a device id.
 */
package br.com.bb.gcs.sdk;

import android.location.Location;

public interface GcsMovSdkApi {
    void setGcsSdkEnvironment(Environment environment);

    void setKeyServiceUrl(String uri);

    void initKeys(final GcsMovInitCallback gcsMovInitCallback);

    boolean hasKeys();


    void invalidateKeys();

    String encrypt(String data) throws GcsMovKeyNotInitializedException, GcsMovCryptoException;

    String doProfile(GcsSdkProfileCallback gcsSdkProfileCallback, Location location);

    String doProfile(GcsSdkProfileCallback gcsSdkProfileCallback);


    String getDeviceId();
}
