// Stand-in for Google Pay's TapAndPay API (Google Play services), which no registry serves. The
// static instances answer as this device's Google Pay; see TapAndPayDevice.
package com.google.android.gms.tapandpay;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;

public interface TapAndPay {

    // Same values as the callers' own VISA constants (PushProvisioningActivity).
    int TOKEN_PROVIDER_VISA = 4;
    int CARD_NETWORK_VISA = 4;

    Api<Api.ApiOptions.NoOptions> TAP_AND_PAY_API = TapAndPayDevice.API;

    TapAndPay TapAndPay = new TapAndPayDevice();

    TapAndPay TapAndPay_2 = TapAndPay;

    PendingResult<GetActiveWalletIdResult> getActiveWalletId(GoogleApiClient client);

    PendingResult<GetStableHardwareIdResult> getStableHardwareId(GoogleApiClient client);

    void createWallet(GoogleApiClient client, Activity activity, int requestCode);

    void pushTokenize(GoogleApiClient client, Activity activity, PushTokenizeRequest request, int requestCode);

    interface GetActiveWalletIdResult extends Result {
        String getActiveWalletId();
    }

    interface GetStableHardwareIdResult extends Result {
        String getStableHardwareId();
    }
}
