/*
 * Pairs a device identifier with a flag telling whether its stored copy should be flushed; the
 * nested Status labels how an identifier was generated.
 */
package br.com.bb.gcs.sdk;

public class DeviceId {

    private String deviceId;

    private boolean mustUpdate;

    public DeviceId(String deviceId, boolean mustUpdate) {
        this.deviceId = deviceId;
        this.mustUpdate = mustUpdate;
    }

    public String get() {
        return deviceId;
    }

    @Override
    public String toString() {
        return deviceId;
    }

    public enum Status {
        PROPER_GENERATION,
        ERROR,
        OLD_GENERATION,
        UNKNOWN
    }
}
