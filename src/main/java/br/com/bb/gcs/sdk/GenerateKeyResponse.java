/*
 * Key plus device verification status, which starts as UNKNOWN until set.
 */
package br.com.bb.gcs.sdk;

public class GenerateKeyResponse {

    public String key;
    public DeviceVerificationStatus status;

    public GenerateKeyResponse() {
        this.status = DeviceVerificationStatus.UNKNOWN;
    }

}
