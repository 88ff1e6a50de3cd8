// Stand-in for Google Pay's TapAndPay API (Google Play services), which no registry serves: the
// answers of a device without Google Pay. Every lookup fails with status 15009 (Google Pay
// unavailable, the code the callers check for); wallet creation and tokenisation do nothing.
// TAP_AND_PAY_API's client never connects.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

class TapAndPayUnavailable implements TapAndPay {

    static final int STATUS_UNAVAILABLE = 15009;

    static final Api<Api.ApiOptions.NoOptions> API = new Api<>("TapAndPay.API", new ClientBuilder(), new Api.ClientKey<>());

    @Override
    public PendingResult<GetActiveWalletIdResult> getActiveWalletId(GoogleApiClient client) {
        final Status status = new Status(STATUS_UNAVAILABLE);
        return PendingResults.immediateFailedResult(new GetActiveWalletIdResult() {
            @Override
            public String getActiveWalletId() {
                return null;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        }, client);
    }

    @Override
    public PendingResult<GetStableHardwareIdResult> getStableHardwareId(GoogleApiClient client) {
        final Status status = new Status(STATUS_UNAVAILABLE);
        return PendingResults.immediateFailedResult(new GetStableHardwareIdResult() {
            @Override
            public String getStableHardwareId() {
                return null;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        }, client);
    }

    @Override
    public void createWallet(GoogleApiClient client, Activity activity, int requestCode) {
    }

    @Override
    public void pushTokenize(GoogleApiClient client, Activity activity, PushTokenizeRequest request, int requestCode) {
    }

    static class ClientBuilder extends Api.AbstractClientBuilder<Client, Api.ApiOptions.NoOptions> {

        @Override
        public Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                  ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
            return new Client();
        }
    }

    // Needs no Google Play services and never reports a connection.
    static class Client implements Api.Client {

        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        }

        @Override
        public void disconnect(String reason) {
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return "com.google.android.gms";
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override
        public String getLastDisconnectMessage() {
            return null;
        }
    }
}
