/*
 * Adds a card to the wallet through the Google Play services TapAndPay push-tokenize flow and
 * reports failures to the React side through a static ReactCallback. push parses the card JSON
 * into a PushProvisioning stored in an instance field, then asks TapAndPay for the stable hardware
 * id. For VISA or ELO it builds a JSON body that EncryptAsyncTask posts off the main thread to the
 * matching payload endpoint. onPostExecute reads the returned payload, wraps it in a
 * PushTokenizeRequest for that network and calls pushTokenize. setCallback must run before push,
 * because every failure path calls mCallback.invoke.
 */
package br.com.bb.android.reactnative.googlepay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.cardemulation.CardEmulation;
import android.os.AsyncTask;
import android.util.Base64;
import android.widget.Toast;

import br.com.bb.android.reactnative.ReactNativeActivity;
import br.com.bb.android.reactnative.connector.ConnectorManager;
import br.com.bb.android.reactnative.utils.ReactCallback;
import br.com.bb.android.util.log.BBLog;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class PushProvisioningService {

    /**
     * Supplied by the constructor and used both to fetch the hardware id in push and to start
     * tokenization in pushTokenize.
     */
    private TapAndPay tapAndPay = null;

    private GoogleApiClient googleApiClient = null;

    private Context context;
    private Activity activity;

    /**
     * Static, so it is shared by every instance and the last setCallback wins; if it is still
     * null, any failure path throws NullPointerException.
     */
    private static ReactCallback mCallback;

    /**
     * Written by push and read later by the async callbacks and the request builders, so a second
     * push that runs before the first finishes replaces the card data the first payload is
     * combined with.
     */
    private PushProvisioning pushProvisioning = null;

    /**
     * These two values are passed to PushTokenizeRequest for ELO, where VISA uses the TapAndPay
     * constants.
     */
    private final int CARD_NETWORK_ELO = 12;
    private final int TOKEN_PROVIDER_ELO = 14;

	/**
	 * Request code passed to pushTokenize; the activity receives the wallet flow's result under
	 * this code.
	 */
	private final int RC_PUSH_TOKENIZE = 9902;

    /**
     * The two endpoint fields below are built from BASE_URL once, in declaration order, when the
     * instance is created; reassigning BASE_URL afterwards would not change them.
     */
    private String BASE_URL = "http://{grafeno}/cfe-mbp/api/";
    private String URL_PUSH_PROVISIONING_VISA = BASE_URL + "v3/aprovisionamentos/pp-payload-visa";
    private String URL_PUSH_PROVISIONING_ELO = BASE_URL + "v3/aprovisionamentos/pp-payload-elo";


    public PushProvisioningService(final Context context, final Activity activity,
                                   GoogleApiClient googleApiClient, TapAndPay tapAndPay){
        this.context = context;
        this.activity = activity;
        this.googleApiClient = googleApiClient;
        this.tapAndPay = tapAndPay;
    }

    /**
     * Must be called before push, since the async failure paths invoke mCallback directly.
     */
    public static void setCallback(final ReactCallback callback) {
	    mCallback = callback;
	}

	/**
	 * Checks whether the Google Play services HCE payment service is the default tap-to-pay
	 * handler and, if it is not, opens the system dialog to make it the default. Any exception
	 * raised while looking up the adapter or querying the default is caught, logged and shown as a
	 * toast.
	 */
	public static void setNFCDefaultPaymentMethod(final Context context,
                                                  final Activity activity){
        try {
            NfcAdapter nfcAdapter = ((NfcManager)context.getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();

            if(!CardEmulation.getInstance(nfcAdapter).isDefaultServiceForCategory(
                    new ComponentName("com.google.android.gms",
                            "com.google.android.gms.tapandpay.hce.service.TpHceService"),
                    CardEmulation.CATEGORY_PAYMENT)) {

                Intent changeDefault = new Intent(CardEmulation.ACTION_CHANGE_DEFAULT);

                changeDefault.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT);
                changeDefault.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, new ComponentName("com.google.android.gms",
                        "com.google.android.gms.tapandpay.hce.service.TpHceService"));

                // The dialog's result returns to the activity under request code 9903; this method
                // does not wait for it.
                activity.startActivityForResult(changeDefault, 9903);
            }

        }
        catch (Exception e){
            BBLog.e(context.getPackageName(), "Falha ao definir o pagamento padrão, Error: " + e.getMessage());
            Toast.makeText(context, "Falha ao definir o pagamento padrão", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads accountNumber, cardHolderName, plasticNumber, cvv2, validateDate and bandeira, with
     * the date in day.month.four-digit-year form. It returns null on null input or on a JSON or
     * date error, after showing a toast. An unknown bandeira name makes Bandeira.valueOf throw
     * IllegalArgumentException, which is not caught here and propagates out of push.
     */
    private PushProvisioning jsonToObjPushProvising(final JSONObject jsonPushProvisioningVal)
            throws Exception {

        if(jsonPushProvisioningVal != null){
            // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls into
            // the next month or year instead of raising ParseException.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");

            try{
                CardRequestPayment cardRequestPayment =
                        new CardRequestPayment(
                                jsonPushProvisioningVal.getString("accountNumber"),
                                jsonPushProvisioningVal.getString("cardHolderName"),
                                jsonPushProvisioningVal.getString("plasticNumber"),
                                jsonPushProvisioningVal.getString("cvv2"),
                                simpleDateFormat.parse(jsonPushProvisioningVal.getString("validateDate"))
                        );

                return new PushProvisioning(
                        cardRequestPayment,
                        Bandeira.valueOf(jsonPushProvisioningVal.getString("bandeira"))
                );
            }
            catch (JSONException e){
                Toast.makeText(context, "Falha ao adicionar o cartão, tente novamente", Toast.LENGTH_LONG).show();
                BBLog.e(context.getPackageName(), "Erro ao converter o objeto recebido, Error: " + e.getMessage());
            }
            catch (ParseException e) {
                Toast.makeText(context, "Falha ao adicionar o cartão, tente novamente", Toast.LENGTH_LONG).show();
                BBLog.e(context.getPackageName(), "Erro ao tentar converter a data, Error: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Parsing happens synchronously before the hardware-id call, so a JSON or date error surfaces
     * only later, when onResult sees a null pushProvisioning and reports "false". walletIdactived
     * is used only on the VISA path.
     */
    public void push(final String walletIdactived,
                     final JSONObject jsonPushProvisioning) throws Exception {

        this.pushProvisioning = jsonToObjPushProvising(jsonPushProvisioning);

        tapAndPay.getStableHardwareId(googleApiClient).setResultCallback(new ResultCallback<TapAndPay.GetStableHardwareIdResult>() {

            @Override
            public void onResult(TapAndPay.GetStableHardwareIdResult result) {
                if (result.getStatus().isSuccess()) {

                    if(pushProvisioning != null) {

                        // MASTERCARD, AMEX and DESCONHECIDA fall to default, which only shows a
                        // toast; mCallback is not invoked for them.
                        switch (pushProvisioning.getBandeira()) {
                            case VISA:

                                try {
                                    // VISA needs the wallet id and hardware id for the provider
                                    // block of its request body.
                                    cardRequestPaymentToVisaRequestPayment(pushProvisioning.getCardRequestPayment(),
                                            walletIdactived, result.getStableHardwareId(), jsonPushProvisioning);
                                } catch (Exception e) {
                                    BBLog.e(context.getPackageName(), "Falha ao adicionar o cartão, Error:" + e.getMessage());
                                    Toast.makeText(context, "Falha ao adicionar o cartão, tente novamente", Toast.LENGTH_LONG).show();

                                    mCallback.invoke("false");
                                }

                                break;
                            case ELO:
                                try {
                                    // The ELO body is built from card data alone and needs no
                                    // wallet or hardware id.
                                    cardRequestPaymentToEloRequestPayment(
                                            pushProvisioning.getCardRequestPayment(), jsonPushProvisioning);
                                } catch (Exception e) {
                                    BBLog.e(context.getPackageName(), "Falha ao adicionar o cartão, Error:" + e.getMessage());
                                    Toast.makeText(context, "Falha ao adicionar o cartão, tente novamente", Toast.LENGTH_LONG).show();

                                    mCallback.invoke("false");
                                }

                                break;
                            default:
                                Toast.makeText(context, "Bandeira não suportada", Toast.LENGTH_LONG).show();
                                new UnsupportedOperationException("Bandeira não suportada");
                                break;
                        }
                    }
                    else{
                        Toast.makeText(context, "Falha ao adicionar o cartão, tente novamente", Toast.LENGTH_LONG).show();

                        mCallback.invoke("false");
                    }
                }
                else{
                    Toast.makeText(context, "Falha ao adicionar o cartão, tente novamente", Toast.LENGTH_LONG).show();

                    mCallback.invoke("false");
                }
            }
        });
    }

    /**
     * Uses the payload string's bytes directly, in the platform default charset, as the opaque
     * card. A null or empty payload yields null, which onPostExecute reports as a failure. The
     * method reads the pushProvisioning field, so it depends on push having set it.
     */
    private PushTokenizeRequest buildRequestPushTokenizeRequestToVisa(final String jsonCryptographyCallback)
            throws Exception {
        if(jsonCryptographyCallback != null && !jsonCryptographyCallback.equals("")) {
            byte[] opaquePaymentCard = jsonCryptographyCallback.getBytes();
            return buildRequestPushTokenizeRequest(pushProvisioning.getCardRequestPayment(), TapAndPay.TOKEN_PROVIDER_VISA, TapAndPay.CARD_NETWORK_VISA, opaquePaymentCard);
        }

        return null;
    }

    private void cardRequestPaymentToVisaRequestPayment(final CardRequestPayment cardRequestPayment,
                                                        final String walletIdactived,
                                                        final String stableHardwareId,
                                                        final JSONObject jsonPushProvisioning)
            throws Exception {

        // Gson serialises the Provider into a JSON object that is embedded as the nested
        // "provider" value in the body.
        Provider provider = new Provider("YOUR_VISA_CLIENT_APP_ID", walletIdactived, stableHardwareId, "pushProv",
                "true");

        // Formats the expiry as a two-digit month, a slash and a two-digit year.
        SimpleDateFormat dateValidation = new SimpleDateFormat("MM/yy");

        String senha = jsonPushProvisioning.getString("password");
        String numeroPlastico = jsonPushProvisioning.getString("plasticNumber");
        String dataValidade = dateValidation.format(cardRequestPayment.getValidationDate());
        String numeroContaCartao = jsonPushProvisioning.getString("accountNumber");
        String bandeiraVal = jsonPushProvisioning.getString("bandeira");
        String jsonProvider = new Gson().toJson(provider, Provider.class);

        // Keeps only the last 6 characters, so a 16-digit number keeps digits 11 to 16. A value
        // shorter than 6 throws StringIndexOutOfBoundsException, which push's catch reports as
        // "false".
        numeroPlastico = "\"" + numeroPlastico.substring(numeroPlastico.length() - 6) + "\"";
        senha = "\"" + senha + "\"";
        dataValidade = "\"" + dataValidade + "\"";
        numeroContaCartao = "\"" + numeroContaCartao + "\"";
        bandeiraVal = "\"" + bandeiraVal + "\"";

        // The body always carries cvv as "000"; the cvv parsed into CardRequestPayment is not used
        // here.
        String jsonPP =
         "{"
                +"\"numeroPlastico\": "+ numeroPlastico+","
                +"\"senha\": "+ senha +","
                +"\"cvv\": \"000\","
                +"\"dataValidade\": "+ dataValidade+","
                +"\"numeroContaCartao\": "+ numeroContaCartao +","
                +"\"bandeira\": "+ bandeiraVal +","
                +"\"provider\": "+ jsonProvider+""
        + "}";

        // The first argument selects both the endpoint and, once the response arrives, the request
        // builder.
        new EncryptAsyncTask(context).execute("VISA", jsonPP);
    }

    /**
     * The payload is Base64-encoded with the URL-safe alphabet ('-' and '_' in place of '+' and
     * '/'). NO_WRAP is not set, so the encoder inserts line breaks, which replace removes before
     * the bytes become the opaque card.
     */
    private PushTokenizeRequest buildRequestPushTokenizeRequestToElo(final String jsonCryptographyCallback)
            throws Exception {
        if(jsonCryptographyCallback != null && !jsonCryptographyCallback.equals("")) {
            byte[] opaquePaymentCard =
                    Base64.encodeToString(jsonCryptographyCallback.getBytes(), Base64.URL_SAFE)
                            .replace("\n", "")
                            .getBytes();
            return buildRequestPushTokenizeRequest(pushProvisioning.getCardRequestPayment(), TOKEN_PROVIDER_ELO, CARD_NETWORK_ELO, opaquePaymentCard);
        }
        return null;
    }

    private void cardRequestPaymentToEloRequestPayment(final CardRequestPayment cardRequestPayment,
                                                       final JSONObject jsonPushProvisioning)
            throws Exception {

        SimpleDateFormat dateValidation = new SimpleDateFormat("MM/yy");

        String numeroPlastico = jsonPushProvisioning.getString("plasticNumber");
        String senha = jsonPushProvisioning.getString("password");
        String dataValidade = dateValidation.format(cardRequestPayment.getValidationDate());
        String numeroContaCartao = jsonPushProvisioning.getString("accountNumber");
        String nomeCliente = cardRequestPayment.getCardHolderName();

        // Same last-6 trimming as the VISA body; a number shorter than 6 characters throws here,
        // and push catches it.
        numeroPlastico = "\"" + numeroPlastico.substring(numeroPlastico.length() - 6) + "\"";
        senha = "\"" + senha + "\"";
        dataValidade = "\"" + dataValidade + "\"";
        numeroContaCartao = "\"" + numeroContaCartao + "\"";
        nomeCliente = "\"" + nomeCliente + "\"";

        String jsonPP =
                "{"
                    +"\"numeroPlastico\": "+ numeroPlastico+","
                    +"\"senha\": "+ senha+","
                    +"\"dataValidade\": "+ dataValidade+","
                    +"\"numeroContaCartao\": "+ numeroContaCartao+","
                    +"\"cvv\": \"000\","
                    +"\"nomeCliente\": "+ nomeCliente +""
                +"}";

        new EncryptAsyncTask(context).execute("ELO", jsonPP);
    }

    /**
     * Holder name becomes the display name. The last four characters of the plastic number become
     * the last digits, so a number ending in 9876 gives 9876, and a number shorter than 4
     * characters throws StringIndexOutOfBoundsException.
     */
    private PushTokenizeRequest buildRequestPushTokenizeRequest(
            final CardRequestPayment cardRequestPayment,
            int tokenProvider,
            int cardNetwork,
            final byte[] opaqueData) throws Exception {

        return new PushTokenizeRequest.Builder()
                .setOpaquePaymentCard(opaqueData)
                .setNetwork(cardNetwork)
                .setTokenServiceProvider(tokenProvider)
                .setDisplayName(cardRequestPayment.getCardHolderName())
        // Últimos 4 dígitos do número do plástico
                .setLastDigits(cardRequestPayment.getPlasticNumber().substring(cardRequestPayment.getPlasticNumber().length() - 4))
                .build();
    }

    /**
     * The cast requires the constructor's Activity to be a ReactNativeActivity; any other activity
     * throws ClassCastException, which onPostExecute's generic catch reports as "false".
     */
    private void pushTokenize(final PushTokenizeRequest pushTokenizeRequest) throws Exception {
	    this.tapAndPay.pushTokenize(this.googleApiClient, (ReactNativeActivity) this.activity,
                pushTokenizeRequest, RC_PUSH_TOKENIZE);
    }

    /**
     * Inner, non-static class, so it reads the outer instance's endpoint URLs, pushProvisioning
     * and builder methods. It expects two parameters: the network name, then the JSON body to
     * post.
     */
    public class EncryptAsyncTask extends AsyncTask<String, Void, CallbackResponse> {

	    private Context context;

		public EncryptAsyncTask(final Context context) {
		    this.context = context;
		}

        @Override
        protected CallbackResponse doInBackground(String... jsonLink) {
            String bandeira = jsonLink[0];
            String jsonCryptography = jsonLink[1];

            // The network name is copied into the response so onPostExecute can pick the matching
            // request builder.
            CallbackResponse callbackResponse = new CallbackResponse();
            callbackResponse.setBandeira(jsonLink[0]);

            try{
                // Chooses the endpoint by network name; the server's response replaces the request
                // body in jsonCryptography.
                if(bandeira == "ELO") {
                    jsonCryptography = new ConnectorManager().executeRequestFromNative(URL_PUSH_PROVISIONING_ELO,
                            jsonCryptography, "post");
                }
                else if(bandeira == "VISA") {
                    jsonCryptography = new ConnectorManager().executeRequestFromNative(URL_PUSH_PROVISIONING_VISA,
                            jsonCryptography, "post");
                }
            }
            catch(Exception e){
                BBLog.e(context.getPackageName(), "Falha ao obter o payload do cartão, Error: " + e.getMessage());
                callbackResponse.setError(true);
                jsonCryptography = null;
            }

            // result is always the inverse of the error flag set above.
            callbackResponse.setResult(!callbackResponse.isError());
            callbackResponse.setCryptography(jsonCryptography);

            return callbackResponse;
        }

        @Override
        protected void onPostExecute(CallbackResponse callbackResponse) {
            try {
                if(!callbackResponse.isError()) {
                    JSONObject json = new JSONObject(callbackResponse.getCryptography());

                    String payload = json.getString("payload");

                    if(!payload.equals("")) {
                        PushTokenizeRequest pushTokenizeRequest = null;
                        // A network name other than VISA or ELO leaves pushTokenizeRequest null,
                        // which falls into the failure branch below.
                        if(callbackResponse.getBandeira().equals("VISA")) {
                            pushTokenizeRequest = buildRequestPushTokenizeRequestToVisa(payload);
                        }
                        else if(callbackResponse.getBandeira().equals("ELO")) {
                            pushTokenizeRequest = buildRequestPushTokenizeRequestToElo(payload);
                        }

                        if(pushTokenizeRequest != null){
                            pushTokenize(pushTokenizeRequest);
                        }
                        else{
                            Toast.makeText(this.context, "Falha ao adicionar o cartão, tente novamente", Toast.LENGTH_LONG).show();

                            mCallback.invoke("false");
                        }
                    }
                    else{
                        Toast.makeText(this.context, "Falha ao adicionar o cartão, tente novamente", Toast.LENGTH_LONG).show();

                        mCallback.invoke("false");
                    }
                }
                else{
                    Toast.makeText(this.context, "Falha ao adicionar o cartão, tente novamente", Toast.LENGTH_LONG).show();

                    // Passes CallbackResponse's error message when one is present; otherwise it
                    // reports "false".
                    mCallback.invoke(callbackResponse.getMessageError() != null
                            ? callbackResponse.getMessageError() : "false");
                }
            }
            catch (JSONException e) {
                Toast.makeText(this.context, "Falha ao adicionar o cartão, tente novamente", Toast.LENGTH_LONG).show();

                mCallback.invoke("false");
            }
            catch(Exception e){
                Toast.makeText(this.context, "Falha ao adicionar o cartão, tente novamente", Toast.LENGTH_LONG).show();

                mCallback.invoke("false");
            }
        }
    }

}
