/*
 * Drives push provisioning from the card screen through the push activity and checks the tokenize
 * intent it sends to TapAndPay for each card brand, along with the wallet-creation and cancel
 * paths, the provisioned tokens list and the ACTION_SEND entry points that forward a payload to
 * React Native. Each test starts from a prepared device and a running BackendServer, with the
 * static TapAndPayDevice.state set to "wallet" so tokenizing can go straight ahead. Tests that
 * need another state overwrite that field before opening the activity. Results are handed back by
 * hand with shadowOf(...).receiveResult, and StartRunner idles or polls until the asynchronous
 * work shows up.
 */
package br.com.bb.oewallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import br.com.bb.android.reactnative.ReactNativeActivity;
import br.com.bb.oewallet.AppTestRunner;
import br.com.bb.oewallet.Device;
import br.com.bb.oewallet.R;
import br.com.bb.oewallet.Session;
import br.com.bb.oewallet.StartRunner;
import br.com.bb.oewallet.entity.Bandeira;
import br.com.bb.oewallet.entity.CardRequestPayment;
import br.com.bb.oewallet.entity.PushProvisioning;
import br.com.bb.oewallet.helper.IntentHelper;

import backend.BackendServer;

import com.google.android.gms.tapandpay.TapAndPayDevice;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;

/**
 * Google Pay from the card screen (and its intents), against the TapAndPay and backend stand-ins, logged in
 * by card and wallet password: tokenisation, wallet creation, the tokens list and its commands, and
 * Google Pay's app-to-app payload.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GooglePayTest {

    /** Home, as the login opens it. */
    private HomeActivity home;

    /**
     * The order matters: the device and the server must be ready before Session.home opens Home on
     * the cards fragment, because opening Home already talks to the server.
     */
    @Before
    public void start() throws Exception {
        Device.prepare();
        BackendServer.start();
        // The field is static and shared by every test in the run, so it is reset here rather than
        // trusted from whatever the previous test left.
        TapAndPayDevice.state = "wallet";
        home = Session.home(CardsFragment.class.getName());
    }

    @After
    public void stop() throws Exception {
        // As an @After method this runs even when a test fails, so no server is left running into
        // the next test.
        BackendServer.stop();
    }

    @Test
    public void aVisaCardGoesWithTheServersPayloadAndAnEloCardWithTheRequestBuiltHere() throws Exception {
        HomeActivity cards = home;
        // Adding to Google Pay first asks for the CVV in a dialog, which is the latest dialog
        // right after the click.
        cards.findViewById(R.id.btn_add_googlepay).performClick();
        Dialog cvv = ShadowDialog.getLatestDialog();
        ((EditText) cvv.findViewById(R.id.dialog_check_cvv_cvv)).setText("123");
        cvv.findViewById(R.id.dialog_check_cvv_button).performClick();
        // The card screen starts the push activity for the session's card; awaitNext polls for
        // that intent and open launches it, and the same intent is reused below as the request
        // when relaying the result.
        Intent push = StartRunner.awaitNext(cards);
        Activity visa = StartRunner.open(push);
        Intent google = StartRunner.awaitNext(visa);
        // The push activity in turn starts TapAndPay's tokenize action, and the extras checked
        // here are what it passes along.
        assertEquals(TapAndPayDevice.ACTION_PUSH_TOKENIZE, google.getAction());
        assertEquals(4, google.getIntExtra("network", 0));
        assertEquals("2222", google.getStringExtra("lastDigits"));
        // For this card the opaque card is the server's payload, standard Base64 of JSON carrying
        // the wallet id built as "wallet-" plus the hardware id.
        JSONObject payload = new JSONObject(decode(google.getByteArrayExtra("opaquePaymentCard"), Base64.DEFAULT));
        assertEquals("wallet-" + TapAndPayDevice.HARDWARE_ID, payload.getString("walletId"));
        assertEquals(TapAndPayDevice.HARDWARE_ID, payload.getString("idHardwareDevice"));
        // Approving in TapAndPay finishes the push activity with a result, which is then relayed
        // to the card screen as the answer to the push intent.
        shadowOf(visa).receiveResult(google, Activity.RESULT_OK, new Intent());
        shadowOf(cards).receiveResult(push, shadowOf(visa).getResultCode(), shadowOf(visa).getResultIntent());
        // The card screen reloads the tokens asynchronously, so this idles up to 100 times until
        // the manage button shows, and the assert below reports if it never does.
        for (int i = 0; i < 100 && !cards.findViewById(R.id.btn_googlepay).isShown(); i++) {
            StartRunner.idle();
        }
        assertTrue("the card screen offers to manage the new token", cards.findViewById(R.id.btn_googlepay).isShown());

        // The other brand is opened directly with a built push intent, and the expiry 2029-05-01
        // is expected below as "0529", month first and then the two-digit year.
        Activity elo = StartRunner.open(push("6504000055556666", "789", LocalDate.of(2029, 5, 1), Bandeira.ELO));
        google = StartRunner.awaitNext(elo);
        assertEquals(12, google.getIntExtra("network", 0));
        assertEquals(14, google.getIntExtra("tokenServiceProvider", 0));
        // For this brand the payload is built on the device as URL-safe Base64 of JSON, so
        // decoding it with DEFAULT flags would not match.
        JSONObject request = new JSONObject(decode(google.getByteArrayExtra("opaquePaymentCard"), Base64.URL_SAFE));
        assertEquals("0001", request.getString("sender"));
        // The cardDescriptor inside the request is itself URL-safe Base64 JSON holding the card
        // number and expiry, so it is decoded a second time.
        JSONObject card = new JSONObject(decode(request.getString("cardDescriptor").getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE));
        assertEquals("6504000055556666", card.getString("pan"));
        assertEquals("0529", card.getString("expDate"));
        // Cancelled in Google Pay, the push is cancelled for the card screen too.
        shadowOf(elo).receiveResult(google, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(elo).getResultCode());
    }

    @Test
    public void withoutAWalletGooglePayCreatesOneFirstAndWithoutGooglePayOrAWalletTheScreenCancels() throws Exception {
        // Without a wallet, the push activity first asks TapAndPay to create one and only goes on
        // to tokenize after that returns OK.
        TapAndPayDevice.state = "no-wallet";
        Activity activity = StartRunner.open(push("4984000011112222", "123", LocalDate.of(2030, 8, 1), Bandeira.VISA));
        Intent create = StartRunner.awaitNext(activity);
        assertEquals(TapAndPayDevice.ACTION_CREATE_WALLET, create.getAction());
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent());
        assertEquals(TapAndPayDevice.ACTION_PUSH_TOKENIZE, StartRunner.awaitNext(activity).getAction());

        // The state is set again before the second round so that this round does not depend on
        // what the first one left in the static field.
        TapAndPayDevice.state = "no-wallet";
        activity = StartRunner.open(push("4984000011112222", "123", LocalDate.of(2030, 8, 1), Bandeira.VISA));
        // Cancelling the wallet creation finishes the push screen and reports RESULT_CANCELED to
        // its caller.
        shadowOf(activity).receiveResult(StartRunner.awaitNext(activity), Activity.RESULT_CANCELED, null);
        StartRunner.idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // A brand Google Pay does not take here closes the screen.
        TapAndPayDevice.state = "wallet";
        assertTrue(StartRunner.open(push("5155000077778888", "456", LocalDate.of(2030, 8, 1), Bandeira.MASTERCARD)).isFinishing());

        // When TapAndPay is unavailable, the screen finishes at once without starting anything and
        // reports the push as cancelled.
        TapAndPayDevice.state = "unavailable";
        activity = StartRunner.open(push("4984000011112222", "123", LocalDate.of(2030, 8, 1), Bandeira.VISA));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aSuspendedTokenIsListedAsSuspended() throws Exception {
        // The list loads asynchronously, so waitFor holds the test until its fragment is in place
        // before any rows are read.
        ProvisionedTokensActivity tokens = (ProvisionedTokensActivity) StartRunner.open(
                IntentHelper.INSTANCE.provisionedTokensActivity(RuntimeEnvironment.getApplication(), 4984000011112222L, 1));
        StartRunner.waitFor(tokens, ListProvisionedTokensFragment.class);
        assertTrue(StartRunner.shows(tokens, "Pixel 7") && StartRunner.shows(tokens, "Ativo"));
        ((View) tokens.findViewById(R.id.tvNomeDevice).getParent()).performClick();
        StartRunner.waitFor(tokens, EditProvisionedTokensFragment.class);
        tokens.findViewById(R.id.btn_suspender).performClick();
        // Suspending goes through the server before the activity finishes, so this idles up to 100
        // times waiting for it to finish.
        for (int i = 0; i < 100 && !tokens.isFinishing(); i++) {
            StartRunner.idle();
        }
        // The activity's result carries the command it ran as a char extra, and 'S' stands for the
        // suspension triggered here.
        assertEquals('S', shadowOf(tokens).getResultIntent().getCharExtra("EXTRA_COMMAND", ' '));

        // Reopening loads the list again; the new status shows the suspension was stored and not
        // only drawn on the closed screen.
        tokens = (ProvisionedTokensActivity) StartRunner.open(
                IntentHelper.INSTANCE.provisionedTokensActivity(RuntimeEnvironment.getApplication(), 4984000011112222L, 1));
        StartRunner.waitFor(tokens, ListProvisionedTokensFragment.class);
        assertTrue(StartRunner.shows(tokens, "Suspenso"));
    }

    @Test
    public void googlePaysPayloadReachesReactNative() throws Exception {
        // The payload is sent the way the app-to-app flow delivers it: NO_WRAP Base64 of JSON in
        // EXTRA_TEXT of an ACTION_SEND intent.
        String payload = Base64.encodeToString(("{\"panReferenceID\":\"V-2222\",\"tokenRequestorID\":\"40010075001\","
                + "\"tokenReferenceID\":\"DNITHE000000000000000002\",\"panLast4\":\"2222\",\"deviceID\":\"d1\","
                + "\"walletAccountID\":\"w1\"}").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Activity visa = StartRunner.open(new Intent(RuntimeEnvironment.getApplication(), GPayVisaActivity.class)
                .setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, payload));
        Intent next = StartRunner.awaitNext(visa);
        // The VISA activity decodes the payload and hands React Native the decoded JSON as a
        // string, which is why panReferenceID can be read from it.
        assertEquals(ReactNativeActivity.class.getName(), next.getComponent().getClassName());
        JSONObject parameters = new JSONObject(next.getStringExtra("navigateParameters"));
        assertEquals("VISA", parameters.getString("digitalwallet_activation_card_brand"));
        assertEquals("V-2222", new JSONObject(parameters.getString("digitalwallet_activation_params")).getString("panReferenceID"));

        // The same payload is sent to the ELO activity, which forwards it unchanged, still Base64,
        // as the assert on its parameters shows.
        Activity elo = StartRunner.open(new Intent(RuntimeEnvironment.getApplication(), GPayEloActivity.class)
                .setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, payload));
        parameters = new JSONObject(StartRunner.awaitNext(elo).getStringExtra("navigateParameters"));
        assertEquals("ELO", parameters.getString("digitalwallet_activation_card_brand"));
        assertEquals(payload, parameters.getString("digitalwallet_activation_params"));
    }

    /** The intent the card screen starts for request code 14. */
    private static Intent push(String card, String cvv, LocalDate validade, Bandeira bandeira) {
        // Only the card number, CVV, expiry and brand change between tests; the account and holder
        // name stay fixed.
        return IntentHelper.INSTANCE.pushProvisioningActivity(RuntimeEnvironment.getApplication(), new PushProvisioning(
                new CardRequestPayment("7000000001", "MARIA A SOUZA", card, cvv, validade), bandeira));
    }

    /**
     * The flags must match the encoder, DEFAULT for the server's payload and URL_SAFE for the one
     * built on the device, or the bytes decode wrongly.
     */
    private static String decode(byte[] base64, int flags) {
        return new String(Base64.decode(base64, flags), StandardCharsets.UTF_8);
    }
}
