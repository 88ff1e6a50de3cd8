package br.com.bb.android.analytics.lib.tracker;

import android.content.Context;

/**
 * Interface used by the tracker library so that the application-specific tracking logic is abstracted from it.
 */
public interface BBTrackerDataProvider {
    /**
     * A null return makes the tracker use the raw route name as the title.
     */
    public String getTitleForRouteName(String routeName);

    public String getAdvertisingId(Context context);

    public String getInstanceId(Context context);

    public String getAdjustId();

    /**
     * Receives the module-prefixed name from BBTrackerUtils.getFullRouteName. Null means no Adjust
     * event is sent.
     */
    public String getAdjustTokenForRouteName(String routeName);

    public String getPlatformName();

    public String getOperatingSystemVersion();

    public String getVersionName(Context context);

    public String getDeviceNickname(Context context);

    public String getDeviceIdHash(Context context);

    public String getLocationCustomVariable(Context context);
}
