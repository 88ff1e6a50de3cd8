package br.com.bb.android.reactnative.googlepay;

/**
 * Provider block of the Visa push provisioning payload, written as JSON by Gson.
 */
public class Provider {

    private String clientAppID;
    private String clientWalletAccountID;
    private String clientDeviceID;
    private String intent;
    private String isIDV;

    public Provider(String clientAppID, String clientWalletAccountID, String clientDeviceID, String intent, String isIDV) {
        this.clientAppID = clientAppID;
        this.clientWalletAccountID = clientWalletAccountID;
        this.clientDeviceID = clientDeviceID;
        this.intent = intent;
        this.isIDV = isIDV;
    }
}
