// Stand-in for Google Pay's TapAndPay API (Google Play services), which no registry serves: the
// answers of this device's Google Pay. By default Google Pay is set up: a wallet id and a stable
// hardware id. With state "no-wallet" the wallet id lookup fails with 15002 (no active wallet)
// until createWallet; with "unavailable" every lookup fails with 15009 (Google Pay unavailable).
// createWallet and pushTokenize start Google Pay's screen for a result, as Play services does; the
// result that screen gives is the host's part (the start runner or a test gives it).
// TAP_AND_PAY_API's client needs no Google Play services: it connects at once, reporting it on the
// client's looper as a client bound to Play services does, and the calls made on it are answered
// once it is connected.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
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

public final class TapAndPayDevice implements TapAndPay {

    static final int STATUS_NO_ACTIVE_WALLET = 15002;
    static final int STATUS_UNAVAILABLE = 15009;
    public static final String ACTION_CREATE_WALLET = "com.google.android.gms.tapandpay.CREATE_WALLET";
    public static final String ACTION_PUSH_TOKENIZE = "com.google.android.gms.tapandpay.PUSH_TOKENIZE";
    public static final String HARDWARE_ID = "7d1f0c9e3a5b4e62";

    /** This device's Google Pay: "wallet" (set up), "no-wallet" or "unavailable"; the host sets it. */
    public static String state = System.getProperty("tapandpay", "wallet");

    private static Status status(int missing) {
        return new Status(state.equals("unavailable") ? STATUS_UNAVAILABLE : state.equals("wallet") ? 0 : missing);
    }

    static final Api<Api.ApiOptions.NoOptions> API = new Api<>("TapAndPay.API", new ClientBuilder(), new Api.ClientKey<>());

    @Override
    public PendingResult<GetActiveWalletIdResult> getActiveWalletId(GoogleApiClient client) {
        final Status status = status(STATUS_NO_ACTIVE_WALLET);
        return answer(new GetActiveWalletIdResult() {
            @Override
            public String getActiveWalletId() {
                return status.isSuccess() ? "wallet-" + HARDWARE_ID : null;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        }, client);
    }

    @Override
    public PendingResult<GetStableHardwareIdResult> getStableHardwareId(GoogleApiClient client) {
        final Status status = new Status(state.equals("unavailable") ? STATUS_UNAVAILABLE : 0);
        return answer(new GetStableHardwareIdResult() {
            @Override
            public String getStableHardwareId() {
                return status.isSuccess() ? HARDWARE_ID : null;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        }, client);
    }

    // Answered once the client is connected, as Play services runs a call enqueued on its client.
    private static <R extends Result> PendingResult<R> answer(R result, GoogleApiClient client) {
        return client.enqueue(new BaseImplementation.ApiMethodImpl<R, Client>(API, client) {
            @Override
            protected void doExecute(Client connected) {
                setResult(result);
            }

            @Override
            protected R createFailedResult(Status status) {
                return result;
            }
        });
    }

    // Google Pay's screen sets the wallet up.
    @Override
    public void createWallet(GoogleApiClient client, Activity activity, int requestCode) {
        state = "wallet";
        activity.startActivityForResult(new Intent(ACTION_CREATE_WALLET).setPackage("com.google.android.gms"), requestCode);
    }

    // Google Pay's screen gets the card as the issuer app hands it over.
    @Override
    public void pushTokenize(GoogleApiClient client, Activity activity, PushTokenizeRequest request, int requestCode) {
        activity.startActivityForResult(new Intent(ACTION_PUSH_TOKENIZE).setPackage("com.google.android.gms")
                .putExtra("opaquePaymentCard", request.opaquePaymentCard)
                .putExtra("network", request.network)
                .putExtra("tokenServiceProvider", request.tokenServiceProvider)
                .putExtra("displayName", request.displayName)
                .putExtra("lastDigits", request.lastDigits), requestCode);
    }

    static class ClientBuilder extends Api.AbstractClientBuilder<Client, Api.ApiOptions.NoOptions> {

        @Override
        public Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                  ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
            return new Client(new Handler(looper), connectionCallbacks);
        }
    }

    // Needs no Google Play services: the service binding succeeds, then the client is connected.
    static class Client implements Api.Client {

        private final Handler handler;
        private final ConnectionCallbacks connectionCallbacks;
        private boolean connected;

        Client(Handler handler, ConnectionCallbacks connectionCallbacks) {
            this.handler = handler;
            this.connectionCallbacks = connectionCallbacks;
        }

        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            handler.post(() -> {
                connected = true;
                callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                connectionCallbacks.onConnected(null);
            });
        }

        @Override
        public void disconnect(String reason) {
            connected = false;
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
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
