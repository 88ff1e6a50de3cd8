package br.com.bb.oewallet;

import android.provider.Settings;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * The host's part before the app starts (tests run with a lazily created application): the device
 * has an ANDROID_ID, and each start is a fresh process, so Picasso's process-wide singleton is
 * unset again.
 */
public final class Device {

    private Device() {
    }

    public static void prepare() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f3c1a2b7d9e4f60");
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }
}
