/*
 * Bridges React Native JavaScript to the Tap and Pay API so it can push a card into the device
 * wallet and answer the wallet's token activation and response requests. addGooglePay stores the
 * JS callback and the card JSON, then verifyingWalletId asks for the active wallet. When no wallet
 * exists it starts wallet creation and retries from the activity result; otherwise it hands the
 * data to PushProvisioningService. Results come back through onActivityResult for the three
 * registered request codes or through invoke from the push service, and both report through the
 * one shared callback field. ativarToken and digitalWalletResponsePassThrow are separate entry
 * points that set the current activity's result and may finish it.
 */
package br.com.bb.android.reactnative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.pm.PackageInfoCompat;

import br.com.bb.android.reactnative.connector.ConnectorManager;
import br.com.bb.android.reactnative.googlepay.PushProvisioningService;
import br.com.bb.android.reactnative.utils.ActivityLifecicleListener;
import br.com.bb.android.reactnative.utils.OnActivityResultObserver;
import br.com.bb.android.reactnative.utils.ReactCallback;
import br.com.bb.android.reactnative.utils.ReactNativeUtils;
import br.com.bb.android.util.log.BBLog;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.TapAndPay;
import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class BBRNGooglePay extends ReactContextBaseJavaModule implements OnActivityResultObserver,
        GoogleApiClient.OnConnectionFailedListener, ReactCallback {

    /**
     * Minimum version code of the com.google.android.gms package for canAddCard to report true,
     * compared against PackageInfoCompat's long version code.
     */
    private final long GOOGLE_PLAY_SERVICES_VERSION_REQUIRED = 12451000;
    /**
     * Cached by tapAndPay() on first use.
     */
    private TapAndPay tapAndPay = null;
    /**
     * Rebuilt by googleApiClient() whenever it is null or not connected, and bound to the current
     * activity through auto-management.
     */
    private GoogleApiClient googleApiClient = null;
    /**
     * JS callback of the latest addGooglePay call; every asynchronous step of the add-card flow
     * reports through it, so it must be set before verifyingWalletId runs.
     */
    private Callback callback = null;
    /**
     * Set only by invoke; onActivityFinished reads it to decide whether JS still needs a false
     * result.
     */
    private boolean success = false;
    /**
     * Card data converted from the JS map, passed to PushProvisioningService once an active wallet
     * id is known.
     */
    private JSONObject jsonPushProvisioning = null;

    /**
     * Request codes for activity results; onActivityResult filters them as the range
     * RC_CREATE_WALLET to RC_DEFAULT_PAYMENTS, so the three values must stay consecutive.
     */
    private final int RC_CREATE_WALLET = 9901;
    private final int RC_PUSH_TOKENIZE = 9902;
    private final int RC_DEFAULT_PAYMENTS = 9903;

    public BBRNGooglePay(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    /**
     * Reads the installed version code of com.google.android.gms through the current activity's
     * PackageManager; returns -1 when the package is not installed, which is below any required
     * version.
     */
    private long googlePlayServicesVersion() {
        long versionCode = -1;
        try {
            PackageInfo packageInfo = getReactApplicationContext().getCurrentActivity().getPackageManager()
                .getPackageInfo("com.google.android.gms", 0);
            versionCode = PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            BBLog.e(getReactApplicationContext().getPackageName(), e.getMessage());
        }
        return versionCode;
    }

    @ReactMethod
    public void canAddCard(Callback jsCallback) {
        try {
            // Example: an installed version code of 12450999 gives false, 12451000 or more gives
            // true, and the -1 for a missing package gives false.
            Boolean result = googlePlayServicesVersion() >= GOOGLE_PLAY_SERVICES_VERSION_REQUIRED;
            jsCallback.invoke(result);
        } catch (Exception e) {
            // Any exception from the check is logged, shown as a toast and reported to JS as
            // false, so the callback is invoked once on either path.
            BBLog.e(getReactApplicationContext().getPackageName(), "Erro ao verificar a possibilidade de exibir " +
                "o botão GooglePay");
            Toast.makeText(getReactApplicationContext(), "Erro ao verificar a possibilidade de utilizar o " +
                "GooglePay", Toast.LENGTH_LONG).show();
            jsCallback.invoke(false);
        }
    }

    @ReactMethod
    public void addGooglePay(ReadableMap jsObject, Callback jsCallback) {
        // The current activity must be a ReactNativeActivity or the cast throws; it routes results
        // for the three request codes back to onActivityResult on this module.
        ReactNativeActivity currentActivity = (ReactNativeActivity)
            getReactApplicationContext().getCurrentActivity();
        currentActivity.addActivityResultObserver(RC_CREATE_WALLET, this);
        currentActivity.addActivityResultObserver(RC_PUSH_TOKENIZE, this);
        currentActivity.addActivityResultObserver(RC_DEFAULT_PAYMENTS, this);
        // Installs a lifecycle listener that overrides nothing.
        currentActivity.setActivityLifecicleListener(new ActivityLifecicleListener() {});
        try {
            // If conversion fails, the flow reports false and stops here, before verifyingWalletId.
            this.jsonPushProvisioning = ReactNativeUtils.convertMapToJson(jsObject);
        } catch (JSONException e) {
            Toast.makeText(getReactApplicationContext(), "Falha ao recuperar os dados do cartão, tente " +
                "novamente", Toast.LENGTH_LONG).show();
            BBLog.e(getReactApplicationContext().getPackageName(), "erro ao converter objeto recebido, Error: " +
                e.getMessage());
            jsCallback.invoke(false);
            return;
        }
        // The callback is stored only after the conversion succeeded, and this module becomes the
        // push service's static callback so push results arrive in invoke.
        this.callback = jsCallback;
        PushProvisioningService.setCallback(this);
        verifyingWalletId();
    }

    /**
     * Fields Gson fills from the decoded activation payload; each field name must match its JSON
     * key exactly, and keys absent from the JSON leave the field null.
     */
    private class VisaPayload {

        String panReferenceID;

        String tokenReferenceID;

        String deviceID;

        String walletAccountID;

        String tokenRequestorID;

    }

    /**
     * Request body for token activation; Gson serializes the fields under these exact names, so
     * renaming a field changes the JSON that is sent.
     */
    private class RequisicaoLiberarTokenVisa {

        String codigoReferenciaPlastico;

        String codigoReferenciaToken;

        String codigoIdentificadorDispositivo;

        String codigoIdentificadorClienteRequisitante;

        String numeroIdentificacaoRequisitante;

        public RequisicaoLiberarTokenVisa(String codigoReferenciaPlastico,
                                          String codigoReferenciaToken,
                                          String codigoIdentificadorDispositivo,
                                          String codigoIdentificadorClienteRequisitante,
                                          String numeroIdentificacaoRequisitante) {
            this.codigoReferenciaPlastico = codigoReferenciaPlastico;
            this.codigoReferenciaToken = codigoReferenciaToken;
            this.codigoIdentificadorDispositivo = codigoIdentificadorDispositivo;
            this.codigoIdentificadorClienteRequisitante = codigoIdentificadorClienteRequisitante;
            this.numeroIdentificacaoRequisitante = numeroIdentificacaoRequisitante;
        }

        @Override
        public String toString() {
            // The same JSON string serves as both the log line and the POST body in ativarToken.
            return new Gson().toJson(this);
        }
    }

    @ReactMethod
    public void ativarToken(ReadableMap chaves) {
        try {
            String activationParams = chaves.getString("digitalwallet_activation_params");
            // Bad Base64 or JSON throws here, inside the try block.
            VisaPayload visaPayload = toVisaPayload(activationParams);
            RequisicaoLiberarTokenVisa requisicaoLiberarTokenVisa = toRequisicaoLiberarToken(visaPayload);
            Log.i("BBRNGOOGLEPAY", requisicaoLiberarTokenVisa.toString());

            // The request goes through ConnectorManager with the URL template and method as given;
            // no response is read here.
            new ConnectorManager().executeRequestFromNative("http://{grafeno}/cfe-mbp/api/v1/tokens/VISA",
                requisicaoLiberarTokenVisa.toString(), "post");
            getCurrentActivity().setResult(Activity.RESULT_OK);
        } catch (Exception e) {
            // Any failure in the steps above logs the message, shows a toast and schedules the
            // delayed cancellation below.
            Log.e("BBRNGOOGLEPAY", String.valueOf(e.getMessage()));
            Toast.makeText(getCurrentActivity(), getReactApplicationContext().getResources()
                .getString(R.string.requisitante_nao_identificado), Toast.LENGTH_LONG).show();
            // A non-daemon Timer waits 1500 ms, leaving the toast on screen, then sets
            // RESULT_CANCELED, finishes the activity and cancels itself so its thread ends; the
            // task runs on the timer's own thread.
            final Timer timer = new Timer("Ativando Token", false);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getCurrentActivity().setResult(Activity.RESULT_CANCELED);
                    getCurrentActivity().finish();
                    timer.cancel();
                }
            }, 1500);
        }
    }

    private VisaPayload toVisaPayload(String payload) {
        // Decodes the UTF-8 bytes of the text as Base64 with default flags, rebuilds a String with
        // the platform default charset and parses it as JSON; invalid Base64 makes Base64.decode
        // throw IllegalArgumentException.
        String base64 = new String(Base64.decode(payload.getBytes(Charset.forName("UTF-8")),
            Base64.DEFAULT));
        return new Gson().fromJson(base64, VisaPayload.class);
    }

    private RequisicaoLiberarTokenVisa toRequisicaoLiberarToken(VisaPayload visaPayload) {
        // Arguments are positional: panReferenceID becomes codigoReferenciaPlastico,
        // tokenReferenceID becomes codigoReferenciaToken, deviceID becomes
        // codigoIdentificadorDispositivo, walletAccountID becomes
        // codigoIdentificadorClienteRequisitante and tokenRequestorID becomes
        // numeroIdentificacaoRequisitante, so the order must match the constructor.
        return new RequisicaoLiberarTokenVisa(
            visaPayload.panReferenceID,
            visaPayload.tokenReferenceID,
            visaPayload.deviceID,
            visaPayload.walletAccountID,
            visaPayload.tokenRequestorID);
    }

    /**
     * Called through auto-management when the client cannot connect; JS receives the error message
     * as a string rather than a boolean.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(getReactApplicationContext(), "Falha ao adicionar o cartão, tente novamente",
            Toast.LENGTH_LONG).show();
        callback.invoke("Falha ao adicionar o cartão, tente novamente");
    }

    private GoogleApiClient googleApiClient() {
        // A connected client is reused; otherwise the old client's auto-management on the current
        // activity is stopped before a replacement is registered on that same activity.
        if(googleApiClient == null || !googleApiClient.isConnected()) {
            if (googleApiClient != null) {
                googleApiClient.stopAutoManage((ReactNativeActivity) getReactApplicationContext().getCurrentActivity());
            }
            // enableAutoManage ties connecting and disconnecting to the activity's lifecycle and
            // routes connection failures to onConnectionFailed on this module.
            googleApiClient = new GoogleApiClient.Builder(getReactApplicationContext())
                .addApi(TapAndPay.TAP_AND_PAY_API)
                .enableAutoManage((ReactNativeActivity) getReactApplicationContext().getCurrentActivity(), this)
                .build();
        }
        return googleApiClient;
    }

    private TapAndPay tapAndPay() {
        if(tapAndPay == null) {
            tapAndPay = TapAndPay.TapAndPay_2;
        }
        return tapAndPay;
    }

    private void verifyingWalletId() {
        // Asks for the active wallet id; the result decides the next step: push the card on
        // success, create a wallet and retry on 15002, or report false.
        tapAndPay().getActiveWalletId(googleApiClient())
            .setResultCallback(new ResultCallback<TapAndPay.GetActiveWalletIdResult>() {
                @Override
                public void onResult(@NonNull TapAndPay.GetActiveWalletIdResult getActiveWalletIdResult) {
                    Status status = getActiveWalletIdResult.getStatus();
                    if (status.isSuccess()) {
                        try {
                            // Without card data nothing can be pushed, so JS gets false.
                            if (jsonPushProvisioning == null) {
                                Toast.makeText(getReactApplicationContext(), "Falha ao recuperar os dados do cartão, tente novamente",
                                    Toast.LENGTH_LONG).show();
                                callback.invoke(false);
                            } else {
                                try {
                                    // The push service receives the same client and TapAndPay
                                    // instance; any exception while creating it or pushing becomes
                                    // a toast and false.
                                    PushProvisioningService pushProvisioningService = new PushProvisioningService(
                                        getReactApplicationContext(), getReactApplicationContext().getCurrentActivity(),
                                        googleApiClient(), tapAndPay());
                                    pushProvisioningService.push(getActiveWalletIdResult.getActiveWalletId(), jsonPushProvisioning);
                                } catch (Exception e) {
                                    Toast.makeText(getReactApplicationContext(), "Falha ao adicionar o cartão, tente novamente",
                                        Toast.LENGTH_LONG).show();
                                    callback.invoke(false);
                                }
                            }
                        } catch (UnsupportedOperationException e) {
                            BBLog.e(getReactApplicationContext().getPackageName(), "erro ao dar push");
                            Toast.makeText(getReactApplicationContext(), e.getMessage(),
                                Toast.LENGTH_LONG).show();
                            callback.invoke(false);
                        }
                    } else {
                        int code = status.getStatusCode();
                        switch (code) {
                            // nenhuma carteira ativa
                            case 15002:
                                // The wallet creation result comes back to onActivityResult with
                                // RC_CREATE_WALLET, which calls verifyingWalletId again.
                                tapAndPay().createWallet(googleApiClient(),
                                    getReactApplicationContext().getCurrentActivity(), RC_CREATE_WALLET);
                                break;
                            // Status 15009 is shown to the user as unavailable, and JS gets false.
                            case 15009:
                                Toast.makeText(getReactApplicationContext(), "GooglePay indisponível",
                                    Toast.LENGTH_LONG).show();
                                callback.invoke(false);
                                break;
                            default:
                                Toast.makeText(getReactApplicationContext(), "Falha ao adicionar o cartão, tente novamente",
                                    Toast.LENGTH_LONG).show();
                                callback.invoke(false);
                                break;
                        }
                    }
                }
            });
    }

    /**
     * Runs after a successful push; failures are only logged and toasted because JS has already
     * received true.
     */
    private void setNFCDefaultPaymentMethod() {
        try {
            PushProvisioningService.setNFCDefaultPaymentMethod(getReactApplicationContext(),
                getCurrentActivity());
        } catch (Exception e) {
            BBLog.e(getReactApplicationContext().getPackageName(), "Falha ao definir o pagamento " +
                "padrão, Error: " + e.getMessage());
            Toast.makeText(getReactApplicationContext(), "Falha ao definir o pagamento padrão",
                Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // Any non-OK result, or any request code outside the registered range, invokes the
        // callback with false, except for RC_DEFAULT_PAYMENTS, whose result JS already received.
        if (requestCode >= RC_CREATE_WALLET && requestCode <= RC_DEFAULT_PAYMENTS && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RC_CREATE_WALLET:
                    verifyingWalletId();
                    break;
                case RC_PUSH_TOKENIZE:
                    // JS gets true before the default payment method is set, so a later failure
                    // there does not change the reported result.
                    callback.invoke(true);
                    setNFCDefaultPaymentMethod();
                    break;
                case RC_DEFAULT_PAYMENTS:
                    break;
            }
        } else if (requestCode != RC_DEFAULT_PAYMENTS) {
            callback.invoke(false);
        }
    }

    @ReactMethod
    public void digitalWalletResponsePassThrow(ReadableMap chaves) {
        String digitalwallet_response_params = chaves.getString("digitalwallet_activation_params");
        try{
            if (digitalwallet_response_params.equals("OK")){
                getCurrentActivity().setResult(Activity.RESULT_OK);
            }else {
                getCurrentActivity().setResult(Activity.RESULT_CANCELED);
            }
            getCurrentActivity().finish();
        }catch (Exception  ex){
            // On any exception, the same delayed cancel-and-finish as in ativarToken runs after
            // 1500 ms.
            Log.e("BBRNGooglePay", ex.getMessage());
            Toast.makeText(getCurrentActivity(), getReactApplicationContext().getResources().getString(R.string.requisitante_nao_identificado), Toast.LENGTH_LONG).show();
            final Timer timer = new Timer ("Ativando Token",false);
            timer . schedule (new TimerTask() {
                @Override
                public void run() {
                    getCurrentActivity().setResult(Activity.RESULT_CANCELED);
                    getCurrentActivity().finish();
                    timer.cancel();
                }
            }, 1500);
        }
    }

    /**
     * Receives results from PushProvisioningService: the exact texts "true" and "false" reach JS
     * as booleans, any other text is passed on as a string, and success is set so
     * onActivityFinished stays silent.
     */
    @Override
    public void invoke(String s) {
        success = true;
        if (!"true".equals(s) && !"false".equals(s)) {
            callback.invoke(s);
        } else {
            callback.invoke(Boolean.parseBoolean(s));
        }
    }

    /**
     * Sends false only if no result came through invoke and a callback is still held, then drops
     * the callback so this fallback fires at most once.
     */
    public void onActivityFinished() {
        if (!success && callback != null) {
            callback.invoke(false);
            callback = null;
        }
    }

    /**
     * React Native exposes the module to JS under this name.
     */
    @Override
    public String getName() {
        return "BBRNGooglePay";
    }
}
